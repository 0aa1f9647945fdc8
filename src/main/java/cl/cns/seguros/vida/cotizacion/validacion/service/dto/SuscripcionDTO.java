/*
 * Holds ramo, product and quotation numbers and the nested proposal; Lombok's equals and hashCode
 * descend into the proposal and its lists.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * SuscripcionDTO
 */
@Data
@ToString
public class SuscripcionDTO implements Serializable {

    @ApiModelProperty
    private String ramo;
    @ApiModelProperty
    private long producto;
    @ApiModelProperty
    private long cotizacion;
    @ApiModelProperty
    private SusPropuestaDTO propuesta;
}
