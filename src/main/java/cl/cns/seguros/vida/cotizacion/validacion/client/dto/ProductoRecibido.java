/*
 * Lombok response holder with a code, a message and ProductoOnboardingDTO items.
 * ValidarCotizacionService hands it to ProductosOnboardingUtils to read product flags.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ProductoRecibido implements Serializable {
    private Integer codigo;
    private String mensaje;
    private List<ProductoOnboardingDTO> items;
}
