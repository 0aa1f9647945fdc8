/*
 * Holds the quote inputs to be validated. Bean Validation constraints reject missing or
 * out-of-range values with the Spanish messages shown, Swagger annotations describe each field for
 * the API docs, and Lombok @Data generates getters, setters, equals, hashCode and toString. The
 * constraints take effect only when a validator runs on the object, for example through @Valid on
 * a request body.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CotizacionDTO {

  /**
   * Required, with inclusive bounds, so 1 and 100 pass while 0 or 101 fail.
   */
  @Max(value = 100, message = "El valor máximo esperado es 100")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo periodosCoberturas es obligatorio")
  @ApiModelProperty(notes = "Identificador del periodo de cobertura", required = true)
  private Long periodosCoberturas;

  @Max(value = 100, message = "El valor máximo esperado es 100")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo periodoPagoPrima es obligatorio")
  @ApiModelProperty(notes = "Periodo Pago de prima", required = true)
  private Integer periodoPagoPrima;

  @Digits(integer = 6, fraction = 6, message = "El valor máximo permite máximo 6 dígitos y 6 decimales")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo primaReferencial es obligatorio")
  @ApiModelProperty(notes = "Prima referencial Anual en UF", required = true)
  private BigDecimal primaReferencial;

  @Digits(integer = 6, fraction = 6, message = "El valor máximo permite máximo 6 dígitos y 6 decimales")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Prima proyectada Anual en UF", required = true)
  private BigDecimal primaProyectada;

  /**
   * Optional; when present it must lie between 1 and 99999 inclusive.
   */
  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Regimen Tributario (A - 1, B - 2)")
  private Long regimenTributario;

  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo frecuenciaPago es obligatorio")
  @ApiModelProperty(notes = "Identificador de la frecuencia de pago", required = true)
  private Long frecuenciaPago;

  @ApiModelProperty(notes = "Descuento a la prima. Opcional solo para producto vida futura", example = "20")
  @Min(value = 0, message = "Debe indicar un porcentaje mayor o igual a 0")
  @Max(value = 100, message = "Debe indicar un porcentaje menor a igual 100")
  private Double descuento;

  @ApiModelProperty(notes = "Prima de apertura en UF. Opcional solo para producto apv prime", example = "20")
  @Min(value = 0, message = "El valor mínimo esperado es 0")
  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  private Double primaApertura;
}
