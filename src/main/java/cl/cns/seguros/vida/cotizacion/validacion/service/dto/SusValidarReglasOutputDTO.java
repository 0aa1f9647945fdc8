/*
 * Lombok data holder, documented for Swagger, that reports whether every rule passed, gives an
 * informative message and lists the rules that failed.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * SusValidarReglasOutputDTO
 */
@Data
public class SusValidarReglasOutputDTO implements Serializable {

    @ApiModelProperty(notes = "Indica true si se cumplen todas las reglas, false en caso contrario", example = "true")
    private boolean resultado;

    @ApiModelProperty(notes = "Texto informativo")
    private String mensaje;

    @ApiModelProperty(notes = "Reglas de la solicitud que no se cumplen")
    private List<String> reglasNoCumplidas;
}
