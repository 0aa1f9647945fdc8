/*
 * Holds the input for validating a quote, checked by Bean Validation with @Valid cascading into
 * every coverage in the list. Lombok generates accessors and a constructor that takes all six
 * fields in declaration order, so reordering or adding fields changes that constructor's
 * signature.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;

@ApiModel(description = "Datos de entrada para realizar el la validacion de la cotizacion APV")
@Data
@AllArgsConstructor
public class ValidarCoberturaRequestDTO {

	@ApiModelProperty(notes = "Identificador de producto", example = "360")
	@NotNull(message = "Id producto es requerido")
	@Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
	@Min(value = 1, message = "Debe indicar un numero de producto mayor o igual a 1")
	private Integer idProducto;

	@ApiModelProperty(notes = "Identificador de producto", example = "0")
	@NotNull(message = "Id modulo es requerido")
	@Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
	@Min(value = 0, message = "Debe indicar un modulo mayor o igual a 0")
	private Integer modulo;

	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@ApiModelProperty(notes = "Ramo del producto.", required = true, example = "1")
	private Integer ramo;

	/**
	 * Null passes; any other value must be from 0 to 100 inclusive.
	 */
	@ApiModelProperty(notes = "Descuento a la prima. Opcional solo para producto vida futura", example = "20")
	@Min(value = 0, message = "Debe indicar un porcentaje mayor o igual a 0")
	@Max(value = 100, message = "Debe indicar un porcentaje menor a igual 100")
	private Double descuento;

	/**
	 * Null passes, but an empty string fails the pattern, which needs at least one digit before
	 * the hyphen.
	 */
	@ApiModelProperty(notes = "Rut del asegurado sin puntos, con guión y digito verificador", example = "8046775-3")
	@Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)")
	@Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
	private String rutTitular;

	@ApiModelProperty(notes = "Coberturas")
	@Valid
	@NotNull(message = "Debe ingresar al menos una cobertura")
	private List<CoberturaCotizacionApvRequestDTO> coberturas;

}
