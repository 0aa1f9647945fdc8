/*
 * Lombok data holder for a single nullable Double, with generated accessors, equals, hashCode and
 * toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class UnidadCnsClientOutput {
    private Double unidadCNS;
}
