/*
 * Carries one coverage of an APV quotation request, made of a coverage code and the roles it
 * covers. Bean Validation checks these fields, and Lombok generates the accessors, with setters
 * that return the object so calls can be chained.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@ApiModel(description = "Contiene información de la cobertura")
@Data @NoArgsConstructor @AllArgsConstructor
@Accessors(chain = true)
public class CoberturaCotizacionApvRequestDTO implements Serializable {
	/**
	 * The accepted range is 1 to 99999, so null, zero, negative values and six-digit codes all
	 * fail validation.
	 */
	@ApiModelProperty(notes = "Identificador de cobertura", example = "6")
	@NotNull(message = "Debe indicar un numero de cobertura")
	@Min(value = 1, message = "Debe indicar un numero de cobertura mayor o igual a 1")
	@Digits(integer = 5, fraction = 0, message = "El número de cobertura debe tener máximo 5 dígitos.")
	private Integer codCobertura;

	@ApiModelProperty(notes = "Roles", example = "[]")
	@Valid @NotEmpty(message = "Debe ingresar al menos un rol")
	private List<CoberturaCotizacionRolesRequestDTO> roles;
}
