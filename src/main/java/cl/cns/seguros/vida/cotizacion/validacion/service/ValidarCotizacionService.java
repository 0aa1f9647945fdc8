/*
 * Checks a quote against data fetched from the configuration, onboarding-form and business
 * services. validarCotizacion fetches the onboarding product once. It then applies, in turn, the
 * executive check, the payment frequency, the projected-premium rules, the death-capital limit
 * and, on request, the cover checks, and each later step is skipped once an error is set.
 * validarCoberturas walks the configured covers, each requested cover and role, the required
 * relations and the discount, in that order, and returns at the first failure.
 * obtenerParametrosValidacion reuses the executive and capital lookups to report limits rather
 * than judge a quote. No state is kept between calls beyond the injected collaborators.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ApiNegocioVidaClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaRolesDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.Permanencia;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PermanenciaInputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoIntermediarioOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RelacionCoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaCotizacionApvRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaCotizacionRolesRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ParametroValidacionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCoberturasResponseDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionResponseDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPrimaProyectadaInput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Valida la cabecera, las coberturas y el capital de fallecimiento de una cotización. El veredicto
 * va en resultado y mensaje, y la primera regla que no se cumple lo decide.
 */
@Service
public class ValidarCotizacionService {

    @Autowired
    private ConfiguracionClient configuracionClient;
    @Autowired
    private OdFormClient odFormClient;
    @Autowired
    private ApiNegocioVidaClient apiNegocioVidaClient;
    @Autowired
    private CapitalFallecimientoService capitalFallecimientoService;
    @Autowired
    private EdadActuarialService edadActuarialService;
    @Autowired
    private ValidarPrimaProyectadaService validarPrimaProyectadaService;

    private static final Logger log = LoggerFactory.getLogger(ValidarCotizacionService.class);
    private static final String CHECK_INPUT = "Checking input: ";
    /**
     * Value of CoberturaDTO.getObligatoria that marks a cover the request must include.
     */
    private static final String OBLIGATORIA = "S";
    /**
     * Relation type passed to obtenerRelacionCobertura to fetch the pairs where one cover-role
     * requires another.
     */
    private static final Integer TIPO_RELACION_NECESARIA = 1;

