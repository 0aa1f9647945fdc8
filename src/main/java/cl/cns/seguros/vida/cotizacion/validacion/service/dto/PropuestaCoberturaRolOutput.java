/*
 * Holds one role's figures within a coverage; every field is boxed, so an unset value stays null,
 * and Lombok's setters return this for chaining.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PropuestaCoberturaRolOutput {
    private String rut;
    private String descRol;
    private Long rol;
    private Double primaReferencial;
    private Double tasaAnual;
    private Long capital;
    private Integer edadPermanencia;
    private Integer periodoCobertura;
}
