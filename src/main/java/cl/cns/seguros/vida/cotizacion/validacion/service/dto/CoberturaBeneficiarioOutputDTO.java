/*
 * Carries one beneficiary's coverage data as an output object, with personal details, payout
 * amounts and schedule, address and contact fields, where most coded values sit beside a text
 * description. Lombok generates its accessors, equality and string form, and Jackson handles the
 * date field.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.OptBoolean;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class CoberturaBeneficiarioOutputDTO {

    private String nombres;
    private String apellidoPaterno;
    private String apellidoMaterno;
    private Long relacionAsegurado;
    private String descRelacionAsegurado;
    private Integer genero;
    private String descGenero;
    /**
     * With lenient false, deserialization rejects out-of-range dates such as 2023-02-30 instead of
     * rolling them into the next month.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", lenient = OptBoolean.FALSE)
    private Date fechaNacimiento;
    private String rut;
    private String digito;
    private BigDecimal indenmizacion;
    private BigDecimal pagoInmediato;
    private BigDecimal pagoRenta;
    private Long anioPagoRenta;
    private Long inicioPagoRenta;
    private String descPeriodicidadRenta;
    private Long periodicidadRenta;
    private String descRegion;
    private Long region;
    private String descCiudad;
    private Long ciudad;
    private String descComuna;
    private Long comuna;
    private String villaPoblacion;
    private String calle;
    private Long numeroCalle;
    private String numeroDepto;
    private Integer piso;
    private String email;
    private Long telefonoCelular;
}
