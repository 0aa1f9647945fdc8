/*
 * Holds address input checked by Bean Validation: the constraints apply only when a validator runs
 * on the object, and each violated constraint reports its own message. Lombok generates accessors
 * and chained setters.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Clase usada para transportar los datos de la dirección del asegurado
 */
@Data
@Accessors(chain = true)
public class DireccionDTO {

    @NotNull(message = "El campo region es obligatorio")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Long region;

    @NotNull(message = "El campo ciudad es obligatorio")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Long ciudad;

    @NotNull(message = "El campo comuna es obligatorio")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    private Long comuna;

    @Length(max = 50, message = "El valor no puede contener más de 50 carácteres")
    private String villaPoblacion;

    @Length(max = 50, message = "El valor no puede contener más de 50 carácteres")
    @NotBlank(message = "El campo calle es obligatorio")
    private String calle;

    @Digits(integer = 10, fraction = 0, message = "El campo numeroCalle admite un máximo de 10 caracteres")
    @NotNull(message = "El campo numeroCalle es obligatorio")
    private Long numeroCalle;

    @Length(max = 10, message = "El valor no puede contener más de 10 carácteres")
    private String numeroDepto;

    /**
     * Optional; when given it must be from 1 to 100.
     */
    @Max(value = 100, message = "El máximo valor esperado es 100")
    @Min(value = 1, message = "El mínimo valor esperado es 1")
    private Integer piso;

    @Length(max = 100, message = "El valor no puede contener más de 100 carácteres")
    @Pattern(regexp = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", message = "El email ingresado no cumple con el formato esperado. (Ejemplo usuario@correo.example)")
    private String email;

    /**
     * Optional; when present it may have at most eight integer digits, so 912345678 fails.
     */
    @Digits(integer = 8, fraction = 0, message = "El campo telefonoCelular admite un máximo de 8 caracteres")
    private Long telefonoCelular;

}
