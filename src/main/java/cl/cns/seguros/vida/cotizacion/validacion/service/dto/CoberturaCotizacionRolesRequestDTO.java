/*
 * Describes one covered person under a coverage: birth date, role, capital, sex, permanence age
 * and period, and smoker flag. These constraints run when the enclosing coverage request is
 * validated, because its roles list is marked @Valid.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.service.JsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Past;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@ApiModel(description = "Contiene información de los roles de una cobertura cobertura")
@Data @NoArgsConstructor @AllArgsConstructor
@Accessors(chain = true)
public class CoberturaCotizacionRolesRequestDTO implements Serializable {
	@ApiModelProperty(notes = "Fecha de nacimiento utilizada para calculo de edad actuarial.", example = "2001-05-06")
	@Past(message = "Debe ingresar una fecha inferior a hoy")
	@NotNull(message = "Para cada cobertura debe entregar la fecha de nacimiento del beneficiario")
	@JsonFormat(pattern = "yyyy-MM-dd", lenient = OptBoolean.FALSE)
	@JsonDeserialize(using = JsonDateDeserializer.class)
	private Date fechaNacimiento;

	@ApiModelProperty(notes = "Rol de la persona que será cubierta.", example = "2")
	@NotNull(message = "Debe indicar el rol del beneficiado de la cobertura. Ejemplo 2 que corresponde al asegurado titular.")
	@Min(value = 1, message = "Debe indicar rol mayor o igual a 1")
	@Digits(integer = 5, fraction = 0, message = "El rol debe tener máximo 5 dígitos")
	private Integer rol;

	@ApiModelProperty(notes = "Capital asegurado", example = "1000")
	@Min(value = 1, message = "Debe indicar capital mayor o igual a 1")
	@Digits(integer = 5, fraction = 2, message = "El capital debe tener máximo 5 dígitos y 2 decimales")
	private Double capital;

	/**
	 * Only 1 or 2 pass, and null is rejected.
	 */
	@ApiModelProperty(notes = "Sexo. 1=Femenino, 2=Masculino.", example = "1")
	@NotNull(message = "Debe indicar el sexo. 1=Femenino, 2=Masculino.")
	@Min(value = 1, message = "Debe indicar 1 para Femenino y 2 para Masculino.")
	@Max(value = 2, message = "Debe indicar 1 para Femenino y 2 para Masculino.")
	private Integer idSexo;

	@ApiModelProperty(notes = "Edad de permanencia de la cobertura.", example = "99")
	@NotNull(message = "Debe indicar la edad de permanencia.")
	@Min(value = 1, message = "Debe indicar edad mayor a 1")
	private Integer edadPermanencia;

	/**
	 * No constraint here ties this value to edadPermanencia. With the example values, 99 minus an
	 * actuarial age of 59 gives 40.
	 */
	@ApiModelProperty(notes = "Periodo de permanencia, debe ser igual a edadPermanencia-edadActuarial.", example = "40")
	@NotNull(message = "Debe indicar el periodo  de permanencia.")
	@Min(value = 1, message = "Debe indicar periodo mayor a 1")
	private Integer peridoCobertura;

	@ApiModelProperty(notes = "Indicador si es o no fumador. 1=Fumador, 2=No Fumador. No es obligatorio para algunos productos.", example = "1")
	@Min(value = 1, message = "Debe indicar  1 para fumador, 2 para no fumador")
	@Max(value = 2, message = "Debe indicar  1 para fumador, 2 para no fumador")
	private Integer idFumador;

}
