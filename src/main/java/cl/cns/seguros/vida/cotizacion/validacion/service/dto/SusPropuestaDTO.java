/*
 * Holds a proposal's number, payment data and premium, plus lists of persons, beneficiaries and
 * person-role links; Lombok's equals and hashCode compare these lists element by element.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * SusPropuestaDTO
 */
@Data
@ToString
public class SusPropuestaDTO implements Serializable {
    

    @ApiModelProperty
    private long numero;
    @ApiModelProperty
    private long viaPago;
    @ApiModelProperty
    private String formaPago;
    @ApiModelProperty
    private float primaSEP;
    @ApiModelProperty
    private List<SusPersonaDTO> persona;
    @ApiModelProperty
    private List<SusBeneficiarioDTO> beneficiario;
    @ApiModelProperty
    private List<SusPersonaRolDTO> personaRol;

}
