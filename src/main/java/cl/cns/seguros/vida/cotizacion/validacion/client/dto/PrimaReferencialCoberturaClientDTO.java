/*
 * Describes one coverage by code, description and reference premium, with nested role entries.
 * Both the input and the output DTOs hold lists of it, and its setters chain.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PrimaReferencialCoberturaClientDTO implements Serializable
{
    private Integer codCobertura;
    private String descripcion;
    private Double primaReferencial;
    private List<PrimaReferencialRolClientDTO> roles;
}
