/*
 * Carries the result of an actuarial age calculation together with the intermediate figures behind
 * it, as a Serializable bean whose getters, setters, equals, hashCode and toString are generated
 * by Lombok.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Every field is a boxed Integer, so any value that is never set reads back as null rather than
 * zero.
 */
@Data
@ApiModel(description = "Resultado del calculo de la edad actuarial con información adicional.")
public class EdadActuarialDTO implements Serializable {

    @ApiModelProperty(notes = "Edad actuarial")
    private Integer edadActuarial;

    @ApiModelProperty(notes = "Cantidad de meses con el cúal se realiza el corte. Se envia como información adicional")
    private Integer numeroMesCorte;

    @ApiModelProperty(notes = "Cantidad de años dada la fecha de nacimiento. Se envia como información adicional")
    private Integer anyosTemporal;

    @ApiModelProperty(notes = "Cantidad de meses posterior a su cumpleaños. Se envia como información adicional")
    private Integer mesesTemporal;

    @ApiModelProperty(notes = "Cantidad de dias posterior a su cumplemes. Se envia como información adicional")
    private Integer diasTemporal;

}
