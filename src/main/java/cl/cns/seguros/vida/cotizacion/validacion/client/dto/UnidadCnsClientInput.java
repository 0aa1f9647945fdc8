/*
 * Lombok data holder for premium, product, module, branch, payment-frequency, executive, capital
 * and discount values; its generated setters return the instance, so calls chain.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class UnidadCnsClientInput {
    /**
     * Every field is boxed, so an unset value stays null rather than zero.
     */
    private Double primaProyectada;
    private Double primaReferencialAnual;
    private Double primaReferencial;
    private Integer codigoProducto;
    private Integer codigoModulo;
    private Integer codigoRamo;
    private Long idFrecuenciaPago;
    private Long rutEjecutivo;
    private Integer capital;
    private Integer descuentoPin;
}
