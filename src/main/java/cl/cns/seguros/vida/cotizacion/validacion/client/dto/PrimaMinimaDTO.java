package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * PrimaMinimaDTO.java
 * Clase DTO con la prima mínima de un producto
 *
 */
@Data
public class PrimaMinimaDTO implements Serializable
{
    private Integer codigoProducto;
    /**
     * Compare with compareTo, because BigDecimal equals also checks scale.
     */
    private BigDecimal valor;
}
