package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the products-in-force service for one intermediary. respuesta is a primitive boolean,
 * so it is false unless set. productos holds ProductoIntermediario2DTO items.
 */
@Data
@ApiModel(value = "Entrega el resultado del servicio de productos vigentes en el cotizador")
public class ProductoIntermediarioOutput implements Serializable {

    /**
     * Identificador del intermediario
     */
    @ApiModelProperty(notes = "Identificador del intermediario")
    private Long idIntermediario;

    /**
     * Contiene detalle de los productos
     */
    @ApiModelProperty(notes = "Contiene detalle de los productos")
    private List<ProductoIntermediario2DTO> productos;

    /**
     * True o false dependiendo del resultado
     */
    private boolean respuesta;

    /**
     * Contiene el mensaje de la respuesta
     */
    private String mensaje;
}
