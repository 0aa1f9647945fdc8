/*
 * Wraps a list of coverage entries in one serializable object.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CoberturaOutput implements Serializable {
    private List<CoberturaDTO> coberturas;
}
