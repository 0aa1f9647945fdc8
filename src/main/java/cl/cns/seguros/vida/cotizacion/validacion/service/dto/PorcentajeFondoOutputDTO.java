/*
 * Returns a fund's description, id and share; chained setters return this, allowing new
 * PorcentajeFondoOutputDTO().setFondo(1L).setPorcentaje(100).
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PorcentajeFondoOutputDTO {
  private String descFondo;
  private Long fondo;
  private Integer porcentaje;
}
