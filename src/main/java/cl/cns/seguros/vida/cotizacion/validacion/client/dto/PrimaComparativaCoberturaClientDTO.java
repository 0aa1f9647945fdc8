/*
 * Serializable record of an Integer codCobertura, a String descripcion, a Double primaComparativa
 * and a list of PrimaReferencialRolClientDTO roles, filled through chained setters that return
 * this. Equality and hashing cover all four fields. For roles they defer to the List's own equals
 * and hashCode, which call the element type's methods, so the result also depends on how
 * PrimaReferencialRolClientDTO defines them.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class PrimaComparativaCoberturaClientDTO implements Serializable {
	private Integer codCobertura;
	private String descripcion;
	private Double primaComparativa;
	/**
	 * The list is stored by the reference given to setRoles and returned as is by getRoles, so
	 * adding or removing elements afterwards changes this object's equality and hash. A null list
	 * and an empty list are not equal here.
	 */
	private List<PrimaReferencialRolClientDTO> roles;
	
	public Integer getCodCobertura() {
		return codCobertura;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public Double getPrimaComparativa() {
		return primaComparativa;
	}
	
	public List<PrimaReferencialRolClientDTO> getRoles() {
		return roles;
	}
	
	public PrimaComparativaCoberturaClientDTO setCodCobertura(
			Integer codCobertura) {
		this.codCobertura = codCobertura;
		return this;
	}
	
	public PrimaComparativaCoberturaClientDTO setDescripcion(String descripcion) {
		this.descripcion = descripcion;
		return this;
	}
	
	public PrimaComparativaCoberturaClientDTO setPrimaComparativa(
			Double primaComparativa) {
		this.primaComparativa = primaComparativa;
		return this;
	}
	
	public PrimaComparativaCoberturaClientDTO setRoles(
			List<PrimaReferencialRolClientDTO> roles) {
		this.roles = roles;
		return this;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof PrimaComparativaCoberturaClientDTO)) {
			return false;
		}
		final PrimaComparativaCoberturaClientDTO other = (PrimaComparativaCoberturaClientDTO) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$codCobertura = getCodCobertura();
		final Object other$codCobertura = other.getCodCobertura();
		if (this$codCobertura == null ? other$codCobertura != null
				: !this$codCobertura.equals(other$codCobertura)) {
			return false;
		}
		final Object this$descripcion = getDescripcion();
		final Object other$descripcion = other.getDescripcion();
		if (this$descripcion == null ? other$descripcion != null
				: !this$descripcion.equals(other$descripcion)) {
			return false;
		}
		final Object this$primaComparativa = getPrimaComparativa();
		final Object other$primaComparativa = other.getPrimaComparativa();
		// Double.equals compares bit patterns, so NaN matches NaN but 0.0 and -0.0 differ, unlike
		// with the == operator.
		if (this$primaComparativa == null ? other$primaComparativa != null
				: !this$primaComparativa.equals(other$primaComparativa)) {
			return false;
		}
		final Object this$roles = getRoles();
		final Object other$roles = other.getRoles();
		// List.equals requires the same size and pairwise equal elements in the same order, so the
		// same roles in a different order make two objects unequal.
		if (this$roles == null ? other$roles != null : !this$roles
				.equals(other$roles)) {
			return false;
		}
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof PrimaComparativaCoberturaClientDTO;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $codCobertura = getCodCobertura();
		result = result * PRIME + ($codCobertura == null ? 43 : $codCobertura
				.hashCode());
		final Object $descripcion = getDescripcion();
		result = result * PRIME
				+ ($descripcion == null ? 43 : $descripcion.hashCode());
		final Object $primaComparativa = getPrimaComparativa();
		result = result * PRIME
				+ ($primaComparativa == null ? 43 : $primaComparativa
						.hashCode());
		final Object $roles = getRoles();
		// List.hashCode starts at 1 and applies 31*h plus each element's hash in order, so an
		// empty list contributes 1 while a null list contributes 43.
		result = result * PRIME + ($roles == null ? 43 : $roles.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		// The roles part prints through the List's toString, which calls each element's toString
		// in turn.
		return "PrimaComparativaCoberturaClientDTO(codCobertura="
				+ getCodCobertura() + ", descripcion=" + getDescripcion()
				+ ", primaComparativa=" + getPrimaComparativa() + ", roles="
				+ getRoles() + ")";
	}
}
