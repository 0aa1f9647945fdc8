/*
 * Checks a projected annual premium against the product's configured minimum premium and against
 * the reference and optional comparison premiums in the request. It resolves the product through
 * the configuration service, then its onboarding data, and skips every check for products whose
 * category is traditional life and whose digital attribute is false. A failed check or missing
 * configuration ends in an exception, and every returned output has resultado true with a message.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaMinimaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPrimaProyectadaInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPrimaProyectadaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ElementoNoExisteException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarPrimaProyectadaService {
    @Autowired
    private ConfiguracionClient configuracionClient;
    @Autowired
    private OdFormClient odFormClient;
    @Autowired
    private ProductosOnboardingUtils productosOnboardingUtils;
    private static final Logger log = LoggerFactory.getLogger(ValidarPrimaProyectadaService.class);
    private static final String CHECK_INPUT = "Checking input: ";

    /**
     * Failures are thrown, not returned: ElementoNoExisteException when the product or its minimum
     * premium is not configured, BusinessClientException when the projected premium is too low.
     */
    public ValidarPrimaProyectadaOutput validarPrimaProyectada(ValidarPrimaProyectadaInput validarPrimaProyectadaInput) {
        log.info("Iniciando ----> validarPrimaProyectada");
        log.info(CHECK_INPUT + validarPrimaProyectadaInput.toString());
        ValidarPrimaProyectadaOutput output = new ValidarPrimaProyectadaOutput();
        // A null product means nothing is configured for this code, module and ramo, and nothing
        // further is fetched.
        ProductoDTO producto = this.configuracionClient.obtenerProducto(validarPrimaProyectadaInput.getCodigoProducto(), validarPrimaProyectadaInput.getModulo(), validarPrimaProyectadaInput.getRamo());
        if (producto == null) {
            throw new ElementoNoExisteException("El producto " + validarPrimaProyectadaInput.getCodigoProducto() + " no se encuentra implementado");
        } else {
            // The onboarding lookup is keyed by the product code from the configuration record,
            // not the code in the request.
            ProductoRecibido productoRecibido = this.odFormClient.obtenerProductoOnboarding(producto.getProducto());
            // Both attributes must match; a traditional-life product whose digital attribute is
            // not false still goes through the premium checks.
            if (ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) && ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_DIGITAL, Constante.FALSE_VALOR)) {
                output.setMensaje("El producto vida futura no posee prima proyectada");
                output.setResultado(true);
                return output;
            }

            PrimaMinimaDTO primaMinimaDTO = this.configuracionClient.obtenerPrimaMinima(validarPrimaProyectadaInput.getCodigoProducto(), validarPrimaProyectadaInput.getModulo(), validarPrimaProyectadaInput.getRamo());
            // A minimum-premium record without a value is treated the same as a missing record.
            if (primaMinimaDTO != null && primaMinimaDTO.getValor() != null) {
                BigDecimal primaMinima = primaMinimaDTO.getValor();
                // Checks run in the order minimum, reference, comparison, and the first failure
                // wins. Example: minimum 100, reference 150, projected 120 passes the minimum and
                // fails on the reference; equal amounts pass, since only compareTo below zero
                // fails.
                if (validarPrimaProyectadaInput.getPrimaProyectadaAnual().compareTo(primaMinima) < 0) {
                    throw new BusinessClientException("La prima proyectada anual debe ser mayor o igual a la prima mínima: " + primaMinima);
                } else if (validarPrimaProyectadaInput.getPrimaProyectadaAnual().compareTo(validarPrimaProyectadaInput.getPrimaReferencialAnual()) < 0) {
                    throw new BusinessClientException("La prima proyectada anual debe ser mayor o igual a la prima referencial anual: " + validarPrimaProyectadaInput.getPrimaReferencialAnual());
                } else {
                    log.info("La prima proyectada Anual es: " + validarPrimaProyectadaInput.getPrimaProyectadaAnual());
                    // The comparison premium is optional, and when it is null this check is
                    // skipped.
                    if (validarPrimaProyectadaInput.getPrimaComparativaAnual() != null && validarPrimaProyectadaInput.getPrimaProyectadaAnual().compareTo(validarPrimaProyectadaInput.getPrimaComparativaAnual()) < 0) {
                        throw new BusinessClientException("La prima proyectada anual debe ser mayor o igual a la prima comparativa anual: " + validarPrimaProyectadaInput.getPrimaComparativaAnual());
                    } else {
                        output.setMensaje("La prima proyectada anual es válida");
                        output.setResultado(true);
                        return output;
                    }
                }
            } else {
                throw new ElementoNoExisteException("No se ha encontrado la prima minima del producto " + validarPrimaProyectadaInput.getCodigoProducto());
            }
        }
    }
}
