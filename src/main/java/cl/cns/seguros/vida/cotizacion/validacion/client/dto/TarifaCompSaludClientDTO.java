/*
 * Lombok bean whose fields Jackson binds to upper-case JSON keys, with chained setters that return
 * this.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.ArrayList;

@Data
@Accessors(chain = true)
public class TarifaCompSaludClientDTO implements Serializable {

    /**
     * Primitive int, so a missing RELACION key leaves zero rather than null.
     */
    @JsonProperty(value = "RELACION")
    private int relacion;

    @JsonProperty(value = "DESCRIPCIONRELACION")
    private String descripcionrelacion;

    /**
     * The date stays a raw String and is not parsed here.
     */
    @JsonProperty(value = "FNACIMIENTO")
    private String fnacimiento;

    @JsonProperty(value = "ID")
    private int id;

    /**
     * Declared as the concrete ArrayList type rather than List.
     */
    @JsonProperty(value = "COBERTURAS")
    private ArrayList<CoberturaCompSaludDTO> coberturas;
}
