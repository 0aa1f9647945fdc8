/*
 * Carries the parameters for a quote validation request: product, module, the insured's and
 * executive's RUTs, and optional line, age and gender. Bean Validation checks each field, and
 * Lombok generates accessors, equals, hashCode and toString. idProducto, modulo and both RUTs must
 * be present; the remaining fields are only range checked when given.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class ParametroValidacionInput {

  @ApiModelProperty(notes = "Identificador de producto", example = "360")
  @NotNull(message = "El campo idProducto es obligatorio")
  @Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
  @Min(value = 1, message = "Debe indicar un numero de producto mayor o igual a 1")
  private Integer idProducto;

  @ApiModelProperty(notes = "Identificador de producto", example = "0")
  @NotNull(message = "Id modulo es requerido")
  @Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
  @Min(value = 0, message = "Debe indicar un modulo mayor o igual a 0")
  private Integer modulo;

  @ApiModelProperty(
      notes = "Rut del asegurado sin puntos, con guión y digito verificador",
      example = "8046775-3")
  @NotNull(message = "rutTitular es requerido")
  @NotBlank
  @NotEmpty
  @Pattern(
      regexp = "^[0-9]+-[0-9kK]{1}$",
      message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)")
  @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
  private String rutTitular;

  @ApiModelProperty(
      notes = "Rut del ejecutivo sin puntos, con guión y digito verificador",
      example = "8046775-3")
  @NotNull(message = "rutEjecutivo es requerido")
  @NotBlank
  @NotEmpty
  @Pattern(
      regexp = "^[0-9]+-[0-9kK]{1}$",
      message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)")
  @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
  private String rutEjecutivo;

  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @ApiModelProperty(
      notes = "Ramo del producto.",
      required = true,
      example = "1")
  private Integer ramo;

  /**
   * Age accepted from 0 to 150 inclusive; null passes.
   */
  @Max(value = 150, message = "El valor máximo esperado es 150")
  @Min(value = 0, message = "EL valor mínimo esperado es 0")
  private Integer edad;

  /**
   * Only 1 or 2 pass, per the messages 1 for female and 2 for male; null passes.
   */
  @Max(
      value = 2,
      message = "Los valores permitidos para el campo genero son 1 Femenino, 2 Masculino")
  @Min(
      value = 1,
      message = "Los valores permitidos para el campo genero son 1 Femenino, 2 Masculino")
  private Integer genero;
}
