package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Clase DTO Salida para obtener las coberturas para el VCV
 *
 */
@Data
public class PrimaReferencialOutput implements Serializable {
    //Campo para obtener la prima referencial
    private Double primaReferencial;

    //Campo para obtener la prima referencial según la forma de pago
    private Double primaReferencialFormaPago;

    // Campo para obtener la prima referencial en pesos
    private Long primaReferencialEnPesos;

    //Campo para obtener la prima referencia con la aplicación del descuento
    private Double primaReferencialConDescuento;

    //Campo para obtener la prima referencia con la aplicación del descuento y la Forma de Pago
    private Double primaReferencialConDescuentoFormaPago;

    //Campo para obtener la prima referencia con la aplicación del descuento en pesos
    private BigDecimal primaReferencialConDescuentoEnPesos;

    // Campo para obtener idProducto
    private Integer idProducto;

    // Campo para obtener Modulo
    private Integer modulo;

    // Campo para obtener Ramo
    private Integer ramo;

    // Campo para obtener detalle de las coberturas
    private List<PrimaReferencialCoberturaClientDTO> coberturas;

}
