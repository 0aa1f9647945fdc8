/*
 * Carries the result of validating a proposal as plain data: sale location and code with
 * descriptions, tax regime, payment frequency and factor, premium figures, clients, mandate,
 * coverages, family group and fund.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chained accessors make
 * each setter return this, so calls can be strung together as setX(a).setY(b).
 */
@Data
@Accessors(chain = true)
public class ValidarPropuestaOutput {
    /**
     * Every field is a boxed or reference type, so each stays null until set and readers must
     * allow for null.
     */
    private Double factorFormaPago;
    private String rutEjecutivo;
    private Long ciudadVenta;
    private String descCiudadVenta;
    private Long codigoVenta;
    private String descCodigoVenta;
    private String observacion;
    private String descRegimenTributario;
    private Long regimenTributario;
    private String descFrecuenciaPago;
    private Long frecuenciaPago;
    private Double descuento;
    private Double primaApertura;
    private Long periodosCobertura;
    private Long tipoDuracionSeguro;
    private Integer pagoPrima;
    private Long tipoDuracionPago;
    private FondoInversionOutputDTO fondoInversion;
    private List<ValidarAseguradoOutput> clientes;
    private ValidarMandatoOutput mandato;
    private List<PropuestaCoberturaOutput> coberturas;
    private Double primaReferencial;
    private Double primaReferencialFormaPago;
    private Long primaReferencialPesos;
    private Double primaProyectada;
    private Double primaProyectadaFormaPago;
    private Long primaProyectadaPesos;
    private List<ValidarGrupoFamiliarOutput> grupoFamiliar;
    private Double unidadCNS;
}
