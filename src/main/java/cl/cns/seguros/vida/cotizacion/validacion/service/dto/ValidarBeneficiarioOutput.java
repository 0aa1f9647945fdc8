/*
 * Holds the per-coverage results of a beneficiary validation, with chainable Lombok accessors.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ValidarBeneficiarioOutput {
	private List<CoberturaOutputDTO> coberturas;
}
