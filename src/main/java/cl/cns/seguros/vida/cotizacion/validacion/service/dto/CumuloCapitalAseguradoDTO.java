/*
 * Returns the client's summed death-capital cumulus. Lombok @Data supplies the accessors, and
 * since no constraints are declared, the value may be null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "Contiene el resultado del cúmulo capital de fallecimiento")
public class CumuloCapitalAseguradoDTO {

  @ApiModelProperty(notes = "Contiene la suma de cúmulos de capitales de fallecimiento que tiene el cliente", example = "500")
  private Long cumuloFallecimiento;
}
