/*
 * Lombok wrapper whose data field holds a list of ProductoHomologadoColcoreClientDTO entries.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ProductoHomologadoColcoreOutput implements Serializable {
    private List<ProductoHomologadoColcoreClientDTO> data;
}
