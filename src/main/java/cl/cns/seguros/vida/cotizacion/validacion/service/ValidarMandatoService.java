/*
 * Validates a payment-mandate request in two stages and returns a normalized copy with catalogue
 * descriptions. The first stage branches on medioPago.viaPago (1 PAC, 2 PAT, 3 payroll deduction
 * for APV-category products, 9 and 10 OneClick debit and credit). It checks that the fields each
 * type needs are present and asks the configuration service to validate a payroll agreement. The
 * second stage fetches mandate catalogues for codigoRamo, codigoProducto and codigoModulo and
 * resolves each submitted id while filling the output, so an unknown id fails there. The
 * onboarding product fetched at the start drives the APV test in both stages.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosMandatoClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ValidarConvenioClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarMandatoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarMandatoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarMandatoService {
    /**
     * Supplies both the payroll agreement validation and the mandate parameter catalogues used in
     * the second stage.
     */
    @Autowired
    private ConfiguracionClient configuracionClient;
    /**
     * Supplies the onboarding product whose category decides whether payroll deduction is allowed.
     */
    @Autowired
    private OdFormClient odFormClient;
    @Autowired
    private ProductosOnboardingUtils productosOnboardingUtils;
    private static final Logger log = LoggerFactory.getLogger(ValidarMandatoService.class);
    private static final String CHECK_INPUT = "Checking input: ";
    /**
     * Prefix for the "value is not valid for field" messages; the rejected value is appended right
     * after it.
     */
    private static final String EL_VALOR = "El valor ";

    /**
     * Throws BusinessClientException at the first failed check, so each request reports one
     * message; output fields that belong to another payment type are set to null rather than
     * echoed.
     */
    public ValidarMandatoOutput validarMandato(ValidarMandatoInput input) {
        log.info("Iniciando ----> validarMandato");
        log.info(CHECK_INPUT + input.toString());
        // Stays null unless the APV payroll branch runs; the convenio name and RUT in the output
        // are read from it under the same condition, so both tests must stay identical.
        ValidarConvenioClientOutput validarConvenioClientOutput = null;
        // Fetched before branching because the APV category test is needed both in the payroll
        // branch and when filling the convenio fields.
        ProductoRecibido productoRecibido = this.odFormClient.obtenerProductoOnboarding(input.getCodigoProducto());
        if (input.getMedioPago().getViaPago().equals(1L)) {
            log.info("Es pago por convenio PAC");
            // Each branch checks only presence; whether bank, account type, card type and day are
            // known values is checked later against the mandate catalogues.
            if (input.getMedioPago().getBanco() == null) {
                throw new BusinessClientException("El campo mandato.banco es obligatorio para medio de pago PAC");
            }

            if (input.getMedioPago().getTipoCuenta() == null) {
                throw new BusinessClientException("El campo mandato.tipoCuenta es obligatorio para medio de pago PAC");
            }

            // A blank string counts as missing, since the output keeps only the trimmed value.
            if (input.getMedioPago().getNumeroCuenta() == null || input.getMedioPago().getNumeroCuenta().trim().isEmpty()) {
                throw new BusinessClientException("El campo mandato.numeroCuenta es obligatorio para medio de pago PAC");
            }

            if (input.getMedioPago().getNumeroMandato() == null || input.getMedioPago().getNumeroMandato().trim().isEmpty()) {
                throw new BusinessClientException("El campo mandato.numeroMandato es obligatorio para medio de pago PAC");
            }

            if (input.getMedioPago().getDiaCobro() == null) {
                throw new BusinessClientException("El campo mandato.diaCobro es obligatorio para medio de pago PAC");
            }
        } else {
            log.info("Es pago por convenio PAT");
            if (input.getMedioPago().getViaPago().equals(2L)) {
                if (input.getMedioPago().getBanco() == null) {
                    throw new BusinessClientException("El campo mandato.banco es obligatorio para medio de pago PAT");
                }

                // PAT replaces the PAC account type and account number with card type, card number
                // and expiry; bank, mandate number and day are required for both.
                if (input.getMedioPago().getTipoTarjeta() == null) {
                    throw new BusinessClientException("El campo mandato.tipoTarjeta es obligatorio para medio de pago PAT");
                }

                if (input.getMedioPago().getNumeroTarjeta() == null || input.getMedioPago().getNumeroTarjeta().trim().isEmpty()) {
                    throw new BusinessClientException("El campo mandato.numeroTarjeta es obligatorio para medio de pago PAT");
                }

                if (input.getMedioPago().getFinVigencia() == null) {
                    throw new BusinessClientException("El campo mandato.finVigencia es obligatorio para medio de pago PAT");
                }

                if (input.getMedioPago().getNumeroMandato() == null || input.getMedioPago().getNumeroMandato().trim().isEmpty()) {
                    throw new BusinessClientException("El campo mandato.numeroMandato es obligatorio para medio de pago PAT");
                }

                if (input.getMedioPago().getDiaCobro() == null) {
                    throw new BusinessClientException("El campo mandato.diaCobro es obligatorio para medio de pago PAT");
                }
            } else {
                log.info("Es descuento por Planilla");
                // Payroll deduction is accepted only for APV-category products; viaPago 3 on any
                // other product falls through, is neither 9 nor 10, and fails with the invalid
                // mandato.viaPago message.
                if (input.getMedioPago().getViaPago().equals(3L) && ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV)) {
                    if (input.getMedioPago().getConvenio() == null) {
                        throw new BusinessClientException("El campo mandato.convenio es obligatorio para medio de pago descuento por planillas");
                    }

                    // The configuration service decides whether the agreement is valid; when it is
                    // not, its own mensaje becomes the error text.
                    validarConvenioClientOutput = this.configuracionClient.validarConvenio(input.getMedioPago().getConvenio());
                    if (!validarConvenioClientOutput.isResultado()) {
                        throw new BusinessClientException(validarConvenioClientOutput.getMensaje());
                    }
                } else {
                    log.info("Es pago OneClick Debito");
                    if (input.getMedioPago().getViaPago().equals(9L)) {
                        if (input.getMedioPago().getDiaCobro() == null) {
                            throw new BusinessClientException("El campo mandato.diaCobro es obligatorio para medio de pago one click débito");
                        }

                        // Example: diaCobro 5 or 20 passes and 15 fails; these OneClick days are
                        // fixed in code rather than read from the diasCobro catalogue.
                        if (input.getMedioPago().getDiaCobro() != 5 && input.getMedioPago().getDiaCobro() != 20) {
                            throw new BusinessClientException("El día de cobro para medio de pago oneclick débito debe ser 5 ó 20");
                        }
                    } else {
                        log.info("Es pago OneClick Credito");
                        // Every viaPago that reached this point without being 1, 2, APV 3 or 9 is
                        // rejected here.
                        if (!input.getMedioPago().getViaPago().equals(10L)) {
                            throw new BusinessClientException(EL_VALOR + input.getMedioPago().getViaPago() + " no es válido para el campo mandato.viaPago");
                        }

                        if (input.getMedioPago().getDiaCobro() == null) {
                            throw new BusinessClientException("El campo mandato.diaCobro es obligatorio para medio de pago one click crédito");
                        }

                        // OneClick credit allows day 20 only, unlike debit, which also allows 5.
                        if (input.getMedioPago().getDiaCobro() != 20) {
                            throw new BusinessClientException("El día de cobro para medio de pago oneclick crédito debe ser 20");
                        }
                    }
                }
            }
        }

        // Called only after the first stage has passed, so a request with a missing field fails
        // without this remote call.
        DatosMandatoClientOutput parametrosMandato = this.configuracionClient.obtenerDatosMandato(input.getCodigoRamo(), input.getCodigoProducto(), input.getCodigoModulo());
        log.info("Los parametros del Mandato son: " + parametrosMandato.toString());


        // Setters run in chain order, so when several ids are unknown the error names the first of
        // viaPago, banco, tipoCuenta, tipoTarjeta, diaCobro. The viaPago description is fixed text
        // for 9 and 10 and otherwise comes from the viasPago catalogue, upper-cased.
        ValidarMandatoOutput output = new ValidarMandatoOutput()
                .setDescViaPago(input.getMedioPago().getViaPago().equals(9L) ? "OneClick Débito" : (input.getMedioPago().getViaPago().equals(10L) ? "OneClick Crédito" : parametrosMandato.getViasPago().stream().filter((p) -> {
                    return p.getId().equals(input.getMedioPago().getViaPago());
                }).findFirst().orElseThrow(() -> {
                    // Reached when viaPago passed the first stage but has no entry in the viasPago
                    // catalogue.
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getViaPago() + " no es válido para el campo mandato.viaPago");
                }).getDescripcion().toUpperCase()))
                .setViaPago(input.getMedioPago().getViaPago())
                .setDescBanco(input.getMedioPago().getViaPago().equals(1L) ? parametrosMandato.getBancosPAC().stream().filter((p) -> {
                    // The bank id is matched against bancosPAC for PAC and against bancosPAT for
                    // PAT, so one id can be valid for one type and unknown for the other; other
                    // types get null for both bank fields.
                    return p.getId().equals(input.getMedioPago().getBanco());
                }).findFirst().orElseThrow(() -> {
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getBanco() + " no es válido para el campo mandato.banco");
                }).getDescripcion().toUpperCase() : (input.getMedioPago().getViaPago().equals(2L) ? parametrosMandato.getBancosPAT().stream().filter((p) -> {
                    return p.getId().equals(input.getMedioPago().getBanco());
                }).findFirst().orElseThrow(() -> {
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getBanco() + " no es válido para el campo mandato.banco");
                }).getDescripcion().toUpperCase() : null))
                .setBanco(!input.getMedioPago().getViaPago().equals(1L) && !input.getMedioPago().getViaPago().equals(2L) ? null : input.getMedioPago().getBanco())
                .setDescTipoCuenta(input.getMedioPago().getViaPago().equals(1L) ? parametrosMandato.getTiposCuenta().stream().filter((p) -> {
                    // Account type is resolved only for PAC; for every other type both the
                    // description and the id are null.
                    return p.getId().equals(input.getMedioPago().getTipoCuenta());
                }).findFirst().orElseThrow(() -> {
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getTipoCuenta() + " no es válido para el campo mandato.tipoCuenta");
                }).getDescripcion().toUpperCase() : null)
                .setTipoCuenta(input.getMedioPago().getViaPago().equals(1L) ? input.getMedioPago().getTipoCuenta() : null)
                .setDescTipoTarjeta(input.getMedioPago().getViaPago().equals(2L) ? parametrosMandato.getTiposTarjeta().stream().filter((p) -> {
                    // Card type is resolved only for PAT. Account, card and mandate numbers that
                    // follow are stored trimmed and upper-cased, and the first stage already
                    // ensured they are non-null for their type.
                    return p.getId().equals(input.getMedioPago().getTipoTarjeta());
                }).findFirst().orElseThrow(() -> {
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getTipoTarjeta() + " no es válido para el campo mandato.tipoTarjeta");
                }).getDescripcion().toUpperCase() : null)
                .setTipoTarjeta(input.getMedioPago().getViaPago().equals(2L) ? input.getMedioPago().getTipoTarjeta() : null)
                .setNumeroCuenta(input.getMedioPago().getViaPago().equals(1L) ? input.getMedioPago().getNumeroCuenta().trim().toUpperCase() : null)
                .setNumeroTarjeta(input.getMedioPago().getViaPago().equals(2L) ? input.getMedioPago().getNumeroTarjeta().trim().toUpperCase() : null)
                .setFinVigencia(input.getMedioPago().getViaPago().equals(2L) ? input.getMedioPago().getFinVigencia() : null)
                .setNumeroMandato(!input.getMedioPago().getViaPago().equals(1L) && !input.getMedioPago().getViaPago().equals(2L) ? null : input.getMedioPago().getNumeroMandato().trim().toUpperCase())
                .setDiaCobro(!input.getMedioPago().getViaPago().equals(9L) && !input.getMedioPago().getViaPago().equals(10L) ? (!input.getMedioPago().getViaPago().equals(1L) && !input.getMedioPago().getViaPago().equals(2L) ? null : parametrosMandato.getDiasCobro().stream().filter((p) -> {
                    // For PAC and PAT the submitted day must appear in the diasCobro catalogue;
                    // OneClick days, already limited by the first stage, are copied unchanged, and
                    // payroll deduction gets null. Example: PAC with diaCobro 10 and diasCobro [5,
                    // 20] throws here.
                    return p.equals(input.getMedioPago().getDiaCobro());
                }).findFirst().orElseThrow(() -> {
                    return new BusinessClientException(EL_VALOR + input.getMedioPago().getDiaCobro() + " no es válido para el campo mandato.diaCobro");
                })) : input.getMedioPago().getDiaCobro())
                .setConvenio(
                        ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) && input.getMedioPago().getViaPago().equals(3L) ? input.getMedioPago().getConvenio() : null
                )
                .setNombreConvenio(
                        ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) && input.getMedioPago().getViaPago().equals(3L) ? Objects.requireNonNull(validarConvenioClientOutput).getNombre().toUpperCase() : null)
                .setRutConvenio(ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) && input.getMedioPago().getViaPago().equals(3L) ? Objects.requireNonNull(validarConvenioClientOutput).getRut().toUpperCase() : null);
        // The convenio number, name and RUT above are filled only for viaPago 3 on an APV product,
        // the same condition under which validarConvenioClientOutput was assigned, so
        // requireNonNull does not fire on that path.
        return output;
    }
}
