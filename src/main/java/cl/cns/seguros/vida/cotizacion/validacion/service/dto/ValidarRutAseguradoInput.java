/*
 * Carries the insured person's RUT without check digit and the proposal number as bean-validated
 * input for the cumulo lookup; Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class ValidarRutAseguradoInput {

    /**
     * Rut del asegurado
     */
    @Max(value = 99999999, message = "El valor máximo esperado es 99999999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @ApiParam(value = "Rut del ejecutivo sin digito verificador", required = true, example = "12345678")
    private Integer rutAsegurado;
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @ApiParam(value = "Número de propuesta", required = true, example = "123456")
    private Integer propuesta;
}
