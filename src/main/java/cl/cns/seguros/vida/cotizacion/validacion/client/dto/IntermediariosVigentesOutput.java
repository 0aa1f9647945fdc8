/*
 * Serializable Lombok @Data wrapper around a list of IntermediarioDTO entries, each with its own
 * product list.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class IntermediariosVigentesOutput implements Serializable {
    private List<IntermediarioDTO> intermediarios;
}
