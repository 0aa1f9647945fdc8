/*
 * Carries the outcome of a death-capital check: resultado says whether the sale may proceed and
 * mensaje explains why. It also holds the client's capital total, the product's configured cap and
 * the executive's maximum. Swagger annotations document each field, Lombok supplies accessors, and
 * the primitive resultado defaults to false.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("Contiene el resultado del capital de fallecimiento")
public class CapitalAseguradoDTO {

    @ApiModelProperty(notes = "Indica true si puede vender, false en caso contrario", example = "true")
    private boolean resultado;
    @ApiModelProperty(notes = "Texto que indicas si puedo o no vender", example = "Asegurado puede cotizar con un capital igual o menor a 2500")
    private String mensaje;
    @ApiModelProperty(notes = "Contiene la suma de capitales que tiene el cliente", example = "500")
    private Integer sumaCapital;
    @ApiModelProperty(notes = "Máximo configurado de venta tope para éste producto", example = "3000")
    private Integer sumaCapitalVenta;
    @ApiModelProperty(notes = "Máximo permitido para vender al ejecutivo", example = "2500")
    private Integer maximoVenta;

}
