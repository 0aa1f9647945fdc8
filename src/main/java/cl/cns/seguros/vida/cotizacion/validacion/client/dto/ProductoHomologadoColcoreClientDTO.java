/*
 * Carries one product number that is read and written as JSON under the uppercase key PRODUCTO.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@NoArgsConstructor
public class ProductoHomologadoColcoreClientDTO {
    @JsonProperty("PRODUCTO")
    private int producto;

    /**
     * Returns this so setters can be chained; as a primitive int, the field stays 0 when the key
     * is absent.
     */
    @JsonProperty("PRODUCTO")
    public ProductoHomologadoColcoreClientDTO setProducto(int producto) {
        this.producto = producto;
        return this;
    }
}
