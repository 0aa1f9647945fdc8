/*
 * Wraps a list of ProductosFallecimientoDTO entries in a serializable bean. The setter keeps the
 * caller's list reference without copying it, so later edits to that list show through the getter,
 * equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class ProductosFallecimientoOutput implements Serializable {
	
	private List<ProductosFallecimientoDTO> productos;
	
	public List<ProductosFallecimientoDTO> getProductos() {
		return productos;
	}
	
	public void setProductos(final List<ProductosFallecimientoDTO> productos) {
		this.productos = productos;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProductosFallecimientoOutput)) {
			return false;
		}
		final ProductosFallecimientoOutput other = (ProductosFallecimientoOutput) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$productos = this.getProductos();
		final Object other$productos = other.getProductos();
		// List equality needs the same size and pairwise-equal elements in the same order, so two
		// wrappers holding the same entries in a different order are not equal.
		if (this$productos == null ? other$productos != null : !this$productos.equals(other$productos)) {
			return false;
		}
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof ProductosFallecimientoOutput;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $productos = this.getProductos();
		// A null list contributes 43, which gives 1*59+43 = 102.
		result = result * PRIME + ($productos == null ? 43 : $productos.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "ProductosFallecimientoOutput(productos=" + this.getProductos() + ")";
	}
}
