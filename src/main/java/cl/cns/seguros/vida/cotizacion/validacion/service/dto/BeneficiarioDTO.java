/*
 * Holds one beneficiary of a life insurance quote and declares the Bean Validation rules a
 * validator applies to it, reporting each violation with the Spanish message on its annotation.
 * Lombok generates getters, setters, equals, hashCode and toString, and the chained setters return
 * the instance, so a beneficiary can be built in one expression. Apart from @NotNull and
 * @NotBlank, the constraints accept null, so optional fields may be left out. The three percentage
 * fields allow at most three integer digits and one decimal: 100.5 passes, while 12.55 and 1000
 * fail. Of the three, only indemnizacion is required.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import cl.cns.seguros.vida.cotizacion.validacion.service.JsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Past;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BeneficiarioDTO {

    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    @NotBlank(message = "El campo nombres es obligatorio")
    private String nombres;

    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    @NotBlank(message = "El campo apellidoPaterno es obligatorio")
    private String apellidoPaterno;

    /**
     * Optional; when present, only the 50-character limit is checked.
     */
    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    private String apellidoMaterno;

    /**
     * JsonDateDeserializer parses the value, and the resulting date must fall before the moment
     * validation runs.
     */
    @Past(message = "Debe ingresar una fecha inferior a hoy")
    @NotNull(message = "Para cada beneficiario se debe entregar la fecha de nacimiento")
    @JsonFormat(pattern="yyyy-MM-dd",lenient = OptBoolean.FALSE)
    @JsonDeserialize(using = JsonDateDeserializer.class)
    private Date fechaNacimiento;

    @NotNull(message = "Identificador del genero. 1 Femenino 2 Masculino")
    @Max(value = 2, message = "El valor máximo esperado es 2")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Integer genero;

    /**
     * The pattern needs one or more digits, a hyphen and one check character that is a digit or
     * k/K. With the 11-character cap, that leaves at most 9 digits: "12345678-K" (10 characters)
     * passes, while "12.345.678-K" fails the pattern.
     */
    @NotBlank(message = "El campo rutBeneificario es obligatorio")
    @Pattern(regexp = "^[0-9]+-[0-9kK]{1}$", message = "El rut ingresado no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)")
    @Size(max = 11, message = "El rut no puede tener más de 11 caracteres.")
    private String rutBeneficiario;

    /**
     * Optional; when given, it must be a whole number from 0 to 99999.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 0, message = "El valor mínimo esperado es 1")
    private Long relacionAsegurado;

    //% de indemnización
    @Digits(integer = 3, fraction = 1, message = "Se permite máximo 3 digitos y 1 decimal")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    @NotNull(message = "El campo indemnizacion es obligatorio")
    private BigDecimal indemnizacion;

    // %Indemnización (Pago inmediato)
    @Digits(integer = 3, fraction = 1, message = "Se permite máximo 3 digitos y 1 decimal")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private BigDecimal pagoInmediato;

    // %Indemnización (Pago en renta)
    @Digits(integer = 3, fraction = 1, message = "Se permite máximo 3 digitos y 1 decimal")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private BigDecimal pagoRenta;

    /**
     * Like anioPagoRenta, it accepts 0 to 99999, while periodicidadRenta below starts at 1.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private Long inicioPagoRenta;

    /**
     * A periodicity of 0 is rejected, but a null value passes.
     */
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Long periodicidadRenta;

    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private Long anioPagoRenta;

    @Valid
    private DireccionDTO direccion;

}
