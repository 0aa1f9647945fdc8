/*
 * Lombok-generated, serializable data holder for one role entry. All numeric fields are boxed
 * Integer, so any of them may be null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class CoberturaRolesDTO implements Serializable {

    private Integer id;
    private String descripcion;
    private Integer cantidadMax;
    private Integer edadMinMasculino;
    private Integer edadMaxMasculino;
    private Integer edadMinFemenino;
    private Integer edadMaxFemenino;

}
