/*
 * Request body pairing a coverage code with its beneficiaries, checked by Bean Validation when
 * validation is triggered.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ValidarBeneficiarioCoberturaDTO {
    @NotEmpty(message = "La lista beneficiarios es obligatoria")
    @Valid
    private List<BeneficiarioDTO> beneficiarios;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo codigoCobertura es obligatorio")
    private Integer codigoCobertura;
}
