/*
 * Carries one coverage of a quote request: a coverage code from 1 to 99999, a required non-empty
 * roles list and optional beneficiaries, with @Valid making Bean Validation also check each role
 * and beneficiary element.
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

@Data
public class DatosCoberturaDTO {

    @NotNull(message = "El campo codigoCobertura es obligatorio")
    @ApiModelProperty(notes = "Código de la cobertura", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Integer codigoCobertura;

    @NotEmpty(message = "El campo roles es obligatorio")
    @Valid private List<DatosCoberturaRolesDTO> roles;

    /**
     * May be null or empty, since only element-level checks apply here.
     */
    @Valid private List<BeneficiarioDTO> beneficiarios;
}
