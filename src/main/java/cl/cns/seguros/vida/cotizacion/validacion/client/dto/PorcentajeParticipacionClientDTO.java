/*
 * Serializable pair of a Long idFondo and an Integer porcentajeParticipacion, with setters that
 * return this so values can be set in one chain, for example new
 * PorcentajeParticipacionClientDTO().setIdFondo(5L).setPorcentajeParticipacion(30). Equality and
 * hashing use both fields, each of which may be null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

public class PorcentajeParticipacionClientDTO implements Serializable {
	private Long idFondo;
	private Integer porcentajeParticipacion;
	
	public Long getIdFondo() {
		return idFondo;
	}
	
	public Integer getPorcentajeParticipacion() {
		return porcentajeParticipacion;
	}
	
	/**
	 * Returns this instead of void and performs no check, so any Long, including null, is stored
	 * as given; the percentage setter below works the same way.
	 */
	public PorcentajeParticipacionClientDTO setIdFondo(Long idFondo) {
		this.idFondo = idFondo;
		return this;
	}
	
	public PorcentajeParticipacionClientDTO setPorcentajeParticipacion(
			Integer porcentajeParticipacion) {
		this.porcentajeParticipacion = porcentajeParticipacion;
		return this;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof PorcentajeParticipacionClientDTO)) {
			return false;
		}
		final PorcentajeParticipacionClientDTO other = (PorcentajeParticipacionClientDTO) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$idFondo = getIdFondo();
		final Object other$idFondo = other.getIdFondo();
		// Each conditional is true on a mismatch, meaning null against non-null or equals
		// returning false, while both null counts as a match.
		if (this$idFondo == null ? other$idFondo != null
				: !this$idFondo.equals(other$idFondo)) {
			return false;
		}
		final Object this$porcentajeParticipacion = getPorcentajeParticipacion();
		final Object other$porcentajeParticipacion = other
				.getPorcentajeParticipacion();
		if (this$porcentajeParticipacion == null ? other$porcentajeParticipacion != null
				: !this$porcentajeParticipacion.equals(other$porcentajeParticipacion)) {
			return false;
		}
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof PorcentajeParticipacionClientDTO;
	}
	
	@Override
	public int hashCode() {
		// For idFondo 5 and porcentajeParticipacion 30 the steps are 1*59+5 = 64, then 64*59+30 =
		// 3806; with both fields null they are 102, then 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $idFondo = getIdFondo();
		result = result * PRIME + ($idFondo == null ? 43 : $idFondo.hashCode());
		final Object $porcentajeParticipacion = getPorcentajeParticipacion();
		result = result * PRIME
				+ ($porcentajeParticipacion == null ? 43
						: $porcentajeParticipacion.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "PorcentajeParticipacionClientDTO(idFondo=" + getIdFondo()
				+ ", porcentajeParticipacion=" + getPorcentajeParticipacion()
				+ ")";
	}
}