    /**
     * Always HTTP 200. Client failures and the premium rules' exceptions propagate; any other rule
     * that fails gives resultado false with its message.
     */
    public ResponseEntity<ValidarCotizacionResponseDTO> validarCotizacion(ValidarCotizacionRequestDTO datos, boolean validarCoberturas) {
        log.info("Iniciando ----> validarCotizacion");
        log.info(CHECK_INPUT + datos.toString());

        ValidarCotizacionResponseDTO response = new ValidarCotizacionResponseDTO();
        // Fetched before any rule runs and even when validarCoberturas is false, so the onboarding
        // service is called on every request. The same product is passed to the private overload
        // so it is not fetched twice.
        ProductoRecibido productoRecibido = odFormClient.obtenerProductoOnboarding(datos.getIdProducto());

        // The executive check runs first, so its message wins over every later rule. rutEjecutivo
        // must be non-null with digits before the hyphen, or the parse in validarEjecutivo throws.
        String error = validarEjecutivo(datos.getRutEjecutivo(), datos.getIdProducto(), datos.getModulo());

        // Skipped when no frequency is sent. Otherwise the frequency must equal the id of one
        // configured factor; for example, 12 passes against ids 1 and 12 but fails against ids 1
        // and 4.
        if (error == null && datos.getFrecuenciaPago() != null
                && configuracionClient.obtenerFrecuenciaPago(datos.getIdProducto(), datos.getModulo(), datos.getRamo()).getFactores().stream()
                .noneMatch(f -> datos.getFrecuenciaPago().equals(f.getId()))) {
            error = "La frecuencia de pago " + datos.getFrecuenciaPago() + " no es válida para el producto " + datos.getIdProducto();
        }

        // Runs only with no earlier error and a projected annual premium present. The call's
        // result is not read, so only what it throws can affect the outcome.
        if (error == null && datos.getPrimaProyectadaAnual() != null) {
            ValidarPrimaProyectadaInput prima = new ValidarPrimaProyectadaInput();
            prima.setPrimaProyectadaAnual(datos.getPrimaProyectadaAnual());
            prima.setPrimaReferencialAnual(datos.getPrimaReferencialAnual());
            prima.setPrimaComparativaAnual(datos.getPrimaComparativaAnual());
            prima.setCodigoProducto(datos.getIdProducto());
            prima.setModulo(datos.getModulo());
            prima.setRamo(datos.getRamo());
            validarPrimaProyectadaService.validarPrimaProyectada(prima);
        }

        // Gathers every role of every death cover in the request. This runs even when error is
        // already set, so coberturas and each matching cover's roles must be non-null.
        List<CoberturaCotizacionRolesRequestDTO> rolesFallecimiento = datos.getCoberturas().stream()
                .filter(c -> CapitalFallecimientoService.CODIGO_COBERTURA_FALLECIMIENTO.equals(c.getCodCobertura()))
                .flatMap(c -> c.getRoles().stream()).collect(Collectors.toList());
        if (error == null && !rolesFallecimiento.isEmpty()) {
            // A role without capital counts as zero; for example, capitals 1000, null and 500 give
            // solicitado 1500.0.
            double solicitado = rolesFallecimiento.stream().mapToDouble(r -> r.getCapital() != null ? r.getCapital() : 0.0).sum();
            // The capital figures are set on the response before the limit test, so a rejected
            // quote still reports them.
            CapitalAseguradoDTO capital = capitalFallecimientoService.validarCapitalAsegurado(datos.getRutTitular(), datos.getIdProducto(), datos.getModulo(), datos.getRamo());
            response.setCapitalFallecimientoExiste(BigDecimal.valueOf(capital.getSumaCapital()));
            response.setCapitalFallecimientoSolicitado(BigDecimal.valueOf(solicitado));
            response.setSumaCapitalesFallecimiento(response.getCapitalFallecimientoExiste().add(response.getCapitalFallecimientoSolicitado()));
            response.setMaximoSumaCapitales(BigDecimal.valueOf(capital.getSumaCapitalVenta()));
            // For example, existing 2000, requested 1500 and maximum 3000 give a sum of 3500 and a
            // capitalRestante of -500; the remaining value is allowed to go negative.
            response.setCapitalRestante(response.getMaximoSumaCapitales().subtract(response.getSumaCapitalesFallecimiento()));
            // The test uses maximoVenta, not the sumaCapitalVenta behind capitalRestante, and
            // compares only the requested amount. A negative capitalRestante on its own therefore
            // does not fail the quote.
            if (solicitado > capital.getMaximoVenta()) {
                error = "El capital de fallecimiento solicitado " + solicitado + " supera el máximo que puede cotizar el asegurado: " + capital.getMaximoVenta();
            }
        }

        // The cover check sets error only when it fails; a passing result leaves error null.
        if (error == null && validarCoberturas) {
            ValidarCoberturasResponseDTO coberturas = validarCoberturas(datos.getCoberturas(), datos.getIdProducto(), datos.getModulo(), datos.getRamo(), datos.getDescuento(), datos.getRutTitular(), productoRecibido);
            error = coberturas.isResultado() ? null : coberturas.getMensaje();
        }

        // resultado is true only when no step set error, and the default message is used in that
        // case.
        response.setResultado(error == null);
        response.setMensaje(error == null ? "Asegurado puede cotizar." : error);
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    /**
     * Checks the requested covers against the product's configured covers, roles, ages,
     * permanencia limits, cover relations and the allowed discounts.
     */
    public ValidarCoberturasResponseDTO validarCoberturas(List<CoberturaCotizacionApvRequestDTO> coberturas, Integer idProducto, Integer modulo, Integer ramo, Double descuento, String rutTitular) {
        log.info("Iniciando ----> validarCoberturas");
        // Fetches the onboarding product here, because callers of this entry point do not supply
        // it. validarCotizacion reaches the private overload directly with the product it already
        // holds.
        return validarCoberturas(coberturas, idProducto, modulo, ramo, descuento, rutTitular, odFormClient.obtenerProductoOnboarding(idProducto));
    }

    private ValidarCoberturasResponseDTO validarCoberturas(List<CoberturaCotizacionApvRequestDTO> coberturas, Integer idProducto, Integer modulo, Integer ramo, Double descuento, String rutTitular, ProductoRecibido productoRecibido) {
        log.info(CHECK_INPUT + " coberturas: [{}] idProducto: [{}] modulo: [{}] ramo: [{}] descuento: [{}] rutTitular: [{}]", coberturas, idProducto, modulo, ramo, descuento, rutTitular);

        // Configured covers for the product, module and ramo; every later lookup by cover id
        // searches this list.
        List<CoberturaDTO> configuradas = configuracionClient.getCoberturas(idProducto, modulo, ramo).getCoberturas();
        // Flags read from the onboarding product: one decides whether the age bounds are enforced,
        // the other whether idFumador is required.
        boolean validaEdad = ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_VALIDA_EDAD, Constante.TRUE_VALOR);
        boolean validaFumador = ProductosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_FUMADOR, Constante.TRUE_VALOR);

