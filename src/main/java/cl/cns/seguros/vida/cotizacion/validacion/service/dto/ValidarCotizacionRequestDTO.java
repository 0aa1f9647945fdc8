/*
 * Carries the input for validating an APV quote and declares, through Bean Validation annotations,
 * the rules each field must meet. The annotations take effect only when a validator runs over the
 * object, and the @Valid on the cover list carries the check into each cover. Lombok generates
 * accessors, equals, hashCode, toString and both constructors, and its chained setters return the
 * instance so calls can be strung together. Swagger annotations only describe the fields in the
 * published API model.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(description = "Datos de entrada para realizar el la validacion de la cotizacion APV")
public class ValidarCotizacionRequestDTO {

    @ApiModelProperty(notes = "Identificador de producto", example = "360")
    @NotNull(message = "Id producto es requerido")
    @Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
    @Min(value = 1, message = "Debe indicar un numero de producto mayor o igual a 1")
    private Integer idProducto;

    /**
     * Unlike idProducto, zero is accepted here, giving a range of 0 to 99999.
     */
    @ApiModelProperty(notes = "Identificador de producto", example = "0")
    @NotNull(message = "Id modulo es requerido")
    @Digits(integer = 5, fraction = 0, message = "Tiene que tener máximo 5 dígitos.")
    @Min(value = 0, message = "Debe indicar un modulo mayor o igual a 0")
    private Integer modulo;

    /**
     * The pattern needs one or more digits, a hyphen and a single check character that is a digit
     * or k/K. With the 11-character cap, 12345678-5 (10 characters) passes while 1234567890-1 (12
     * characters) fails.
     */
    @ApiModelProperty(notes = "Rut del asegurado sin puntos, con guión y digito verificador", example = "12345678-5")
    @NotNull(message = "rutTitular es requerido")
    @NotBlank
    @NotEmpty
    @Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 12345678-5)")
    @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
    private String rutTitular;

    /**
     * Follows the same format and length rules as rutTitular.
     */
    @ApiModelProperty(notes = "Rut del ejecutivo sin puntos, con guión y digito verificador", example = "12345678-5")
    @NotNull(message = "rutEjecutivo es requerido")
    @NotBlank
    @NotEmpty
    @Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 12345678-5)")
    @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
    private String rutEjecutivo;

    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private BigDecimal primaProyectadaAnual;

    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @NotNull(message = "El campo primaReferencialAnual es obligatorio")
    private BigDecimal primaReferencialAnual;

    /**
     * Although documented as required, only the 1 to 99999 range is enforced, so a null value
     * passes validation.
     */
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @ApiModelProperty(notes = "Frecuencia de pago. 1:Anual, 2:Semestral, 3:Trimestral, 5:Mensual, 6:Unico", required = true, example = "5")
    private Integer frecuenciaPago;

    /**
     * As with frecuenciaPago, only the range is checked, so null is accepted.
     */
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @ApiModelProperty(notes = "Ramo del producto.", required = true, example = "1")
    private Integer ramo;

    // opcional solo para producto vida futura
    @ApiModelProperty(notes = "Descuento a la prima. Opcional solo para producto vida futura", example = "20")
    @Min(value = 0, message = "Debe indicar un porcentaje mayor o igual a 0")
    @Max(value = 100, message = "Debe indicar un porcentaje menor a igual 100")
    private Double descuento;

    // opcional solo para producto apv prime
    @ApiModelProperty(notes = "Prima de apertura en UF. Opcional solo para producto apv prime", example = "20")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Double primaApertura;

    /**
     * Each cover is validated as well; a null or empty list is rejected.
     */
    @ApiModelProperty(notes = "Coberturas")
    @Valid
    @NotEmpty(message = "Debe ingresar al menos una cobertura")
    private List<CoberturaCotizacionApvRequestDTO> coberturas;

    /**
     * Optional, with the same six-plus-six digit and non-negative limits as the other annual
     * premiums.
     */
    @Digits(integer = 6, fraction = 6, message = "Se permite máximo 6 digitos y 6 decimales")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private BigDecimal primaComparativaAnual;

}
