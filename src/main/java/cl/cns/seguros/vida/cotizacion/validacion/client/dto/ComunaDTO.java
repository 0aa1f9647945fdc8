/*
 * Lombok data holder pairing a comuna code with its description.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ComunaDTO implements Serializable {
    private Long codigoComuna;
    private String descripcion;
}
