/*
 * Serializable data holder for one coverage entry, with no logic of its own. Lombok @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CoberturaDTO implements Serializable {

    private Integer id;
    private String obligatoria;
    private String descripcion;
    private Integer coberturaBase;
    private Double porcentajeCapital;
    private Integer capitalMin;
    private Integer capitalMax;
    private Integer coberturaCapMinRelacionado;
    private Integer capitalMinRelacionado;
    private Integer coberturaCapMaxRelacionado1;
    private Integer coberturaCapMaxRelacionado2;
    private Integer factorMaximoRelacionado;
    /**
     * Nested role entries for this coverage. The Lombok equals and hashCode compare this list
     * element by element.
     */
    private List<CoberturaRolesDTO> roles;

}
