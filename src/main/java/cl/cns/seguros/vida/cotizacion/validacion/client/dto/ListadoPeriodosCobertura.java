/*
 * Lombok data holder pairing an id with a tipoDuracion code.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ListadoPeriodosCobertura implements Serializable {
    private Long id;
    private Long tipoDuracion;
}
