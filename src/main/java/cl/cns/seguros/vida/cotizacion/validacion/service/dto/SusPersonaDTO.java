/*
 * Describes one person in a proposal with identity, demographic and activity data, plus that
 * person's coverages as a list of SusCoberturaDTO entries.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * DTO para contener la información de una persona de la propuesta.
 **/
@Data
public class SusPersonaDTO implements Serializable {

	@ApiModelProperty
	private long codigo;

	@ApiModelProperty
	private String rut;

	@ApiModelProperty
	private long rol;

	@ApiModelProperty
	private int sexo;

	/**
	 * Kept as text, so no date format is checked here.
	 */
	@ApiModelProperty
	private String fechaNacimiento;

	@ApiModelProperty
	private int nacionalidad;

	@ApiModelProperty
	private int paisResidencia;

	@ApiModelProperty
	private long actividad;

	/**
	 * Lombok's equals and hashCode compare this list element by element.
	 */
	@ApiModelProperty
	private List<SusCoberturaDTO> cobertura;

}
