/*
 * Returns the outcome of the intermediary check as a sell or no-sell flag, the message explaining
 * it and the intermediaries found.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.IntermediarioDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * Entrega el resultado del servicio vigente.
 */
@Data
@ApiModel(value = "Entrega el resultado del servicio intermediario vigente")
public class IntermediariosDTO {

    /**
     * As a primitive boolean it defaults to false when never set, and Lombok names its getter
     * isResultado.
     */
    @ApiModelProperty(notes = "Indica true si puede vender, false en caso contrario", example = "true")
    private boolean resultado;

    @ApiModelProperty(notes = "Texto que indicas si puedo o no vender", example = "Puede vender a éste cliente.")
    private String mensaje;

    @ApiModelProperty(notes = "Contiene detalle de los intermediarios")
    private List<IntermediarioDTO> intermediarios;

}
