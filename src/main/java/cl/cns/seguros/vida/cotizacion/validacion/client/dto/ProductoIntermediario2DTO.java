/*
 * Describes one product by its identifier, module and description for the API documentation.
 * Lombok generates getters, equality and string form over all three fields, while the setters are
 * written by hand and return nothing.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;

@ApiModel(value = "Contiene detalle de un producto")
@EqualsAndHashCode
@ToString
public class ProductoIntermediario2DTO implements Serializable {

    @Getter
    @ApiModelProperty(notes = "Identificador del producto")
    private Integer idProducto;

    @Getter
    @ApiModelProperty(notes = "Plan del producto")
    private Integer idModulo;

    @Getter
    @ApiModelProperty(notes = "Descripcion del producto")
    private String descripcion;

    /**
     * Metodo para indicar el idProducto
     *
     * @param idProducto
     */
    public void setIdProducto(Integer idProducto) {
        // Plain void setter in the JavaBeans style, unlike the chaining setters of the other DTOs;
        // a null value is stored as given.
        this.idProducto = idProducto;
    }

    /**
     * Metodo para indicar el idModulo
     *
     * @param idModulo
     */
    public void setIdModulo(Integer idModulo) {
        this.idModulo = idModulo;
    }

    /**
     * Metodo para indicar la descripcion
     *
     * @param descripcion
     */
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
