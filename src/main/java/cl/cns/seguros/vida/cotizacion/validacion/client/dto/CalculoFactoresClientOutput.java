/*
 * Wraps a list of calculated-factor records as a serializable client response.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CalculoFactoresClientOutput implements Serializable {

    private List<FactorCalculadoDTO> calculo;

}