        // First pass: each cover marked obligatoria must appear among the requested codes, and the
        // first missing one ends the check.
        for (CoberturaDTO configurada : configuradas) {
            if (OBLIGATORIA.equals(configurada.getObligatoria()) && coberturas.stream().noneMatch(c -> configurada.getId().equals(c.getCodCobertura()))) {
                return resultadoCoberturas(false, "La cobertura " + configurada.getId() + " es obligatoria para el producto " + idProducto);
            }
        }

        for (CoberturaCotizacionApvRequestDTO cobertura : coberturas) {
            // Every configured cover must have a non-null id. A requested code absent from the
            // configuration is rejected, and a cover listed twice is checked once per copy.
            CoberturaDTO configurada = configuradas.stream().filter(c -> c.getId().equals(cobertura.getCodCobertura())).findFirst().orElse(null);
            if (configurada == null) {
                return resultadoCoberturas(false, "La cobertura " + cobertura.getCodCobertura() + " no está configurada para el producto " + idProducto);
            }

            for (CoberturaCotizacionRolesRequestDTO rol : cobertura.getRoles()) {
                CoberturaRolesDTO rolConfigurado = configurada.getRoles().stream().filter(r -> r.getId().equals(rol.getRol())).findFirst().orElse(null);
                if (rolConfigurado == null) {
                    return resultadoCoberturas(false, "El rol " + rol.getRol() + " no es válido para la cobertura " + cobertura.getCodCobertura());
                }
                // Counts this cover's entries with the same rol id; for example, two entries with
                // rol 3 against cantidadMax 1 fail.
                if (rolConfigurado.getCantidadMax() != null && cobertura.getRoles().stream().filter(r -> r.getRol().equals(rol.getRol())).count() > rolConfigurado.getCantidadMax()) {
                    return resultadoCoberturas(false, "La cobertura " + cobertura.getCodCobertura() + " admite como máximo " + rolConfigurado.getCantidadMax() + " personas con rol " + rol.getRol());
                }
                // A null capital skips the bounds, and a null minimum or maximum leaves that side
                // open; for example, capital 500 against a minimum of 1000 fails.
                if (rol.getCapital() != null && ((configurada.getCapitalMin() != null && rol.getCapital() < configurada.getCapitalMin())
                        || (configurada.getCapitalMax() != null && rol.getCapital() > configurada.getCapitalMax()))) {
                    return resultadoCoberturas(false, "El capital " + rol.getCapital() + " de la cobertura " + cobertura.getCodCobertura() + " debe estar entre " + configurada.getCapitalMin() + " y " + configurada.getCapitalMax());
                }

                // The age is computed as of today for every role, even when validaEdad is false,
                // because the period check below needs it.
                int edad = edadActuarialService.edadActuarial(rol.getFechaNacimiento(), new Date()).getEdadActuarial();
                if (validaEdad && edadFueraDeRango(rolConfigurado, rol.getIdSexo(), edad)) {
                    return resultadoCoberturas(false, "La edad actuarial " + edad + " no es válida para el rol " + rol.getRol() + " de la cobertura " + cobertura.getCodCobertura());
                }
                // The requested period must equal edadPermanencia minus the actuarial age; for
                // example, edadPermanencia 65 at age 40 requires a period of 25.
                if (rol.getPeridoCobertura() != rol.getEdadPermanencia() - edad) {
                    return resultadoCoberturas(false, "El periodo de cobertura del rol " + rol.getRol() + " de la cobertura " + cobertura.getCodCobertura() + " debe ser " + (rol.getEdadPermanencia() - edad));
                }

                // One remote permanencia lookup is made per role. ramo may be null, but product,
                // module, cover code and role must not be, since each is converted with longValue.
                PermanenciaInputDTO permanenciaInput = new PermanenciaInputDTO();
                permanenciaInput.setRamo(ramo != null ? ramo.longValue() : null);
                permanenciaInput.setProducto(idProducto.longValue());
                permanenciaInput.setModulo(modulo.longValue());
                permanenciaInput.setCobertura(cobertura.getCodCobertura().longValue());
                permanenciaInput.setRol(rol.getRol().longValue());
                Permanencia permanencia = apiNegocioVidaClient.obtenerPermanencia(permanenciaInput).getPermanencia();
                // GENERO_MASCULINO picks the men's maximum and any other value picks the women's.
                // A null maximum imposes no limit.
                Long edadMaxima = rol.getIdSexo() == Constante.GENERO_MASCULINO ? permanencia.getEdadMaximaH() : permanencia.getEdadMaximaM();
                if (edadMaxima != null && rol.getEdadPermanencia() > edadMaxima) {
                    return resultadoCoberturas(false, "La edad de permanencia " + rol.getEdadPermanencia() + " de la cobertura " + cobertura.getCodCobertura() + " no puede superar " + edadMaxima);
                }

                // Checked last for each role, so a missing idFumador is reported only after that
                // role has passed every other check.
                if (validaFumador && rol.getIdFumador() == null) {
                    return resultadoCoberturas(false, "El campo idFumador es obligatorio para el producto " + idProducto);
                }
            }
        }

