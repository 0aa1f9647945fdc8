/*
 * Response envelope: Jackson maps Codigo and Mensaje to status fields and the data object into
 * tarifas, with chained setters.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TarifasCompSaludCoreOutput {

    @JsonProperty(value = "Codigo")
    private int codigo;

    @JsonProperty(value = "Mensaje")
    private String mensaje;

    @JsonProperty(value = "data")
    private TarifasCompSaludDTO tarifas;
}
