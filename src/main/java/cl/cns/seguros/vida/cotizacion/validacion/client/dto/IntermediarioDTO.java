/*
 * Lombok @Data bean that describes one intermediario. Swagger's @ApiModel and @ApiModelProperty
 * annotations supply the descriptions and example values shown in the generated API documentation.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel("Contiene información de un intermediario")
public class IntermediarioDTO implements Serializable {

    @ApiModelProperty(value = "Código de intemediario", example = "62183")
    private Long intermediario;
    @ApiModelProperty(value = "Rut del intemediario", example = "12345678-5")
    private String rut;
    @ApiModelProperty(value = "Nombre completo del intemediario", example = "Compañia X")
    private String nombre;
    @ApiModelProperty(value = "Tipo de la agencia", example = "Gestión Clientes 992")
    private String agencia;
    @ApiModelProperty(value = "Texto canal del intermediario", example = "Agente De Mantención")
    private String canal;
    /**
     * Nested list of this intermediario's products; IntermediariosVigentesOutput in turn holds a
     * list of these DTOs.
     */
    @ApiModelProperty("Detalle de productos")
    private List<ProductoIntermediarioDTO> productos;


}
