/*
 * Request bean with chained setters that groups policy and group numbers with the persons to
 * price; boxed Integers allow null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@Data
@Accessors(chain = true)
public class TarifasCompSaludClientInput implements Serializable {

    private Integer poliza;
    private Integer grupo;
    private List<TarifasCompSaludPersonaClientDTO> personas;
}
