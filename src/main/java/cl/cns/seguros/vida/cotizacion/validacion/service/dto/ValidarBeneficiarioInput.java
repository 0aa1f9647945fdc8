/*
 * Holds a beneficiary-validation request whose Bean Validation constraints must pass before it is
 * used, with @Valid carrying the check into each coverage in the list. Lombok generates accessors
 * whose setters return this, so calls can chain.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ValidarBeneficiarioInput {
	@Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)")
	@Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
	@NotBlank(message = "El campo rutAsegurado es obligatorio")
	private String rutAsegurado;
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo ramo es obligatorio")
	private Integer ramo;
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo codigoProducto es obligatorio")
	private Integer codigoProducto;
	/**
	 * Unlike ramo and codigoProducto, zero is a legal modulo.
	 */
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 0, message = "El valor mínimo esperado es 0")
	@NotNull(message = "El campo modulo es obligatorio")
	private Integer modulo;
	@NotEmpty(message = "La lista coberturas es obligatoria")
	@Valid
	private List<ValidarBeneficiarioCoberturaDTO> coberturas;
}