        // Runs only after every role passes. Each pair means that selecting one cover with one
        // role requires another cover with another role somewhere in the request.
        for (RelacionCoberturaDTO relacion : configuracionClient.obtenerRelacionCobertura(TIPO_RELACION_NECESARIA, idProducto, ramo)) {
            if (tieneCoberturaRol(coberturas, relacion.getCoberturaSeleccionado(), relacion.getRolSeleccionado())
                    && !tieneCoberturaRol(coberturas, relacion.getCoberturaNecesaria(), relacion.getRolNecesario())) {
                return resultadoCoberturas(false, "La cobertura " + relacion.getCoberturaSeleccionado() + " con rol " + relacion.getRolSeleccionado()
                        + " requiere la cobertura " + relacion.getCoberturaNecesaria() + " con rol " + relacion.getRolNecesario());
            }
        }

        // A null discount skips the check. Otherwise it must be equal to one of the configured
        // discounts; for example, 0.05 passes only if 0.05 is listed.
        if (descuento != null && configuracionClient.obtenerDescuentosVidaFutura().stream().noneMatch(d -> descuento.equals(d.getDescuento()))) {
            return resultadoCoberturas(false, "El descuento " + descuento + " no es válido");
        }

        return resultadoCoberturas(true, "Las coberturas son válidas.");
    }

    /**
     * The executive check, then the titular's death-capital parameters and, with edad and genero,
     * the insured's age bounds on the death cover.
     */
    public ResponseEntity<ValidarCotizacionResponseDTO> obtenerParametrosValidacion(ParametroValidacionInput input) {
        log.info("Iniciando ----> obtenerParametrosValidacion");
        log.info(CHECK_INPUT + input.toString());

        ValidarCotizacionResponseDTO response = new ValidarCotizacionResponseDTO();
        // An executive who may not quote the product returns at once with resultado false and no
        // capital figures.
        String error = validarEjecutivo(input.getRutEjecutivo(), input.getIdProducto(), input.getModulo());
        if (error != null) {
            response.setResultado(false);
            response.setMensaje(error);
            return new ResponseEntity<>(response, HttpStatus.OK);
        }

        // Here capitalRestante subtracts only the existing capital, because nothing new is
        // requested; for example, maximum 3000 and existing 2000 give 1000.
        CapitalAseguradoDTO capital = capitalFallecimientoService.validarCapitalAsegurado(input.getRutTitular(), input.getIdProducto(), input.getModulo(), input.getRamo());
        response.setCapitalFallecimientoExiste(BigDecimal.valueOf(capital.getSumaCapital()));
        response.setMaximoSumaCapitales(BigDecimal.valueOf(capital.getSumaCapitalVenta()));
        response.setCapitalRestante(response.getMaximoSumaCapitales().subtract(response.getCapitalFallecimientoExiste()));
        // resultado and mensaje come straight from the capital service and may already be false.
        response.setResultado(capital.isResultado());
        response.setMensaje(capital.getMensaje());

        // Runs only with both edad and genero. It looks for the asegurado role of the death cover,
        // and if none is configured the capital verdict stands. A failing age overwrites resultado
        // and mensaje even when capital had passed.
        if (input.getEdad() != null && input.getGenero() != null) {
            CoberturaRolesDTO asegurado = configuracionClient.getCoberturas(input.getIdProducto(), input.getModulo(), input.getRamo()).getCoberturas().stream()
                    .filter(c -> CapitalFallecimientoService.CODIGO_COBERTURA_FALLECIMIENTO.equals(c.getId()))
                    .flatMap(c -> c.getRoles().stream())
                    .filter(r -> Objects.equals(r.getId(), Constante.ROL_ASEGURADO)).findFirst().orElse(null);
            if (asegurado != null && edadFueraDeRango(asegurado, input.getGenero(), input.getEdad())) {
                response.setResultado(false);
                response.setMensaje("La edad " + input.getEdad() + " no es válida para el asegurado del producto " + input.getIdProducto());
            }
        }
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    /**
     * Null when the executive may quote the product and module, otherwise the reason.
     */
    private String validarEjecutivo(String rutEjecutivo, Integer idProducto, Integer modulo) {
        // The number before the hyphen is the executive's id; for example, " 12345678-K " gives
        // 12345678. A null rut, or one without digits before the hyphen, throws instead of
        // returning a message.
        ProductoIntermediarioOutput productos = configuracionClient.obtenerProductosIntermediario(Integer.valueOf(rutEjecutivo.trim().split("-")[0]));
        // Passes only when respuesta is true, a product list exists and one entry matches both
        // product and module.
        if (productos.isRespuesta() && productos.getProductos() != null && productos.getProductos().stream()
                .anyMatch(p -> Objects.equals(p.getIdProducto(), idProducto) && Objects.equals(p.getIdModulo(), modulo))) {
            return null;
        }
        return "El ejecutivo " + rutEjecutivo + " no puede cotizar el producto " + idProducto + " módulo " + modulo;
    }

    /**
     * Gender 2 uses the male bounds and any other the female ones; a missing bound does not limit.
     */
    private static boolean edadFueraDeRango(CoberturaRolesDTO rol, Integer genero, int edad) {
        boolean masculino = genero != null && genero == Constante.GENERO_MASCULINO;
        Integer minimo = masculino ? rol.getEdadMinMasculino() : rol.getEdadMinFemenino();
        Integer maximo = masculino ? rol.getEdadMaxMasculino() : rol.getEdadMaxFemenino();
        // Bounds are inclusive: with a minimum of 18 and a maximum of 65, ages 18 and 65 pass
        // while 17 and 66 fail.
        return (minimo != null && edad < minimo) || (maximo != null && edad > maximo);
    }

    /**
     * A null rol matches any role of the cover.
     */
    private static boolean tieneCoberturaRol(List<CoberturaCotizacionApvRequestDTO> coberturas, Integer cobertura, Integer rol) {
        // A null cover id in a relation never matches, because equals(null) is false; every
        // requested cover must have a non-null code.
        return coberturas.stream().anyMatch(c -> c.getCodCobertura().equals(cobertura)
                && (rol == null || c.getRoles().stream().anyMatch(r -> rol.equals(r.getRol()))));
    }

    /**
     * Builds the verdict returned by every exit of the private validarCoberturas.
     */
    private static ValidarCoberturasResponseDTO resultadoCoberturas(boolean resultado, String mensaje) {
        ValidarCoberturasResponseDTO response = new ValidarCoberturasResponseDTO();
        response.setResultado(resultado);
        response.setMensaje(mensaje);
        return response;
    }
}
