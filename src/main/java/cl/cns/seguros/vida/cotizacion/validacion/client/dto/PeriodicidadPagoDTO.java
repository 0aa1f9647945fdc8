/*
 * Lombok data holder carrying only an Integer id.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PeriodicidadPagoDTO implements Serializable {
    private Integer id;
}
