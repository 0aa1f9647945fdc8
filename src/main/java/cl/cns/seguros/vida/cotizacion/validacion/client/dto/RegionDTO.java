/*
 * Describes a region with a Long code, a String description and a list of CiudadDTO entries, as a
 * mutable serializable bean. All three fields take part in equals and hashCode. Two regions with
 * the same code but a different description or city list are therefore not equal.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class RegionDTO implements Serializable {
	
	private Long codigoRegion;
	private String descripcion;
	/**
	 * Holds whatever reference setCiudades received, null included; no copy is made.
	 */
	private List<CiudadDTO> ciudades;
	public Long getCodigoRegion() {
		return codigoRegion;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public List<CiudadDTO> getCiudades() {
		return ciudades;
	}
	public void setCodigoRegion(final Long codigoRegion) {
		this.codigoRegion = codigoRegion;
	}
	public void setDescripcion(final String descripcion) {
		this.descripcion = descripcion;
	}
	public void setCiudades(final List<CiudadDTO> ciudades) {
		this.ciudades = ciudades;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof RegionDTO)) {
			return false;
		}
		final RegionDTO other = (RegionDTO) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$codigoRegion = this.getCodigoRegion();
		final Object other$codigoRegion = other.getCodigoRegion();
		// Long.equals only matches another Long of the same value, and two nulls match each other.
		if (this$codigoRegion == null ? other$codigoRegion != null : !this$codigoRegion.equals(other$codigoRegion)) {
			return false;
		}
		final Object this$descripcion = this.getDescripcion();
		final Object other$descripcion = other.getDescripcion();
		if (this$descripcion == null ? other$descripcion != null : !this$descripcion.equals(other$descripcion)) {
			return false;
		}
		final Object this$ciudades = this.getCiudades();
		final Object other$ciudades = other.getCiudades();
		if (this$ciudades == null ? other$ciudades != null : !this$ciudades.equals(other$ciudades)) {
			return false;
		}
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof RegionDTO;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $codigoRegion = this.getCodigoRegion();
		// Worked example with codigoRegion 5 and the other fields null: 1*59+5 = 64, then 64*59+43
		// = 3819, then 3819*59+43 = 225364.
		result = result * PRIME + ($codigoRegion == null ? 43 : $codigoRegion.hashCode());
		final Object $descripcion = this.getDescripcion();
		result = result * PRIME + ($descripcion == null ? 43 : $descripcion.hashCode());
		final Object $ciudades = this.getCiudades();
		result = result * PRIME + ($ciudades == null ? 43 : $ciudades.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		// The ciudades part uses the list's own toString, which includes each element's toString.
		return "RegionDTO(codigoRegion=" + this.getCodigoRegion() + ", descripcion=" + this.getDescripcion()
				+ ", ciudades=" + this.getCiudades() + ")";
	}
}
