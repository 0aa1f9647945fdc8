package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Representacion de un producto asociado al intermediario
 *
 */
@Data
@ApiModel(value = "Información de un producto asociado al intermediario")
public class ProductoIntermediarioDTO implements Serializable {

    /**
     * N° de póliza
     */
    @ApiModelProperty(value = "Número póliza", example = "770086")
    private Long poliza;

    /**
     * Tipo de producto
     */
    @ApiModelProperty(value = "Tipo de producto", example = "Vida")
    private String tipoProducto;

    /**
     * Producto
     */
    @ApiModelProperty(value = "Nombre del producto", example = "Seguro Ahorro Voluntario APV")
    private String producto;

    /**
     * Fecha de inicio de vigencia
     */
    @ApiModelProperty(value = "Fecha inicio vigencia", example = "2004-03-14")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date inicioVigencia;

    /**
     * Fecha de término de vigencia
     */
    @ApiModelProperty(value = "Fecha termino vigencia", example = "2019-03-14")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "America/Santiago")
    private Date terminoVigencia;

    /**
     * Breve descripción del estado de la póliza
     */
    @ApiModelProperty(value = "Descripción del estado de la póliza", example = "Vigente pendiente impresión")
    private String status;

}
