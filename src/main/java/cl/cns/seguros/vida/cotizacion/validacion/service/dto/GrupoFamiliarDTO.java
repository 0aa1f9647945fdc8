/*
 * Describes one family member, with Bean Validation constraints on each field and a custom JSON
 * deserializer for the birth date. The constraints take effect only when a validator is run on the
 * object, and Jackson does not apply them while reading JSON.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.service.JsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Past;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * Datos de los familiares.
 */
@Data
public class GrupoFamiliarDTO {

    /**
     * The pattern needs one or more digits, a hyphen and one check character that is a digit or
     * k/K, so dotted forms fail. For example, 12345678-5 has 10 characters and passes the
     * 11-character cap.
     */
    @NotBlank(message = "El campo rut es obligatorio")
    @Pattern(regexp = "^[0-9]+-[0-9kK]{1}$",
            message = "El rut ingresado no cumple con el formato esperado. " + "(Ejemplo de rut válido: 12345678-5)")
    @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
    private String rut;

    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    @NotBlank(message = "El campo nombres es obligatorio")
    @ApiModelProperty(notes = "Nombres del familiar", required = true)
    private String nombres;

    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    @NotBlank(message = "El campo apellidoPaterno es obligatorio")
    @ApiModelProperty(notes = "Apellido paterno del familiar", required = true)
    private String apellidoPaterno;

    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    @ApiModelProperty(notes = "Apellido materno del familiar")
    private String apellidoMaterno;

    @Max(value = 2, message = "El valor máximo esperado es 2")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo genero es obligatorio")
    @ApiModelProperty(notes = "Identificador del genero del asegurado (1 - Femenino, 2 - Masculino)",
            required = true)
    private Long genero;

    @ApiModelProperty(notes = "Fecha de nacimiento utilizada para calculo de edad actuarial.", example = "2001-05-06")
    @Past(message = "Debe ingresar una fecha inferior a hoy")
    @NotNull(message = "El campo fechaNacimiento es obligatorio")
    @JsonFormat(pattern = "yyyy-MM-dd", lenient = OptBoolean.FALSE)
    @JsonDeserialize(using = JsonDateDeserializer.class)
    private Date fechaNacimiento;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @NotNull(message = "El campo parentesco es obligatorio")
    @ApiModelProperty(notes = "Identificador del parentesco", required = true)
    private Long parentesco;

}
