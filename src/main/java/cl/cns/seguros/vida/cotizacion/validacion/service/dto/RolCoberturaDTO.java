/*
 * Pairs a role and a coverage code with a nested role request; Lombok adds an empty constructor
 * and one taking all three fields in declared order.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RolCoberturaDTO implements Serializable {

    private Integer rol;

    private Integer codCobertura;

    private CoberturaCotizacionRolesRequestDTO rolCobertura;
    
}
