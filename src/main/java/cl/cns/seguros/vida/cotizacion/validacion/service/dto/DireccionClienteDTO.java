/*
 * Holds the client's address and contact data for a quote, with each field checked by Bean
 * Validation annotations whose failure messages are in Spanish. Required fields pair @NotNull or
 * @NotBlank with range, length or format checks. Optional fields carry only range, length or
 * format checks, which pass on null, so an absent optional value is accepted. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class DireccionClienteDTO {

    @NotNull(message = "El campo envioPoliza es obligatorio")
    @ApiModelProperty(notes = "Envio Poliza", required = true)
    private Boolean envioPoliza;

    /**
     * Like region, ciudad and comuna, this must be a code from 1 to 99999, so 0 or negative values
     * fail.
     */
    @NotNull(message = "El campo tipoDireccion es obligatorio")
    @ApiModelProperty(notes = "Identificador del tipo de direccion", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long tipoDireccion;

    @NotNull(message = "El campo region es obligatorio")
    @ApiModelProperty(notes = "Identificador de la region", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long region;

    @NotNull(message = "El campo ciudad es obligatorio")
    @ApiModelProperty(notes = "Identificador de la ciudad", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long ciudad;

    @NotNull(message = "El campo comuna es obligatorio")
    @ApiModelProperty(notes = "Identificador de la comuna", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long comuna;

    @NotBlank(message = "El campo calle es obligatorio")
    @ApiModelProperty(notes = "Nombre de la calle", required = true)
    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    private String calle;

    @NotNull(message = "El campo numeroCalle es obligatorio")
    @ApiModelProperty(notes = "Número de calle", required = true)
    @Digits(
            integer = 10,
            fraction = 0,
            message = "El campo numeroCalle admite un máximo de 10 caracteres")
    @Min(value = 0, message = "El valor mínimo esperado es 0")
    private Long numeroCalle;

    /**
     * Validation accepts null here because only the range is checked; the required flag affects
     * only the API documentation.
     */
    @ApiModelProperty(notes = "Tipo de vivienda", required = true)
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long tipoVivienda;

    @ApiModelProperty(notes = "Número de Casa/Depto")
    @Size(max = 10, message = "El valor no puede contener más de 10 caracteres")
    private String numeroCasa;

    @ApiModelProperty(notes = "Complemento de vivienda")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long complementoVivienda;

    @ApiModelProperty(notes = "Nombre de condominio o villa")
    @Size(max = 50, message = "El valor no puede contener más de 50 caracteres")
    private String condominioVilla;

    @NotBlank(message = "El campo email es obligatorio")
    @Size(max = 100, message = "El valor no puede contener más de 100 caracteres")
    @Length(max = 100, message = "El valor no puede contener más de 100 carácteres")
    @Pattern(
            regexp = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$",
            message = "El email ingresado no cumple con el formato esperado. (Ejemplo usuario@dominio.example)")
    @ApiModelProperty(notes = "Email", required = true)
    private String email;

    /**
     * The value must be exactly 8 characters long. Only the count is checked, not whether they are
     * digits, so 12345678 and abcdefgh both pass.
     */
    @NotBlank(message = "El campo telefonoCelular es obligatorio")
    @ApiModelProperty(notes = "Numero de telefono celular", required = true)
    @Length(max = 8, min = 8, message = "El número celular debe tener 8 digitos")
    private String telefonoCelular;

    @ApiModelProperty(notes = "Codigo de area del telefono opcional")
    @Min(value = 1, message = "El valor mínimo esperado es 1")
    @Max(value = 99999, message = "El valor máximo esperado es 99999")
    private Long codigoTelefono;

    /**
     * Only a maximum of 8 characters is enforced, so shorter strings and null pass.
     */
    @ApiModelProperty(notes = "Numero de telefono opcional")
    @Length(max = 8, message = "El número celular debe tener 8 digitos")
    private String telefonoOpcional;
}
