/*
 * Holds the payment-method data of a quote request, checked by Bean Validation before use, with
 * Lombok generating accessors, equals, hashCode and toString. Only viaPago is required; each other
 * field is checked only when present, since @Min, @Max, @Size and @Future accept null. Numeric
 * identifiers share the range 1 to 99999, and text fields are capped at 50 characters. The card
 * expiry arrives as text, is read by JsonDateExpiredDeserializer and must then lie after the
 * current moment.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.service.JsonDateExpiredDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Future;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class MedioPagoDTO {
  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo viaPago es obligatorio")
  @ApiModelProperty(notes = "Identificador de la vía de pago", required = true)
  private Long viaPago;

  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Identificador del banco")
  private Long banco;

  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Identificador del tipo de cuenta")
  private Long tipoCuenta;

  @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
  @ApiModelProperty(notes = "Número de cuenta")
  private String numeroCuenta;

  @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
  @ApiModelProperty(notes = "Número de mandato")
  private String numeroMandato;

  /**
   * Range is fixed at 1 to 31 for every month, so 31 passes even though some months are shorter.
   */
  @Max(value = 31, message = "El valor máximo esperado es 31")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Día de pago del mes")
  private Integer diaCobro;

  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Identificador del tipo de tarjeta")
  private Long tipoTarjeta;

  @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
  @ApiModelProperty(notes = "Número de tarjeta")
  private String numeroTarjeta;

  @Future(message = "El campo fin vigencia debe tener una fecha posterior a hoy")
  @JsonFormat(pattern = "MM/yy", lenient = OptBoolean.FALSE)
  @JsonDeserialize(using = JsonDateExpiredDeserializer.class)
  @ApiModelProperty(notes = "Fin de vigencia de tarjeta. Formato esperado: MM/yy")
  private Date finVigencia;

  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @ApiModelProperty(notes = "Identificador del convenio")
  private Long convenio;
}
