/*
 * Serializable Lombok @Data bean whose four fields are boxed types, so any of them may be null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class DescuentoOutput implements Serializable {
    private Double descuento;
    private Double ftp;
    private String glosaPin;
    private Long idDescuentoPin;
}
