/*
 * Swagger-documented verdict of the cover check. ValidarCotizacionService fills both fields
 * through resultadoCoberturas and, on failure, copies the message into its own response.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("Entrega el resultado del servicio validar coberturas")
@Data
public class ValidarCoberturasResponseDTO {

    @ApiModelProperty(notes = "Indica true si las coberturas son válidas, false en caso contrario", example = "true")
    private boolean resultado;

    @ApiModelProperty(notes = "Texto informativo", example = "Coberturas válidas.")
    private String mensaje;

}
