/*
 * Carries an insured person's validated data: identity, birth date, PEP and US-person flags,
 * catalog codes with their descriptions, and addresses. Lombok generates accessors, and chained
 * setters return this so calls can be strung together.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ValidarAseguradoOutput {

    private Long rol;
    private int fumador;
    private String rut, digito;
    private int tipoPersona;
    private String nombres, apellidoPaterno, apellidoMaterno;

    /**
     * Jackson writes and reads this date as a text string in year-month-day form rather than as a
     * numeric timestamp.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private Date fechaNacimiento;

    private String descRelacionAsegurado;
    private Long relacionAsegurado;

    private int marcaPep;
    /**
     * Unlike the primitive int flags, which default to 0, these wrapper fields stay null when
     * unset.
     */
    private Integer estadounidense, ciudadanoNorteamericano, unicaResidencia;

    private String descGenero;
    private Long genero;

    private String descNacionalidad;
    private Long nacionalidad;

    private String descPaisResidencia;
    private Long paisResidencia;

    private String descProfesion;
    private Long profesion;

    private String descActividadEconomica;
    private Long actividadEconomica;

    private String descEstadoCivil;
    private Long estadoCivil;

    private String descTipoTrabajador;
    private Long tipoTrabajador;

    private List<DireccionClienteOutputDTO> direcciones;

}
