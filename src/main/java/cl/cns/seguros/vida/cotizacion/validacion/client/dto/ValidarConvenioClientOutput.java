/*
 * Lombok data holder with a boolean resultado, a message, a nombre and a rut.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ValidarConvenioClientOutput implements Serializable {
    private boolean resultado;
    private String mensaje;
    private String nombre;
    private String rut;
}
