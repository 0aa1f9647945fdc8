/*
 * Serializable Lombok data holder for one policy record, made of two exact decimal amounts and
 * four Integer codes.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ApvVigentesDTO implements Serializable {

    /**
     * Boxed Integer fields may stay null when unset.
     */
    private BigDecimal capital;
    private Integer cobertura;
    private Integer poliza;
    private Integer producto;
    private Integer ramo;
    private BigDecimal sumaCapitales;

}
