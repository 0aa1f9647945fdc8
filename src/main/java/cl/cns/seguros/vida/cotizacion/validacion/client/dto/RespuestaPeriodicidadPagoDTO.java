/*
 * Lombok data bean pairing a boxed product code with a list of periodicity factor entries.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class RespuestaPeriodicidadPagoDTO implements Serializable {

    private Integer codigoProducto;
    private List<PeriodicidadPagoDTO> factores;
}
