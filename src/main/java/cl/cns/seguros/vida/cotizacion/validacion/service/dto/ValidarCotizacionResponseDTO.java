/*
 * Holds the outcome of an APV quote validation: a yes/no flag, a message and the death-capital
 * figures behind it. Lombok generates accessors, equals, hashCode and toString, and Jackson leaves
 * null fields out of the JSON, so any capital that is not set is simply absent.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@ApiModel("Entrega el resultado del servicio validar cotizacion apv")
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValidarCotizacionResponseDTO {

    /**
     * This is a primitive, so it defaults to false and is always written to the JSON, unlike the
     * nullable fields.
     */
    @ApiModelProperty(notes = "Indica true si puede cotizar, false en caso contrario", example = "true")
    private boolean resultado;

    @ApiModelProperty(notes = "Texto informativo", example = "Asegurado puede cotizar.")
    private String mensaje;

    @ApiModelProperty(notes = "Indica los capitales de fallecimiento de otros productos existentes", example = "500")
    private BigDecimal capitalFallecimientoExiste;

    @ApiModelProperty(notes = "Indica el capital de fallecimiento solicitado.", example = "700")
    private BigDecimal capitalFallecimientoSolicitado;

    @ApiModelProperty(notes = "Suma capital de fallecimiento incluyendo lo existente con lo solicitado", example = "1200")
    private BigDecimal sumaCapitalesFallecimiento;

    @ApiModelProperty(notes = "Suma maxima de capital permitida", example = "3000")
    private BigDecimal maximoSumaCapitales;

    /**
     * In the documented examples 1200 = 500 + 700 and 1800 = 3000 - 1200; this class sets none of
     * these values itself.
     */
    @ApiModelProperty(notes = "Capital que quedaría.", example = "1800")
    private BigDecimal capitalRestante;

}
