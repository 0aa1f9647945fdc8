/*
 * Holds a fund allocation result, and @Accessors(chain = true) makes every setter return this so
 * calls can be chained.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Resultado para consulta de provision de fondos.
 */
@Data
@Accessors(chain = true)
public class FondoInversionOutputDTO {

    private String descPerfilRiesgo;

    private Long perfilRiesgo;

    private Double rentabilidad;

    private List<PorcentajeFondoOutputDTO> fondos;

}
