/*
 * Lombok @Data bean carrying one boxed Double average return, which stays null when unset.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class RentabilidadFondoClientOutput implements Serializable {

    private Double rentabilidadPromedio;
}
