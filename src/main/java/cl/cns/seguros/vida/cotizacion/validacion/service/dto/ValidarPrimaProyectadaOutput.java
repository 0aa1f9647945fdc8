/*
 * Returns a validation message, a pass/fail flag and the projected premium in three forms.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import lombok.Data;

@Data
public class ValidarPrimaProyectadaOutput {

    private String mensaje;

    private boolean resultado;

    private Double primaProyectada;

    private Double primaProyectadaFormaPago;

    private Long primaProyectadaPesos;
}
