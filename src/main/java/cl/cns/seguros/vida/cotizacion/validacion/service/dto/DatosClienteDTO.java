/*
 * Carries a client's personal data inside a quotation-validation request: Jackson binds the JSON
 * body into these fields, Bean Validation checks the annotated ranges and required fields and
 * reports the Spanish messages, and Lombok generates getters, setters that return this for
 * chaining, and an equals and hashCode over every field. The two-argument equals at the end is a
 * separate overload that callers must invoke explicitly to compare client records on identity and
 * profile data only.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.service.JsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Past;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DatosClienteDTO {

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@ApiModelProperty(notes = "Identificador de la relacion con el asegurado")
	private Long relacionAsegurado;

	/**
	 * These three flags carry no constraints, so null, true and false are all accepted.
	 */
	@ApiModelProperty(notes = "Estadounidense")
	private Boolean estadounidense;

	@ApiModelProperty(notes = "Ciudadano norteamericano")
	private Boolean ciudadanoNorteamericano;

	@ApiModelProperty(notes = "Unica Residencia")
	private Boolean unicaResidencia;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@NotNull(message = "El campo rol es obligatorio")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@ApiModelProperty(notes = "Identificador del rol", required = true)
	private Long rol;

	/**
	 * The pattern checks only the shape, which is one or more digits, a hyphen, then a single
	 * digit or k/K; 12345678-5 has 10 characters and passes, while 12345678-55 fails the pattern.
	 */
	@Size(max = 11, message = "El valor no puede contener más de 11 caracteres")
	@NotBlank(message = "El campo rut es obligatorio")
	@Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 12345678-5)")
	@ApiModelProperty(notes = "Rut del cliente con digito verificador", required = true)
	private String rut;

	@Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
	@NotBlank(message = "El campo nombres es obligatorio")
	@ApiModelProperty(notes = "Nombres del cliente", required = true)
	private String nombres;

	@Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
	@NotBlank(message = "El campo apellidoPaterno es obligatorio")
	@ApiModelProperty(notes = "Apellido paterno del cliente", required = true)
	private String apellidoPaterno;

	@Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
	@ApiModelProperty(notes = "Apellido materno del cliente")
	private String apellidoMaterno;

	@Past(message = "El campo fecha de nacimiento debe tener una fecha inferior a hoy")
	@JsonFormat(pattern = "yyyy-MM-dd", lenient = OptBoolean.FALSE)
	@JsonDeserialize(using = JsonDateDeserializer.class)
	@NotNull(message = "El campo fechaNacimiento es obligatorio")
	@ApiModelProperty(notes = "Fecha de nacimiento del cliente", required = true)
	private Date fechaNacimiento;

	@NotNull(message = "El campo marcaPep es obligatorio")
	@ApiModelProperty(notes = "Marca pep", required = true)
	private Boolean marcaPep;

	/**
	 * Optional code restricted to 1, 2 or 3 when present.
	 */
	@Max(value = 3, message = "El valor máximo esperado es 3")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@ApiModelProperty(notes = "Identificador del fumador (1 Fuma, 2 No Fuma, 3 No Informado)")
	private Integer fumador;

	/**
	 * Only 1 and 2 pass; 0 or 3 fail with the matching message.
	 */
	@Max(value = 2, message = "El valor máximo esperado es 2")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo genero es obligatorio")
	@ApiModelProperty(notes = "Identificador del genero", required = true)
	private Long genero;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo nacionalidad es obligatorio")
	@ApiModelProperty(notes = "Identificador de la nacionalidad", required = true)
	private Long nacionalidad;

	/**
	 * Like relacionAsegurado, null passes and only supplied values are range checked.
	 */
	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@ApiModelProperty(notes = "Identificador del pais de residencia")
	private Long paisResidencia;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@ApiModelProperty(notes = "Identificador de la profesion", required = true)
	private Long profesion;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo actividadEconomica es obligatorio")
	@ApiModelProperty(notes = "Identificador de la actividad economica")
	private Long actividadEconomica;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo estadoCivil es obligatorio")
	@ApiModelProperty(notes = "Identificador del estado civil", required = true)
	private Long estadoCivil;

	@Max(value = 99999, message = "El valor máximo esperado es 99999")
	@Min(value = 1, message = "El valor mínimo esperado es 1")
	@NotNull(message = "El campo tipoTrabajador es obligatorio")
	@ApiModelProperty(notes = "Identificador del tipo trabajador", required = true)
	private Long tipoTrabajador;

	@NotEmpty(message = "El campo direcciones es obligatorio")
	@Valid
	private List<DireccionClienteDTO> direcciones;

	// Compara los datos del cliente sin considerar relacionAsegurado, estadounidense,
	// ciudadanoNorteamericano, unicaResidencia, rol ni fumador; codigoProducto no se usa.
	public boolean equals(Object o, int codigoProducto) {
        // The same reference is equal at once, skipping the field comparisons.
        if (this == o)
            return true;
        // Uses getClass instead of instanceof, so an instance of a subclass is never equal to a
        // plain DatosClienteDTO.
        if (o == null || getClass() != o.getClass())
            return false;
        DatosClienteDTO that = (DatosClienteDTO) o;
        // Objects.equals counts two nulls as equal, Date fields match when they hold the same
        // millisecond instant, and direcciones uses List.equals, so the addresses must match
        // element by element in the same order.
        return 
            Objects.equals(rut, that.rut) &&
            Objects.equals(nombres, that.nombres) &&
            Objects.equals(apellidoPaterno, that.apellidoPaterno) &&
            Objects.equals(apellidoMaterno, that.apellidoMaterno) &&
            Objects.equals(fechaNacimiento, that.fechaNacimiento) &&
            Objects.equals(marcaPep, that.marcaPep) &&
            Objects.equals(genero, that.genero) &&
            Objects.equals(nacionalidad, that.nacionalidad) &&
            Objects.equals(paisResidencia, that.paisResidencia) &&
            Objects.equals(profesion, that.profesion) &&
            Objects.equals(actividadEconomica, that.actividadEconomica) &&
            Objects.equals(estadoCivil, that.estadoCivil) &&
            Objects.equals(tipoTrabajador, that.tipoTrabajador) &&
            Objects.equals(direcciones, that.direcciones);
    }
}
