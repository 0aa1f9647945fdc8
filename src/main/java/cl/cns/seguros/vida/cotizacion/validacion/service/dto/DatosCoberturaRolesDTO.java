/*
 * Describes one insured role inside a coverage and is validated whenever the enclosing
 * DatosCoberturaDTO cascades into its roles list. Lombok generates the accessors, and chained
 * setters return this so several fields can be set in one expression.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DatosCoberturaRolesDTO {

    @NotNull(message = "El campo idRol es obligatorio")
    @ApiModelProperty(notes = "Identificador del rol", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Integer idRol;

    /**
     * The pattern needs digits, a hyphen and one check character 0-9, k or K. The 11-character
     * limit counts the hyphen, so 11111111-1 (10 characters) passes and 1234567890-1 (12) fails.
     */
    @NotBlank(message = "El campo rut es obligatorio")
    @Pattern(
            regexp = "^[0-9]+-[0-9kK]{1}$",
            message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 11111111-1)")
    @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
    private String rut;

    /**
     * Optional, and null skips every check. Otherwise it allows at most 5 integer and 2 fraction
     * digits, so 99999.99 passes while 100000 and 10.123 fail, and values below 1 fail.
     */
    @ApiModelProperty(notes = "Capital asegurado", example = "1000")
    @Min(value = 1, message = "Debe indicar capital mayor o igual a 1")
    @Digits(
            integer = 5,
            fraction = 2,
            message = "El capital debe tener máximo 5 dígitos y 2 decimales")
    private Double capital;

    /**
     * Unlike the other integer fields, 0 is accepted here.
     */
    @NotNull(message = "El campo edadPermanencia es obligatorio")
    @ApiModelProperty(notes = "Edad de permanencia", required = true)
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Integer edadPermanencia;

    @NotNull(message = "El campo periodoCobertura es obligatorio")
    @ApiModelProperty(notes = "Periodo de cobertura", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Integer periodoCobertura;
}
