/*
 * Lombok data holder with an id, a payment-form factor, a value and a peso amount.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class FactorCalculadoDTO implements Serializable {
    private Integer id;
    private Double factorFormaPago;
    private Double valor;
    private Long valorPesos;
}
