/*
 * Serializable Lombok holder for a city, with a numeric code, a description and its nested commune
 * records.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CiudadDTO implements Serializable {

    private Long codigoCiudad;
    private String descripcion;
    private List<ComunaDTO> comunas;

}
