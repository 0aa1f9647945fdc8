/*
 * Holds six nullable values (ramo, producto, cobertura, poliza, capital, sumaCapitales) as a
 * mutable serializable bean, which ProductosFallecimientoOutput carries in a list. Setters assign
 * directly with no checks. equals, hashCode and toString all read the six values through the
 * getters, so together those values define both identity and text form. Changing any of them after
 * the object sits in a hash-based collection changes its hash.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

public class ProductosFallecimientoDTO implements Serializable {
	
	private Integer ramo;
	private Integer producto;
	private Integer cobertura;
	/**
	 * poliza is the only Long field, so its hash comes from Long.hashCode, which XORs the high and
	 * low 32 bits. Each Integer field hashes to its own int value.
	 */
	private Long poliza;
	private Integer capital;
	private Integer sumaCapitales;
	public Integer getRamo() {
		return ramo;
	}
	public Integer getProducto() {
		return producto;
	}
	public Integer getCobertura() {
		return cobertura;
	}
	public Long getPoliza() {
		return poliza;
	}
	public Integer getCapital() {
		return capital;
	}
	public Integer getSumaCapitales() {
		return sumaCapitales;
	}
	public void setRamo(final Integer ramo) {
		this.ramo = ramo;
	}
	public void setProducto(final Integer producto) {
		this.producto = producto;
	}
	public void setCobertura(final Integer cobertura) {
		this.cobertura = cobertura;
	}
	public void setPoliza(final Long poliza) {
		this.poliza = poliza;
	}
	public void setCapital(final Integer capital) {
		this.capital = capital;
	}
	public void setSumaCapitales(final Integer sumaCapitales) {
		this.sumaCapitales = sumaCapitales;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ProductosFallecimientoDTO)) {
			return false;
		}
		final ProductosFallecimientoDTO other = (ProductosFallecimientoDTO) o;
		// Asking the other object as well keeps equality symmetric when a subclass overrides
		// canEqual to reject plain instances of this class.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$ramo = this.getRamo();
		final Object other$ramo = other.getRamo();
		if (this$ramo == null ? other$ramo != null : !this$ramo.equals(other$ramo)) {
			return false;
		}
		final Object this$producto = this.getProducto();
		final Object other$producto = other.getProducto();
		if (this$producto == null ? other$producto != null : !this$producto.equals(other$producto)) {
			return false;
		}
		final Object this$cobertura = this.getCobertura();
		final Object other$cobertura = other.getCobertura();
		if (this$cobertura == null ? other$cobertura != null : !this$cobertura.equals(other$cobertura)) {
			return false;
		}
		final Object this$poliza = this.getPoliza();
		final Object other$poliza = other.getPoliza();
		if (this$poliza == null ? other$poliza != null : !this$poliza.equals(other$poliza)) {
			return false;
		}
		final Object this$capital = this.getCapital();
		final Object other$capital = other.getCapital();
		if (this$capital == null ? other$capital != null : !this$capital.equals(other$capital)) {
			return false;
		}
		final Object this$sumaCapitales = this.getSumaCapitales();
		final Object other$sumaCapitales = other.getSumaCapitales();
		if (this$sumaCapitales == null ? other$sumaCapitales != null : !this$sumaCapitales.equals(other$sumaCapitales)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Protected so that a subclass can narrow which objects it accepts as equal. equals calls it
	 * on the other object, not on this one.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ProductosFallecimientoDTO;
	}
	
	@Override
	public int hashCode() {
		// Each field is folded in as result*59 + hash, with 43 standing in for null. With every
		// field null the running value goes 1, 102, 6061, 357642 and so on. Objects that equals
		// treats as equal always get the same hash, and int overflow wraps silently.
		final int PRIME = 59;
		int result = 1;
		final Object $ramo = this.getRamo();
		result = result * PRIME + ($ramo == null ? 43 : $ramo.hashCode());
		final Object $producto = this.getProducto();
		result = result * PRIME + ($producto == null ? 43 : $producto.hashCode());
		final Object $cobertura = this.getCobertura();
		result = result * PRIME + ($cobertura == null ? 43 : $cobertura.hashCode());
		final Object $poliza = this.getPoliza();
		result = result * PRIME + ($poliza == null ? 43 : $poliza.hashCode());
		final Object $capital = this.getCapital();
		result = result * PRIME + ($capital == null ? 43 : $capital.hashCode());
		final Object $sumaCapitales = this.getSumaCapitales();
		result = result * PRIME + ($sumaCapitales == null ? 43 : $sumaCapitales.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		// Fields print in declaration order, and null fields print as the text null.
		return "ProductosFallecimientoDTO(ramo=" + this.getRamo() + ", producto=" + this.getProducto() + ", cobertura="
				+ this.getCobertura() + ", poliza=" + this.getPoliza() + ", capital=" + this.getCapital()
				+ ", sumaCapitales=" + this.getSumaCapitales() + ")";
	}

	
}
