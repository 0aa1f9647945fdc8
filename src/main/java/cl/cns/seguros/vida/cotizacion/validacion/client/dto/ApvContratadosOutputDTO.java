/*
 * Lombok data holder wrapping a list of ApvVigentesDTO entries.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ApvContratadosOutputDTO implements Serializable {
    private List<ApvVigentesDTO> apvVigentes;
}
