/*
 * Lombok id-and-description pair with both an empty constructor and an all-fields constructor, so
 * entries can be built in one call.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ListadoDTO implements Serializable {
    private Long id;
    private String descripcion;
}
