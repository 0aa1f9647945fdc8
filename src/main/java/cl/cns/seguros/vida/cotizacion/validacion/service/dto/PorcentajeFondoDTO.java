/*
 * Describes one investment fund and its share of a quote, checked by Bean Validation with
 * Lombok-generated accessors. Both fields are required; the fund id lies in 1 to 99999.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PorcentajeFondoDTO {
  @Max(value = 99999, message = "El valor máximo esperado es 99999")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo idFondo es obligatorio")
  @ApiParam(value = "Identificador del fondo de inversión", required = true, example = "1")
  private Long idFondo;

  /**
   * Each share must be 1 to 100; nothing here checks that shares across several funds add up to
   * 100.
   */
  @Max(value = 100, message = "El valor máximo esperado es 100")
  @Min(value = 1, message = "El valor mínimo esperado es 1")
  @NotNull(message = "El campo porcentaje es obligatorio")
  @ApiParam(value = "Porcentaje de participación", required = true, example = "100")
  private Integer porcentaje;
}
