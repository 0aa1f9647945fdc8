/*
 * Bean with chained setters holding per-person rates and two premium totals; the primitive doubles
 * default to 0.0 when unset.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
public class TarifasCompSaludDTO implements Serializable {

    private List<TarifaCompSaludClientDTO> tarifas;
    private double totalPrimaUF;
    private double totalPrimaAnualUF;
}
