/*
 * Holds the comparative premium figures and the coverages for one product, module and ramo. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class PrimaComparativaOutput implements Serializable
{
    private Double primaComparativa;
    private Double primaComparativaFormaPago;
    private Long primaComparativaEnPesos;
    private Double primaComparativaConDescuento;
    private Double primaComparativaConDescuentoFormaPago;
    /**
     * This discounted peso value is a BigDecimal, while the undiscounted peso value is a Long, so
     * only this one can keep fractional digits.
     */
    private BigDecimal primaComparativaConDescuentoEnPesos;
    private Integer idProducto;
    private Integer modulo;
    private Integer ramo;
    private List<PrimaReferencialCoberturaClientDTO> coberturas;
}
