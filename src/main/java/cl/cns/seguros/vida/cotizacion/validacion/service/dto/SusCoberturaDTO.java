package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * DTO para contener la información de coberturas de la propuesta.
 **/
@Data
public class SusCoberturaDTO implements Serializable {

	/**
	 * Primitive fields: an unset codigo or capital reads as 0, never null.
	 */
	@ApiModelProperty
	private long codigo;

	@ApiModelProperty
	private String nombre;

	@ApiModelProperty
	private long capital;

}
