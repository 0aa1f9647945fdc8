/*
 * Holds one beneficiary of a proposal, tied to a person, quotation and role.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * DTO para contener los beneficiarios de la propuesta.
 **/
@Data
public class SusBeneficiarioDTO implements Serializable {

	@ApiModelProperty
	private long persona;

	@ApiModelProperty
	private long cotizacion;

	@ApiModelProperty
	private long rol;

	@ApiModelProperty
	private String rut;

	/**
	 * Boxed, unlike the three long fields above, which read as 0 when unset, so this is the only
	 * number here that can be null.
	 */
	@ApiModelProperty
	private Long relacion;

}
