/*
 * Per-person bean with chained setters, an all-fields constructor and a no-args constructor.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class TarifasCompSaludPersonaClientDTO implements Serializable {

    private String fnacimiento;
    private int idvtime;
    private String sexo;
    private String rut;
    private int edadPermanencia;
    private int periodoCobertura;
}
