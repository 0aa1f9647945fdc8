/*
 * Carries one family-group member's data back to callers; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;

import lombok.Data;

import java.util.Date;

@Data
public class ValidarGrupoFamiliarOutput {
	
	private String rut;
	private String digito;
	private String nombres;
	private String apellidoMaterno;
	private String apellidoPaterno;
	/**
	 * Read and written as yyyy-MM-dd; lenient false makes Jackson reject out-of-range parts such
	 * as month 13.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", lenient = OptBoolean.FALSE)
	private Date fechaNacimiento;
	private Long genero;
	private Long parentesco;
	private String descParentesco;
}
