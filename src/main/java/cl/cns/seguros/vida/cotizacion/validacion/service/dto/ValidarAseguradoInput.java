/*
 * Holds the input to validate an asegurado: three required integer codes, an optional
 * aseguradoEsContratante flag and the cliente data. Bean Validation rejects missing or
 * out-of-range values and also checks the nested cliente object.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain accessors make each
 * setter return this, so new ValidarAseguradoInput().setCodigoRamo(1).setCodigoProducto(2) can be
 * chained.
 */
@Data
@Accessors(chain = true)
public class ValidarAseguradoInput {

    /**
     * Accepts 1 to 99999 inclusive. Min and Max treat null as valid, so NotNull is what rejects a
     * missing value.
     */
    @Max(value = 99999, message = "El valor m\u00e1ximo esperado es 99999")
    @Min(value = 1, message = "El valor m\u00ednimo esperado es 1")
    @NotNull(message = "El campo codigoRamo es obligatorio")
    @ApiModelProperty(notes = "C\u00f3digo de ramo", required = true)
    private Integer codigoRamo;

    @Max(value = 99999, message = "El valor m\u00e1ximo esperado es 99999")
    @Min(value = 1, message = "El valor m\u00ednimo esperado es 1")
    @NotNull(message = "El campo codigoProducto es obligatorio")
    @ApiModelProperty(notes = "C\u00f3digo de producto", required = true)
    private Integer codigoProducto;

    /**
     * Unlike the other two codes, zero passes here, giving 0 to 99999.
     */
    @Max(value = 99999, message = "El valor m\u00e1ximo esperado es 99999")
    @Min(value = 0, message = "El valor m\u00ednimo esperado es 0")
    @NotNull(message = "El campo codigoModulo es obligatorio")
    @ApiModelProperty(notes = "C\u00f3digo del m\u00f3dulo", required = true)
    private Integer codigoModulo;

    /**
     * Has no constraints, so null passes validation.
     */
    private Boolean aseguradoEsContratante;

    /**
     * Valid carries validation into the constraints declared on DatosClienteDTO.
     */
    @NotNull(message = "El campo cliente es obligatorio")
    @Valid
    private DatosClienteDTO cliente;
}
