/*
 * Request body for validating an insurance proposal: branch, product, module, executive, sale city
 * and sale code, plus a nested quotation, clients, payment mandate, investment fund, coverages and
 * family group. @Valid cascades validation into each nested DTO and each list element, so their
 * own constraints apply too. Lombok @Data generates the accessors.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class ValidarPropuestaInput {

    /**
     * codigoRamo and codigoProducto must fall between 1 and 99999, while codigoModulo below also
     * allows 0.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo codigoRamo es obligatorio")
    @ApiModelProperty(notes = "Código de ramo", required = true)
    private Integer codigoRamo;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo codigoProducto es obligatorio")
    @ApiModelProperty(notes = "Código de producto", required = true)
    private Integer codigoProducto;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @NotNull(message = "El campo codigoModulo es obligatorio")
    @ApiModelProperty(notes = "Código del módulo", required = true)
    private Integer codigoModulo;

    /**
     * The pattern requires digits, a hyphen and one check character (a digit or k/K). "12345678-5"
     * and "9999999-K" pass, but "12.345.678-5" fails on the dots. Because of the 11-character cap,
     * there can be at most 9 digits before the hyphen.
     */
    @Size(max = 11, message = "El valor no puede contener más de 11 caracteres")
    @NotBlank(message = "El campo rutEjecutivo es obligatorio")
    @Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut del ejecutivo ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 12345678-5)")
    @ApiModelProperty(notes = "Rut del ejecutivo sin digito verificador", required = true)
    private String rutEjecutivo;

    /**
     * These are Long fields, but the annotations still cap them at 1 to 99999.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo ciudadVenta es obligatorio")
    @ApiModelProperty(notes = "Identificador de la ciudad de origen de la venta", required = true)
    private Long ciudadVenta;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo codigoVenta es obligatorio")
    @ApiModelProperty(notes = "Identificador del código de venta", required = true)
    private Long codigoVenta;

    /**
     * This field is optional: null passes, and any given text is capped at 255 characters.
     */
    @Size(max = 255, message = "El valor no puede contener más de 255 caracteres")
    @ApiModelProperty(notes = "Observacion de la propuesta")
    private String observacion;

    @NotNull(message = "El campo cotizacion es obligatorio")
    @Valid
    private CotizacionDTO cotizacion;

    @NotEmpty(message = "Debe ingresar dos clientes (asegurado y contrantante)")
    @Valid
    private List<DatosClienteDTO> clientes;

    @Valid
    private MedioPagoDTO mandato;

    @Valid
    private FondoInversionDTO fondo;

    /**
     * At least one coverage is required, and each element is validated.
     */
    @NotEmpty(message = "El campo coberturas es obligatorio")
    @Valid
    private List<DatosCoberturaDTO> coberturas;

    /**
     * This field may be null or empty; any elements it holds are still validated.
     */
    @Valid
    private List<GrupoFamiliarDTO> grupoFamiliar;
}
