/*
 * Describes a fund allocation request made of a risk profile identifier and the percentage
 * assigned to each fund, enforced through Bean Validation.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Parametricos para provision de fondos.
 */
@Data
public class FondoInversionDTO {

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo idPerfilRiesgo es obligatorio")
    @ApiModelProperty(notes = "Identificador del perfil de riesgo", required = true)
    private Long idPerfilRiesgo;

    @NotEmpty(message = "El campo fondos es obligatorio")
    @Valid
    private List<PorcentajeFondoDTO> fondos;

}
