/*
 * Request body for validating a payment mandate, checked through Bean Validation; @Accessors(chain
 * = true) makes setters return this, so calls can be strung together.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@Data
@Accessors(chain = true)
public class ValidarMandatoInput {
	
	@NotNull(message = "El campo codigoRamo es obligatorio")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@ApiModelProperty(notes = "Código de ramo", required = true)
	private Integer codigoRamo;
	
    @NotNull(message = "El campo codigoProducto es obligatorio")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@ApiModelProperty(notes = "Código de producto", required = true)
	private Integer codigoProducto;
    
    /**
     * Unlike ramo and producto, the module code accepts 0 as its lower bound.
     */
    @NotNull(message = "El campo codigoModulo es obligatorio")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@ApiModelProperty(notes = "Código del módulo", required = true)
	private Integer codigoModulo;
    
    @NotNull(message = "El campo medioPago es obligatorio")
    @Valid
    private MedioPagoDTO medioPago;
	
}
