/*
 * Carries the figures and codes needed to validate a projected annual premium against a reference
 * premium. It holds two required premium amounts, an optional comparative premium and product,
 * module and branch codes. Bean Validation annotations declare each field's accepted range, and
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ValidarPrimaProyectadaInput {

    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @NotNull(message = "El campo primaProyectadaAnual es obligatorio")
    private BigDecimal primaProyectadaAnual;

    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @NotNull(message = "El campo primaReferencialAnual es obligatorio")
    private BigDecimal primaReferencialAnual;

    @NotNull(message = "El campo codigoProducto es obligatorio")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Integer codigoProducto;

    /**
     * Unlike codigoProducto, which starts at 1, modulo and ramo accept 0.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999.")
    @Min(value = 0, message = "El valor mínimo esperado es 0.")
    @ApiModelProperty(notes = "Identificador de modulo", required = true, example = "0")
    @NotNull(message = "Id modulo es requerido")
    private Integer modulo;

    @Max(value = 99999, message = "El valor máximo esperado es 99999.")
    @Min(value = 0, message = "El valor mínimo esperado es 0.")
    @ApiModelProperty(notes = "Identificador de ramo", required = true, example = "0")
    @NotNull(message = "Id ramo es requerido")
    private Integer ramo;

    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private BigDecimal primaComparativaAnual;

}
