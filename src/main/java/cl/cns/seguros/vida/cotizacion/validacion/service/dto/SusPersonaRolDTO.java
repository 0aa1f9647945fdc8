/*
 * Serializable bean tying a person to a role within a quotation, documented for Swagger; Lombok
 * generates accessors, equals and hashCode over all six fields.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * SusPersonaRolDTO
 */
@Data
@ToString
public class SusPersonaRolDTO implements Serializable {

    /**
     * Unset primitive long fields read as 0 rather than null.
     */
    @ApiModelProperty
    private long rol;
    @ApiModelProperty
    private long persona;
    @ApiModelProperty
    private long cotizacion;
    @ApiModelProperty
    private String sexo;
    @ApiModelProperty
    private long relacion;
    @ApiModelProperty
    private String fechaNacimiento;

}
