/*
 * Serializable Lombok holder for one coverage line and its premium amounts, filled by Jackson from
 * uppercase JSON keys.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain=true)
public class CoberturaCompSaludDTO implements Serializable {

    /**
     * Each JsonProperty binds its field to the exact uppercase key.
     */
    @JsonProperty(value = "IDCOBERTURA")
    private int idcobertura;

    @JsonProperty(value = "DESCRIPCION")
    private String descripcion;

    /**
     * Primitive fields keep 0 when a key is missing, not null.
     */
    @JsonProperty(value = "PRIMA")
    private double prima;

    @JsonProperty(value = "PRIMASINIVA")
    private double primasiniva;

    @JsonProperty(value = "PRIMAANUAL")
    private double primaanual;

    @JsonProperty(value = "PRIMASINIVAANUAL")
    private double primasinivaanual;

}
