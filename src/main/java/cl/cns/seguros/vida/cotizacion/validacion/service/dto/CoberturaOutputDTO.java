/*
 * Holds one coverage in a response, as its code plus the beneficiaries under it, with chaining
 * setters.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class CoberturaOutputDTO {
	private Integer codigoCobertura;
	private List<CoberturaBeneficiarioOutputDTO> beneficiarios;
}
