/*
 * Serializable bean holding eight lists, with getters, setters, equals, hashCode and toString
 * generated by Lombok's @Data.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DatosPropuestaClientOutput implements Serializable {
    private List<ListadoDTO> ciudades;
    private List<ListadoDTO> origenVenta;
    private List<ListadoDTO> regimenTributarios;
    private List<ListadoDTO> frecuenciasPago;
    /**
     * This list and the next two are the only ones whose elements are not ListadoDTO.
     */
    private List<ListadoPeriodosCobertura> periodosCobertura;
    private List<DescuentoOutput> descuentos;
    private List<PerfilFondoClientDTO> perfilesRiesgo;
    private List<ListadoDTO> parentescos;
}
