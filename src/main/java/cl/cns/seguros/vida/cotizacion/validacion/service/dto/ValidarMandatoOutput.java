/*
 * Result of a mandate validation, pairing each payment code (via, bank, account type, card type)
 * with its description, plus mandate, billing-day and agreement details; setters chain.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class ValidarMandatoOutput {

	private String descViaPago;
	private Long viaPago;
	private String descBanco;
	private Long banco;
	private String descTipoCuenta;
	private Long tipoCuenta;
	private String descTipoTarjeta;
	private Long tipoTarjeta;
	private String numeroCuenta;
	private String numeroTarjeta;
	/**
	 * Written as a month/two-digit-year string, so the day and time are dropped on output.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern="MM/yy")
	private Date finVigencia;
	private String numeroMandato;
	private Integer diaCobro;
	private Long convenio;
	private String nombreConvenio;
	private String rutConvenio;

}
