/*
 * Bundles a rule-validation request: rule names, the subscription, beneficiaries, person roles and
 * per-person rule data; setters return this, so they can be chained.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * SusValidaReglasSuscripcionInput
 */
@Data
@Accessors(chain = true)
@ToString
public class SusValidaReglasSuscripcionInput  implements Serializable {

    /**
     * Fixes the serialization version instead of letting Java derive it from the class shape.
     */
    private static final long serialVersionUID = -4487779745084263519L;
    
    private List<String> reglas;
	private SuscripcionDTO suscripcion;
	private List<SusBeneficiarioDTO> beneficiarios;
	private List<SusPersonaRolDTO> personaRol;
    private List<SusPersonaValidaReglasDTO> personaValidaReglas;
}
