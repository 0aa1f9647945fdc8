/*
 * Serializable Lombok @Data bean that wraps a single list of DescuentoOutput entries.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DescuentoBaseOutput implements Serializable {
    private List<DescuentoOutput> listado;
}
