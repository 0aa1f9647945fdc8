/*
 * Serializable Lombok @Data bean that pairs a perfil and a fondo, each with a Long id and a name,
 * plus an Integer porcentaje.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PerfilFondoClientDTO implements Serializable {
    private String descripcion;
    private String nombrePerfil;
    private String nombreFondo;
    private Long idPerfil;
    private Long idFondo;
    private Integer porcentaje;
}
