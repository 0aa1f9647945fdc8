/*
 * Holds one coverage's result with its role and beneficiary lists; Lombok's chained setters return
 * this, so it can be filled in one expression.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PropuestaCoberturaOutput {
    private String descCobertura;
    private Integer cobertura;
    private Double primaReferencial;
    private List<PropuestaCoberturaRolOutput> roles;
    private List<CoberturaBeneficiarioOutputDTO> beneficiarios;
}
