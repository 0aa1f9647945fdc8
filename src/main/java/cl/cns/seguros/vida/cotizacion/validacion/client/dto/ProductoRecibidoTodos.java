/*
 * Same code and message as ProductoRecibido, but the items sit one level deeper, inside the nested
 * Datos object held in data.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ProductoRecibidoTodos implements Serializable {
    private Integer codigo;
    private String mensaje;
    private Datos data;

    @Data
    public static class Datos implements Serializable {
        private List<ProductoOnboardingDTO> items;
    }
}
