/*
 * Checks an incoming insurance proposal against product configuration and remote calculation
 * services, and builds the validated proposal output. validarPropuesta runs its steps in a fixed
 * order: product lookup, category-specific required fields, client roles, coverage and payment
 * periods, family group, referential premium, quotation check, then output assembly with catalogue
 * descriptions, beneficiaries, funds, periodicity factors and unit value. validarGrupoFamiliar
 * must run before any premium is built, because every non-insured role is resolved against the
 * family list it returns, by rut and kinship code. For health products, mapCoberturas regroups
 * per-person tariffs into per-coverage premiums and consumes the person list it receives. A broken
 * rule ends the call with an exception whose message names the offending field or value.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.CalculoFeign;
import cl.cns.seguros.vida.cotizacion.validacion.client.CompSaludCoreFeign;
import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.FuerzaVentaFeign;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.PerfilInversionistaFeign;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CalculoFactoresClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaCompSaludDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosPropuestaClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DescuentoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.FactorCalculadoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PorcentajeParticipacionClientDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialCoberturaClientDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialRolClientDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RentabilidadFondoClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifaCompSaludClientDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludCoreOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludPersonaClientDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.UnidadCnsClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaCotizacionApvRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaCotizacionRolesRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DatosClienteDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DatosCoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DireccionClienteDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DireccionDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.EdadActuarialDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.FondoInversionOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.GrupoFamiliarDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.PorcentajeFondoOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.PropuestaCoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.PropuestaCoberturaRolOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarAseguradoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioCoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionResponseDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarGrupoFamiliarOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarMandatoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPropuestaInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPropuestaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;
import cl.cns.seguros.vida.cotizacion.validacion.util.RutFormat;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.NotImplementedException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import io.undertow.util.BadRequestException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton bean. Apart from the injected collaborators and the static constants it holds
 * no fields, so concurrent calls share no per-request state.
 */
@Service
public class ValidarPropuestaService {

    /**
     * The service fields validate parts of the proposal (insured, mandate, quotation,
     * beneficiaries, actuarial age). The Feign and client fields supply product data, prices,
     * tariffs, fund returns and unit values. Each is used from validarPropuesta or its helpers.
     */
    @Autowired
    private ValidarAseguradoService validarAseguradoService;
    @Autowired
    private ValidarMandatoService validarMandatoService;
    @Autowired
    private CalculoFeign calculoFeign;
    @Autowired
    private ConfiguracionClient configuracionClient;
    @Autowired
    private EdadActuarialService edadActuarialService;
    @Autowired
    private PerfilInversionistaFeign perfilInversionistaFeign;
    @Autowired
    private ValidarCotizacionService validarCotizacionService;
    @Autowired
    private ValidarBeneficiarioService validarBeneficiarioService;
    @Autowired
    private FuerzaVentaFeign fuerzaVentaFeign;
    @Autowired
    private CompSaludCoreFeign compSaludCoreFeign;
    @Autowired
    private OdFormClient odFormClient;
    @Autowired
    private ProductosOnboardingUtils productosOnboardingUtils;

    private static final Logger log = LoggerFactory.getLogger(ValidarPropuestaService.class);

    /**
     * Prefix for log lines that dump a method's arguments.
     */
    private static final String CHECK_INPUT = "Checking input: ";
    /**
     * Start of the "value X is not valid for field Y" business messages that the catalogue lookups
     * build when an input code has no matching id.
     */
    private static final String TXT_INI_VALOR = "El valor ";

    /**
     * Joined with COMA_ROL into the error raised when a coverage role's rut and role id match no
     * validated family member.
     */
    private static final String NO_SE_ENCONTRO_RUT = "No se encontró el familiar con rut: ";
    private static final String COMA_ROL = ", rol: ";

    /**
     * Returns the full output only when every rule passes. A failed rule throws
     * BusinessClientException, a product unknown to configuration throws NotImplementedException,
     * and a health tariff mapping failure throws ServiceClientException. The input is modified
     * along the way: the capitals of some coverages are cleared, and beneficiaries whose rut
     * matches the insured receive the insured's data.
     */
    public ValidarPropuestaOutput validarPropuesta(ValidarPropuestaInput input) throws BadRequestException {
        log.info("Iniciando validación de propuesta");

        // The onboarding product drives every category and list check below through
        // productosOnboardingUtils. The configured ProductoDTO fetched next is only checked for
        // existence and logged.
        ProductoRecibido productoRecibido = odFormClient.obtenerProductoOnboarding(input.getCodigoProducto());
        try {
            // The pretty-printed JSON dump is for logging only. A serialization failure is logged
            // and validation continues.
            ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
            String json = ow.writeValueAsString(input);
            log.info(CHECK_INPUT + json);
        } catch (Exception e) {
            log.error("Error al parsear el input");
        }
        log.info("Validando datos de entrada");

        log.debug("Validando datos de entrada: " + input.toString());
        ProductoDTO producto = configuracionClient.obtenerProducto(input.getCodigoProducto(), input.getCodigoModulo(), input.getCodigoRamo());

        // A ramo, producto and modulo combination without configuration stops here, before any
        // business rule is checked.
        if (producto == null) {
            throw new NotImplementedException("El producto {" + "ramo: " + input.getCodigoRamo() + ", " + "producto: " + input.getCodigoProducto() + ", " + "modulo: " + input.getCodigoModulo() + "} no se encuentra implementado");
        }
        log.info("Se obtiene el producto");
        log.debug("Datos del producto obtenidos: " + producto);


        // regimenTributario is needed later to look up its description in the proposal parameters,
        // and that lookup is only done for the APV category.
        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) && input.getCotizacion().getRegimenTributario() == null) {
            throw new BusinessClientException("El campo cotizacion.regimenTributario es obligatorio para producto APV (360)");
        }

        // Products in the APV/vida list need primaProyectada, which is later converted with
        // doubleValue for the periodicity factors and the output. fondo is required unless the
        // product's investor-profile attribute equals FALSE_VALOR.
        if (productosOnboardingUtils.esListaApvVida(productoRecibido)) {
            if (input.getCotizacion().getPrimaProyectada() == null) {
                throw new BusinessClientException("El campo cotizacion.primaProyectada es obligatorio");
            } else if (input.getFondo() == null && !productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_PERFIL_INVERSIONISTA,Constante.FALSE_VALOR)) {
                throw new BusinessClientException("El campo fondo es obligatorio");
            }
        }

        // Exactly two clients are allowed. A list with roles 1 and 1 passes this size check but
        // fails when role 2 is searched below.
        if (input.getClientes().size() != 2) {
            throw new BusinessClientException("Se deben ingresar solo los datos de los clientes asociados al rol contratante y asegurado");
        }


        // findFirst picks the first client of each role. Rut comparisons in this method upper-case
        // and trim both sides, so " 12345678-k" and "12345678-K" count as the same client.
        DatosClienteDTO contratante = input.getClientes().stream().filter(c -> c.getRol().equals(1L)).findFirst().orElseThrow(() -> new BusinessClientException("No se encontró ningún cliente asociado al rol contratante (1)"));
        DatosClienteDTO asegurado = input.getClientes().stream().filter(c -> c.getRol().equals(2L)).findFirst().orElseThrow(() -> new BusinessClientException("No se encontró ningún cliente asociado al rol asegurado (2)"));
        log.info("Se obtiene el contratante y asegurado");

        // Stays null for APV products, where both roles must be the same person. For other
        // products it records whether the ruts match, and it is passed to validarAsegurado for
        // each client.
        Boolean aseguradoEsContratante = null;
        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV)) {
            if (!contratante.getRut().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
                throw new BusinessClientException("Para el producto APV Fondo Experto (360) el asegurado y el contratante deben ser el mismo cliente");
            } else if (!contratante.equals(asegurado,input.getCodigoProducto())) {
                throw new BusinessClientException("Se encontraron clientes con el mismo rut (" + asegurado.getRut().toUpperCase().trim() + ") pero con datos distintos");
            }
        } else if (contratante.getRut().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
            log.info("El contratante es igual al asegurado");
            aseguradoEsContratante = true;
        } else {
            log.info("El contratante es distinto al asegurado");
            aseguradoEsContratante = false;
        }


        // The executive rut is also parsed later: its part before the hyphen becomes the Long sent
        // for the unit value.
        if (!RutFormat.validarRut(input.getRutEjecutivo())) {
            throw new BusinessClientException("El campo rutEjecutivo no es un rut válido");
        }


        // For the vida tradicional SD list, relacionAsegurado must be present exactly when
        // contratante and asegurado are different people.
        if (productosOnboardingUtils.esListaVidaTradicionalSD(productoRecibido)) {
            if (contratante.getRelacionAsegurado() != null) {
                if (contratante.getRut().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
                    throw new BusinessClientException("Si se ingresa el campo clientes.relacionAsegurado el rut del contratante debe ser distinto al rut del asegurado");
                }
            } else {
                if (!contratante.getRut().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
                    throw new BusinessClientException("Si no se ingresa el campo clientes.relacionAsegurado el rut del contratante debe ser igual al rut del asegurado");
                }
            }
        }

        // Catalogues for this product: coverage periods, discounts, cities, sale origins, tax
        // regimes, payment frequencies, kinships and risk profiles. Each input code is validated
        // by finding its id here.
        DatosPropuestaClientOutput parametrosPropuesta = configuracionClient.obtenerDatosPropuesta(input.getCodigoRamo(), input.getCodigoProducto(), input.getCodigoModulo());

        // The coverage period id must exist in the catalogue. Its tipoDuracion decides how
        // periodoPagoPrima is checked below and is also copied to the output as both duration
        // types.
        Long tipoDuracionSeguro = parametrosPropuesta.getPeriodosCobertura().stream().filter(p -> p.getId().equals(input.getCotizacion().getPeriodosCoberturas())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCotizacion().getPeriodosCoberturas() + " no es valido para el campo cotizacion.periodosCoberturas")).getTipoDuracion();

        // Actuarial age of the role 2 client at today's date, found again by role rather than by
        // reusing asegurado.
        EdadActuarialDTO edadActuarial = edadActuarialService.edadActuarial(input.getClientes().stream().filter(c -> c.getRol().equals(2L)).findFirst().orElseThrow(() -> new BusinessClientException("No se encontró ningún cliente asociado al rol asegurado (2)")).getFechaNacimiento(), new Date());

        // Type 2 requires the payment period to equal the coverage period value. Type 1 treats the
        // coverage period as an age limit: period 65 with actuarial age 40 requires
        // periodoPagoPrima 25. Any other type is rejected.
        if (tipoDuracionSeguro.equals(2L)) {
            if (!input.getCotizacion().getPeriodosCoberturas().equals(input.getCotizacion().getPeriodoPagoPrima().longValue())) {
                throw new BusinessClientException("El campo cotizacion.periodoPagoPrima debe ser de " + input.getCotizacion().getPeriodosCoberturas());
            }
        } else if (tipoDuracionSeguro.equals(1L)) {
            Integer periodoPagoPrima = input.getCotizacion().getPeriodosCoberturas().intValue() - edadActuarial.getEdadActuarial().intValue();
            if (!periodoPagoPrima.equals(input.getCotizacion().getPeriodoPagoPrima())) {
                throw new BusinessClientException("El campo cotizacion.periodoPagoPrima debe ser de " + periodoPagoPrima);
            }
        } else {
            throw new BusinessClientException("No se encontró el tipo duración del seguro asociado al valor" + tipoDuracionSeguro);
        }


        log.info("Validando grupo familiar");
        // Returns an empty list when the product category needs no family group or none was sent.
        // In that case any non-insured role further down fails the family lookup.
        List<ValidarGrupoFamiliarOutput> familiares = validarGrupoFamiliar(input, parametrosPropuesta, asegurado, productoRecibido);
        log.info("Se obtiene el grupo familiar " + familiares);


        // Keyed by coverage code. For the SD list it holds the capital taken from the first role
        // of coverages 300, 908, 909, 910 and 911, and it is read back when the output roles are
        // built.
        Map<Integer, Double> capitalesRPM = new HashMap<>();
        if (productosOnboardingUtils.esListaVidaTradicionalSD(productoRecibido)) {
            for (DatosCoberturaDTO cobertura : input.getCoberturas()) {
                if (cobertura.getCodigoCobertura() == 300 || cobertura.getCodigoCobertura() == 908 || cobertura.getCodigoCobertura() == 909 || cobertura.getCodigoCobertura() == 910 || cobertura.getCodigoCobertura() == 911) {
                    // Each listed coverage must have at least one role. Its roles' capitals are
                    // then cleared in the input itself, so the premium calculation and
                    // validarCotizacion receive null capitals for these codes. setCapital must
                    // return the role for this map to work.
                    capitalesRPM.put(cobertura.getCodigoCobertura(), cobertura.getRoles().stream().findFirst().orElseThrow(() -> new ServiceClientException("No se han encontrado roles asociados a la cobertura " + cobertura.getCodigoCobertura())).getCapital());
                    cobertura.setRoles(cobertura.getRoles().stream().map(r -> r.setCapital(null)).collect(Collectors.toList()));
                }
            }
        }

        PrimaReferencialOutput primaReferencialOutput = null;
        // Health products are priced by the tariff service from one person entry per role per
        // coverage, so a person insured in two coverages appears twice in personas.
        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_SALUD)) {
            log.debug("Producto salud: " + input.getCodigoProducto());
            // Gender ids other than GENERO_FEMENINO and GENERO_MASCULINO map to a null sexo.
            HashMap<Integer, String> mapaSexo = new HashMap<>();
            mapaSexo.put(Constante.GENERO_FEMENINO, "F");
            mapaSexo.put(Constante.GENERO_MASCULINO, "M");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            List<TarifasCompSaludPersonaClientDTO> personas = new ArrayList<>();
            personas.addAll(input.getCoberturas().stream().flatMap(c -> c.getRoles().stream().map(r -> {

                        if (!r.getIdRol().equals(Constante.ROL_ASEGURADO)) {

                            log.info("Validando grupo familiar");
                            log.info("Validando rol " + r.getIdRol());
                            // A family member matches when its rut and digito, joined with a
                            // hyphen, equal the role's rut (ignoring case and spaces) and its
                            // parentesco equals the role id. For example, rut "12345678" with
                            // digito "K" matches role rut "12345678-k".
                            final ValidarGrupoFamiliarOutput familiar = familiares.stream().filter(g -> g.getRut().concat("-").concat(g.getDigito()).toUpperCase().trim().equals(r.getRut().toUpperCase().trim()) && (g.getParentesco().equals(Long.valueOf(r.getIdRol())))).findFirst().orElseThrow(() -> new BusinessClientException(NO_SE_ENCONTRO_RUT + r.getRut() + COMA_ROL + r.getIdRol()));

                            // Family roles send the member's rut body without the digit, as stored
                            // by validarGrupoFamiliar, while the insured role sends the full input
                            // rut. Birth dates are formatted yyyy-MM-dd, the form mapCoberturas
                            // later compares and parses.
                            return new TarifasCompSaludPersonaClientDTO().setRut(familiar.getRut())
                                    .setIdvtime(r.getIdRol()).setFnacimiento(sdf.format(familiar.getFechaNacimiento())).setEdadPermanencia(r.getEdadPermanencia()).setPeriodoCobertura(r.getPeriodoCobertura()).setSexo(mapaSexo.get(familiar.getGenero().intValue()));
                        } else {

                            return new TarifasCompSaludPersonaClientDTO().setRut(asegurado.getRut())
                                    .setIdvtime(r.getIdRol()).setFnacimiento(sdf.format(asegurado.getFechaNacimiento())).setEdadPermanencia(r.getEdadPermanencia()).setPeriodoCobertura(r.getPeriodoCobertura()).setSexo(mapaSexo.get(asegurado.getGenero().intValue()));
                        }
                    }
            )).collect(Collectors.toList()));
            log.debug("Personas: " + personas.toString());


            // The tariff request sends the product code as poliza and the ramo code as grupo.
            TarifasCompSaludClientInput tarifasCompSaludClientInput = new TarifasCompSaludClientInput()
                    .setPoliza(input.getCodigoProducto()).setGrupo(input.getCodigoRamo()).setPersonas(personas);
            log.debug("TarifasCompSaludClientInput: " + tarifasCompSaludClientInput.toString());

            TarifasCompSaludCoreOutput tarifasCompSaludCoreOutput = compSaludCoreFeign.obtenerTarifasProdSaludColcore(tarifasCompSaludClientInput);

            log.debug("TarifasCompSaludCoreOutput: " + tarifasCompSaludCoreOutput.toString());


            primaReferencialOutput = new PrimaReferencialOutput();

            primaReferencialOutput.setIdProducto(input.getCodigoProducto());
            primaReferencialOutput.setModulo(input.getCodigoModulo());
            primaReferencialOutput.setRamo(input.getCodigoRamo());
            // The annual and per-payment premiums come from the tariff totals, while the peso
            // amount is copied from the input's own primaReferencial.
            primaReferencialOutput.setPrimaReferencial(tarifasCompSaludCoreOutput.getTarifas().getTotalPrimaAnualUF());
            primaReferencialOutput.setPrimaReferencialFormaPago(tarifasCompSaludCoreOutput.getTarifas().getTotalPrimaUF());
            primaReferencialOutput.setPrimaReferencialEnPesos(input.getCotizacion().getPrimaReferencial().longValue());

            // A mapping failure is logged and ends the validation, since the coverages come from
            // this step.
            try {
                // mapCoberturas removes each matched entry from personas, so the list is consumed
                // here and is not read afterwards.
                primaReferencialOutput.setCoberturas(mapCoberturas(tarifasCompSaludCoreOutput, personas));

            } catch (Exception e) {
                log.error("Error ", e);
                throw new ServiceClientException("Error al asociar las tarifas de salud a las personas enviadas");
            }


        } else {


            // For other products the calculation service prices the coverages. Discount and
            // payment period are sent only for the vida tradicional category, and the holder rut
            // only for the vida tradicional list. Each role is resolved as in the health branch,
            // and the smoker flag is always the insured's, even for family roles.
            primaReferencialOutput = calculoFeign.obtenerPrimaReferencial(new PrimaReferencialClientInput().setIdProducto(input.getCodigoProducto()).setModulo(input.getCodigoModulo()).setRamo(input.getCodigoRamo()).setDescuento(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? input.getCotizacion().getDescuento() : null).setPeriodo(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? input.getCotizacion().getPeriodoPagoPrima() : null).setRutTitular(productosOnboardingUtils.esListaVidaTradicional(productoRecibido) ? asegurado.getRut() : null).setFrecuenciaPago(input.getCotizacion().getFrecuenciaPago()).setCoberturas(input.getCoberturas().stream().map(c -> new PrimaReferencialCoberturaClientDTO().setCodCobertura(c.getCodigoCobertura()).setRoles(c.getRoles().stream().map(r -> {

                if (!r.getIdRol().equals(Constante.ROL_ASEGURADO)) {

                    final ValidarGrupoFamiliarOutput familiar = familiares.stream().filter(g -> g.getRut().concat("-").concat(g.getDigito()).toUpperCase().trim().equals(r.getRut().toUpperCase().trim()) && (g.getParentesco().equals(Long.valueOf(r.getIdRol())))).findFirst().orElseThrow(() -> new BusinessClientException(NO_SE_ENCONTRO_RUT + r.getRut() + COMA_ROL + r.getIdRol()));


                    // As in the health branch, a family role carries the member's rut body
                    // together with the member's own birth date and gender.
                    return new PrimaReferencialRolClientDTO().setRut(familiar.getRut())
                            .setCapital(r.getCapital()).setRol(r.getIdRol()).setFechaNacimiento(familiar.getFechaNacimiento()).setEdadPermanencia(r.getEdadPermanencia()).setPeridoCobertura(r.getPeriodoCobertura()).setIdFumador(asegurado.getFumador()).setIdSexo(familiar.getGenero().intValue());


                } else {


                    return new PrimaReferencialRolClientDTO().setRut(asegurado.getRut())
                            .setCapital(r.getCapital()).setRol(r.getIdRol()).setFechaNacimiento(asegurado.getFechaNacimiento()).setEdadPermanencia(r.getEdadPermanencia()).setPeridoCobertura(r.getPeriodoCobertura()).setIdFumador(asegurado.getFumador()).setIdSexo(asegurado.getGenero().intValue());


                }

            }).collect(Collectors.toList()))

            ).collect(Collectors.toList())));
        }

        // The calculated annual premium must equal the input value exactly, through
        // Double.compareTo. Any difference, such as 12.34 against 12.341, is rejected, and the
        // message shows the calculated figure.
        if (primaReferencialOutput.getPrimaReferencial().compareTo(input.getCotizacion().getPrimaReferencial().doubleValue()) != 0) {
            throw new BusinessClientException("La prima referencial anual calculada es diferente a la ingresada. (Prima referencial anual calculada: " + primaReferencialOutput.getPrimaReferencial() + " )");
        }

        // validarCotizacionService checks the quotation rules using the same role data. For vida
        // tradicional it receives the discounted annual premium; for other products, the plain
        // one. The titular rut is that of the role 2 client.
        ValidarCotizacionResponseDTO validarCotizacionOutput = validarCotizacionService.validarCotizacion(new ValidarCotizacionRequestDTO()
                .setFrecuenciaPago(input.getCotizacion().getFrecuenciaPago().intValue())
                .setDescuento(input.getCotizacion().getDescuento())
                .setIdProducto(input.getCodigoProducto())
                .setModulo(input.getCodigoModulo())
                .setPrimaApertura(input.getCotizacion().getPrimaApertura())
                .setPrimaProyectadaAnual(input.getCotizacion().getPrimaProyectada())
                .setPrimaReferencialAnual(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? BigDecimal.valueOf(primaReferencialOutput.getPrimaReferencialConDescuento()) : BigDecimal.valueOf(primaReferencialOutput.getPrimaReferencial()))
                .setRamo(input.getCodigoRamo())
                .setRutEjecutivo(input.getRutEjecutivo())
                .setRutTitular(input.getClientes().stream().filter(c -> c.getRol().equals(2L)).findFirst().orElseThrow(() -> new BusinessClientException("No se encontró ningún cliente asociado al rol contratante (2)")).getRut())
                .setCoberturas(input.getCoberturas().stream().map(c -> new CoberturaCotizacionApvRequestDTO().setCodCobertura(c.getCodigoCobertura()).setRoles(c.getRoles().stream().map(r -> {

                    if (!r.getIdRol().equals(Constante.ROL_ASEGURADO)) {
                        final ValidarGrupoFamiliarOutput familiar = familiares.stream().filter(g -> g.getRut().concat("-").concat(g.getDigito()).toUpperCase().trim().equals(r.getRut().toUpperCase().trim()) && (g.getParentesco().equals(Long.valueOf(r.getIdRol())))).findFirst().orElseThrow(() -> new BusinessClientException(NO_SE_ENCONTRO_RUT + r.getRut() + COMA_ROL + r.getIdRol()));
                        // Roles sent for the quotation check carry no rut. Family members
                        // contribute their own birth date and gender, and the insured's smoker
                        // flag.
                        return new CoberturaCotizacionRolesRequestDTO()
                                .setCapital(r.getCapital())
                                .setRol(r.getIdRol())
                                .setFechaNacimiento(familiar.getFechaNacimiento())
                                .setEdadPermanencia(r.getEdadPermanencia())
                                .setPeridoCobertura(r.getPeriodoCobertura())
                                .setIdFumador(asegurado.getFumador())
                                .setIdSexo(familiar.getGenero().intValue());
                    } else {
                        return new CoberturaCotizacionRolesRequestDTO()
                                .setCapital(r.getCapital())
                                .setRol(r.getIdRol())
                                .setFechaNacimiento(asegurado.getFechaNacimiento())
                                .setEdadPermanencia(r.getEdadPermanencia())
                                .setPeridoCobertura(r.getPeriodoCobertura())
                                .setIdFumador(asegurado.getFumador())
                                .setIdSexo(asegurado.getGenero().intValue());
                    }

                }).collect(Collectors.toList()))

                ).collect(Collectors.toList()))
                , false).getBody();

        // A null body throws NullPointerException. A false result turns the service's own message
        // into the business error.
        if (!Objects.requireNonNull(validarCotizacionOutput).isResultado()) {
            throw new BusinessClientException(validarCotizacionOutput.getMensaje());
        }

        DescuentoOutput descuentoOutput = null;

        // Only vida tradicional validates the discount against the catalogue, and only after
        // pricing. The matched entry supplies the output discount and its pin id for the unit
        // value request.
        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL)) {
            descuentoOutput = parametrosPropuesta.getDescuentos().stream().filter(d -> d.getDescuento().equals(input.getCotizacion().getDescuento())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCotizacion().getDescuento() + " no es valido para el campo cotizacion.descuento"));

        }

        // Effectively final copy, so the client mapping lambda below can read it.
        final Boolean finalAseguradoEsContratante = aseguradoEsContratante;

        // Every code is mapped to its upper-cased catalogue description or rejected. Health
        // products without a mandate get frequency 6, labelled PLANILLA, and no mandate; frequency
        // 6 also skips the mandate for any product. Prima apertura is kept only when the PRIME
        // attribute is TRUE_VALOR, fund data only for the APV/vida STG list, and each client is
        // re-validated by validarAseguradoService. The premium fields use the discounted values
        // for vida tradicional.
        ValidarPropuestaOutput salida = new ValidarPropuestaOutput().setDescCiudadVenta(parametrosPropuesta.getCiudades().stream().filter(c -> c.getId().equals(input.getCiudadVenta())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCiudadVenta() + " no es válido para el campo ciudadVenta")).getDescripcion().toUpperCase()).setCiudadVenta(input.getCiudadVenta()).setDescCodigoVenta(parametrosPropuesta.getOrigenVenta().stream().filter(c -> c.getId().equals(input.getCodigoVenta())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCodigoVenta() + " no es válido para el campo codigoVenta")).getDescripcion().toUpperCase()).setCodigoVenta(input.getCodigoVenta()).setObservacion(
                        input.getObservacion()
                )
                .setDescRegimenTributario(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) ? parametrosPropuesta.getRegimenTributarios().stream().filter(r -> r.getId().equals(input.getCotizacion().getRegimenTributario())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCotizacion().getRegimenTributario() + " no es válido para el campo regimenTributario")).getDescripcion().toUpperCase() : null).setRegimenTributario(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_APV) ? input.getCotizacion().getRegimenTributario() : null).setFrecuenciaPago(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_SALUD) && input.getMandato() == null ?
                        6L : input.getCotizacion().getFrecuenciaPago()) // PLANILLA
                .setDescFrecuenciaPago(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_SALUD) && input.getMandato() == null ?
                        "PLANILLA" : parametrosPropuesta.getFrecuenciasPago().stream().filter(f -> f.getId().equals(input.getCotizacion().getFrecuenciaPago())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getCotizacion().getFrecuenciaPago() + " no es valido para el campo cotizacion.frecuenciaPago")).getDescripcion().toUpperCase()).setDescuento(
                        descuentoOutput != null ? descuentoOutput.getDescuento() : null
                )
                .setPrimaApertura(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_PRIME,Constante.TRUE_VALOR) ? input.getCotizacion().getPrimaApertura() : null).setPeriodosCobertura(input.getCotizacion().getPeriodosCoberturas()).setTipoDuracionSeguro(tipoDuracionSeguro).setPagoPrima(input.getCotizacion().getPeriodoPagoPrima()).setTipoDuracionPago(tipoDuracionSeguro).setFondoInversion(productosOnboardingUtils.esListaApvVidaSTG(productoRecibido) ? validarPerfilRiesgo(input, parametrosPropuesta) : null).setClientes(input.getClientes().stream().map(c -> validarAseguradoService.validarAsegurado(
                        new ValidarAseguradoInput().setCodigoModulo(input.getCodigoModulo()).setCodigoProducto(input.getCodigoProducto()).setCodigoRamo(input.getCodigoRamo()).setAseguradoEsContratante(finalAseguradoEsContratante).setCliente(c)
                )).collect(Collectors.toList())).setMandato(
                        productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_SALUD) && input.getMandato() == null || input.getCotizacion().getFrecuenciaPago().equals(6L) ? null : validarMandatoService.validarMandato(new ValidarMandatoInput().setCodigoModulo(input.getCodigoModulo()).setCodigoProducto(input.getCodigoProducto()).setCodigoRamo(input.getCodigoRamo()).setMedioPago(input.getMandato()))
                )
                .setCoberturas(primaReferencialOutput.getCoberturas().stream().map(c -> {
                            // Output coverages come from the priced result, not from the input,
                            // and carry the description and premium that pricing returned.
                            PropuestaCoberturaOutput propuestaCobertura = new PropuestaCoberturaOutput().setCobertura(c.getCodCobertura()).setDescCobertura(c.getDescripcion()).setPrimaReferencial(c.getPrimaReferencial());

                            // Beneficiaries are validated only for vida ahorro coverages
                            // FLEX_COBERTURA_FALLECIMIENTO, COBERTURA_INVALIDEZ and
                            // COBERTURA_FALLECIMIENTO_CONYUGE, and for vida tradicional coverages
                            // FUTURA_COBERTURA_FALLECIMIENTO and COBERTURA_INVALIDEZ; other
                            // coverages get null. The input coverages with the same code go to
                            // validarBeneficiarioService, and the beneficiaries of its matching
                            // coverage are kept.
                            return propuestaCobertura.setBeneficiarios(
                                    (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_AHORRO) && (c.getCodCobertura().equals(Constante.FLEX_COBERTURA_FALLECIMIENTO) || c.getCodCobertura().equals(Constante.COBERTURA_INVALIDEZ) || c.getCodCobertura().equals(Constante.COBERTURA_FALLECIMIENTO_CONYUGE))) || (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) && (c.getCodCobertura().equals(Constante.FUTURA_COBERTURA_FALLECIMIENTO) || c.getCodCobertura().equals(Constante.COBERTURA_INVALIDEZ))) ? validarBeneficiarioService.validarBeneficiario(
                                            new ValidarBeneficiarioInput().setCodigoProducto(input.getCodigoProducto()).setModulo(input.getCodigoModulo()).setRamo(input.getCodigoRamo()).setRutAsegurado(asegurado.getRut()).setCoberturas(
                                                    input.getCoberturas().stream().filter(co -> co.getCodigoCobertura().equals(c.getCodCobertura())).map(co -> {

                                                        // Such coverages must carry beneficiaries in the
                                                        // input.
                                                        if (co.getBeneficiarios() == null) {
                                                            throw new BusinessClientException("No se encontraron datos de los beneficiarios asociados a la cobertura " + co.getCodigoCobertura());
                                                        }

                                                        return new ValidarBeneficiarioCoberturaDTO()
                                                                .setCodigoCobertura(co.getCodigoCobertura())
                                                                .setBeneficiarios(co.getBeneficiarios().stream().map(b -> {
                                                                    // A beneficiary with the insured's rut takes names,
                                                                    // gender and birth date from the insured. This
                                                                    // changes the input object itself, which is then
                                                                    // returned.
                                                                    if (b.getRutBeneficiario().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
                                                                        b.setNombres(asegurado.getNombres());
                                                                        b.setApellidoPaterno(asegurado.getApellidoPaterno());
                                                                        b.setApellidoMaterno(asegurado.getApellidoMaterno());
                                                                        b.setGenero(asegurado.getGenero().intValue());
                                                                        b.setFechaNacimiento(asegurado.getFechaNacimiento());

                                                                        // Only the insured's first address of type 2 is
                                                                        // copied; without one, the beneficiary keeps its own
                                                                        // address. telefonoCelular must be a numeric string,
                                                                        // or Long.valueOf throws NumberFormatException.
                                                                        DireccionClienteDTO direccion = asegurado.getDirecciones().stream().filter(d -> d.getTipoDireccion().equals(2L)).findFirst().orElse(null);

                                                                        if (direccion != null) {
                                                                            b.setDireccion(new DireccionDTO());
                                                                            b.getDireccion()
                                                                                    .setRegion(direccion.getRegion())
                                                                                    .setCiudad(direccion.getCiudad())
                                                                                    .setComuna(direccion.getComuna())
                                                                                    .setCalle(direccion.getCalle())
                                                                                    .setNumeroCalle(direccion.getNumeroCalle())
                                                                                    .setVillaPoblacion(direccion.getCondominioVilla())
                                                                                    .setNumeroDepto(direccion.getNumeroCasa())
                                                                                    .setEmail(direccion.getEmail())
                                                                                    .setTelefonoCelular(Long.valueOf(direccion.getTelefonoCelular()));
                                                                        }
                                                                    }
                                                                    return b;
                                                                }).collect(Collectors.toList()));
                                                    }).collect(Collectors.toList()))
                                    ).getCoberturas().stream().filter(co -> co.getCodigoCobertura().equals(c.getCodCobertura())).findFirst().orElseThrow(() -> new BusinessClientException("No se encontraron datos de los beneficiarios asociados a la cobertura " + c.getCodCobertura())).getBeneficiarios() : null)
                                    .setRoles(c.getRoles().stream().map(r -> {

                                        // Capital precedence is the capital saved in capitalesRPM
                                        // for this coverage, then the role's capital from the
                                        // pricing result, then null. longValue truncates, so
                                        // 1500.75 becomes 1500.
                                        Long capital;
                                        if (capitalesRPM.get(c.getCodCobertura()) != null)
                                            capital = capitalesRPM.get(c.getCodCobertura()).longValue();
                                        else if (r.getCapital() != null)
                                            capital = r.getCapital().longValue();
                                        else
                                            capital = null;


                                        // Each output role keeps the pricing result's rut,
                                        // description, rate, stay age, period and premium.
                                        return new PropuestaCoberturaRolOutput()
                                                .setCapital(capital)
                                                .setDescRol(r.getDescripcion())
                                                .setEdadPermanencia(
                                                        r.getEdadPermanencia()
                                                ).setTasaAnual(
                                                        r.getTasaAnual()
                                                ).setPrimaReferencial(
                                                        r.getPrimaReferencial()
                                                ).setPeriodoCobertura(r.getPeridoCobertura()).setRol(r.getRol().longValue()).setRut(r.getRut());

                                    }).collect(Collectors.toList()));
                        }

                ).collect(Collectors.toList())).setPrimaProyectada(productosOnboardingUtils.esListaApvVida(productoRecibido) ? input.getCotizacion().getPrimaProyectada().doubleValue() : null).setPrimaReferencial(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? primaReferencialOutput.getPrimaReferencialConDescuento() : primaReferencialOutput.getPrimaReferencial()).setPrimaReferencialFormaPago(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? primaReferencialOutput.getPrimaReferencialConDescuentoFormaPago() : primaReferencialOutput.getPrimaReferencialFormaPago()).setPrimaReferencialPesos(productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) ? primaReferencialOutput.getPrimaReferencialConDescuentoEnPesos().longValue() : primaReferencialOutput.getPrimaReferencialEnPesos().longValue()).setGrupoFamiliar(familiares).setRutEjecutivo(input.getRutEjecutivo().toUpperCase().trim());

        // The periodicity factor is chosen by matching its id to the payment frequency, and a
        // frequency with no factor is rejected. It must be set before the unit value below, which
        // reads primaProyectadaFormaPago from salida.
        if (productosOnboardingUtils.esListaApvVida(productoRecibido)) {
            CalculoFactoresClientOutput calculoFactoresClientOutput = calculoFeign.calcularFactoresPeriodicidad(input.getCodigoProducto(), input.getCodigoModulo(), input.getCodigoRamo(), input.getCotizacion().getPrimaProyectada().doubleValue());

            FactorCalculadoDTO factor = calculoFactoresClientOutput.getCalculo().stream().filter(c -> c.getId().equals(input.getCotizacion().getFrecuenciaPago().intValue())).findFirst().orElseThrow(() -> new BusinessClientException("No se ha encontrado el factor de periodicidad asociado a la frecuencia de pago " + input.getCotizacion().getFrecuenciaPago()));

            salida.setFactorFormaPago(factor.getFactorFormaPago())
                    .setPrimaProyectadaFormaPago(factor.getValor())
                    .setPrimaProyectadaPesos(factor.getValorPesos());

        }

        // Unit value is computed only for the vida/APV/tradicional list; other products get 0.0.
        // The CODIGO_VIDA_FUTURA_DIGITAL code is replaced by CODIGO_VIDA_FUTURA for both the
        // capital and the request. The executive rut "12345678-9" is sent as 12345678. The
        // premiums come from salida, so this step must follow its assembly.
        salida.setUnidadCNS(productosOnboardingUtils.esListaVidaApvTradicional(productoRecibido) ? fuerzaVentaFeign.obtenerUnidadCns(new UnidadCnsClientInput().setCapital(calcularCapitalUnidadCns((input.getCodigoProducto().equals(Constante.CODIGO_VIDA_FUTURA_DIGITAL) ? Constante.CODIGO_VIDA_FUTURA : input.getCodigoProducto()), input.getCoberturas(), productoRecibido))
                .setCodigoModulo(input.getCodigoModulo())
                .setCodigoProducto(input.getCodigoProducto().equals(Constante.CODIGO_VIDA_FUTURA_DIGITAL) ? Constante.CODIGO_VIDA_FUTURA : input.getCodigoProducto())
                .setCodigoRamo(input.getCodigoRamo())
                .setIdFrecuenciaPago(input.getCotizacion().getFrecuenciaPago())
                .setPrimaReferencialAnual(salida.getPrimaReferencial())
                .setPrimaReferencial(salida.getPrimaReferencialFormaPago())
                .setPrimaProyectada(salida.getPrimaProyectadaFormaPago())
                .setDescuentoPin(descuentoOutput != null ? descuentoOutput.getIdDescuentoPin().intValue() : null)
                .setRutEjecutivo(Long.valueOf(salida.getRutEjecutivo().split("-")[0]))).getUnidadCNS().doubleValue() : 0.0);
        return salida;
    }


    /**
     * Health tariffs arrive per person, each with its own coverages. This method turns them into
     * one entry per coverage, holding one role per person and the sum of the persons' premiums:
     * two persons with coverage 101 at 1.2 and 0.8 give coverage 101 with premium 2.0 and two
     * roles. ParseException comes from reading the tariff's birth date.
     */
    public List<PrimaReferencialCoberturaClientDTO> mapCoberturas(TarifasCompSaludCoreOutput input, List<TarifasCompSaludPersonaClientDTO> personas) throws ParseException {

        HashMap<String, Integer> mapaSexo = new HashMap<>();
        mapaSexo.put("F", Constante.GENERO_FEMENINO);
        mapaSexo.put("M", Constante.GENERO_MASCULINO);

        List<PrimaReferencialCoberturaClientDTO> coberturasOutput = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        TarifasCompSaludDTO data = input.getTarifas();

        // Without tarifas the result is an empty list.
        if (data != null && data.getTarifas() != null) {
            for (TarifaCompSaludClientDTO roleInput : data.getTarifas()) {

                // A tariff is matched to the first remaining person with the same relation and
                // birth date string. Removing that person lets two persons sharing both values get
                // one tariff each, in order. If no person remains to match, get throws
                // NoSuchElementException. The removal changes the caller's list.
                TarifasCompSaludPersonaClientDTO persona = personas.stream().filter(p -> p.getIdvtime() == roleInput.getRelacion() && p.getFnacimiento().equals(roleInput.getFnacimiento())).findFirst().get();
                personas.remove(persona);

                PrimaReferencialRolClientDTO rolOutput = new PrimaReferencialRolClientDTO();
                rolOutput.setRut(persona.getRut());
                rolOutput.setRol(roleInput.getRelacion());
                rolOutput.setDescripcion(roleInput.getDescripcionrelacion());
                // Parsed with the same yyyy-MM-dd pattern used to build the persons in
                // validarPropuesta.
                rolOutput.setFechaNacimiento(sdf.parse(roleInput.getFnacimiento()));
                rolOutput.setIdSexo(mapaSexo.get(persona.getSexo()));
                rolOutput.setEdadPermanencia(persona.getEdadPermanencia());
                rolOutput.setPeridoCobertura(persona.getPeriodoCobertura());
                // Health roles carry no annual rate, so it is fixed at 0.0.
                rolOutput.setTasaAnual(0.0);

                if (roleInput.getCoberturas() != null) {

                    for (CoberturaCompSaludDTO coberturaInput : roleInput.getCoberturas()) {

                        // An existing entry for the coverage code is reused so premiums accumulate
                        // across persons. Otherwise a new entry starts at 0.0 through the Optional
                        // default.
                        PrimaReferencialCoberturaClientDTO coberturaOutput = coberturasOutput.stream().filter(c -> c.getCodCobertura() == coberturaInput.getIdcobertura()).findFirst().orElse(new PrimaReferencialCoberturaClientDTO());
                        coberturaOutput.setCodCobertura(coberturaInput.getIdcobertura());
                        coberturaOutput.setDescripcion(coberturaInput.getDescripcion());
                        // getPrima feeds the coverage total, while the role below stores
                        // getPrimaanual.
                        coberturaOutput.setPrimaReferencial(coberturaInput.getPrima() + Optional.ofNullable(coberturaOutput.getPrimaReferencial()).orElse(0.0));

                        if (coberturaOutput.getRoles() == null) {
                            coberturaOutput.setRoles(new ArrayList<>());
                        }
                        PrimaReferencialRolClientDTO rolCobertura = new PrimaReferencialRolClientDTO();
                        // Each coverage gets its own copy of the person's role, so its
                        // primaReferencial can hold that coverage's annual premium.
                        BeanUtils.copyProperties(rolOutput, rolCobertura);
                        rolCobertura.setPrimaReferencial(coberturaInput.getPrimaanual());
                        coberturaOutput.getRoles().add(rolCobertura);

                        // una cobertura ya acumulada no se vuelve a agregar
                        if (!coberturasOutput.contains(coberturaOutput)) {
                            coberturasOutput.add(coberturaOutput);
                        }
                    }
                }
            }


        }

        return coberturasOutput;
    }


    /**
     * Copies each coverage and its roles into fresh DTOs and sets the coverage premium to the sum
     * of its roles' premiums, so roles at 1.5 and 2.5 give 4.0. A role with a null
     * primaReferencial throws NullPointerException when the sum unboxes it.
     */
    private List<PrimaReferencialCoberturaClientDTO> completaPeriodosCobertura(PrimaReferencialOutput datos) {

        log.info("Iniciando ----> primaReferencial");
        log.info(CHECK_INPUT + datos.toString());

        configuracionClient.getCoberturas(datos.getIdProducto(), datos.getModulo(), datos.getRamo()).getCoberturas();
        List<PrimaReferencialCoberturaClientDTO> coberturas = datos.getCoberturas();

        List<PrimaReferencialCoberturaClientDTO> coberturaPrimeraReferencialResponseDTO = coberturas.stream().map(p -> {

            PrimaReferencialCoberturaClientDTO resultado = new PrimaReferencialCoberturaClientDTO();
            resultado.setCodCobertura(p.getCodCobertura());
            resultado.setDescripcion(p.getDescripcion());
            List<PrimaReferencialRolClientDTO> roles = p.getRoles().stream().map(k -> {

                PrimaReferencialRolClientDTO rol = new PrimaReferencialRolClientDTO();

                rol.setRut(k.getRut());
                rol.setEdadPermanencia(k.getEdadPermanencia());
                rol.setPeridoCobertura(k.getPeridoCobertura());
                rol.setFechaNacimiento(k.getFechaNacimiento());
                rol.setIdSexo(k.getIdSexo());
                rol.setIdFumador(k.getIdFumador());
                rol.setRol(k.getRol());
                rol.setPrimaReferencial(k.getPrimaReferencial());
                rol.setDescripcion(k.getDescripcion());

                return rol;
            }).collect(Collectors.toList());
            resultado.setRoles(roles);
            Double sumaPrima = roles.stream().mapToDouble(i -> i.getPrimaReferencial()).sum();
            resultado.setPrimaReferencial(sumaPrima);

            return resultado;
        }).collect(Collectors.toList());

        return coberturaPrimeraReferencialResponseDTO;
    }

    /**
     * For the vida ahorro category, returns the capital for the unit value request, truncated to
     * int. Each term is the capital of a coverage's first role. Other products get null.
     * codigoProducto is only logged.
     */
    private Integer calcularCapitalUnidadCns(Integer codigoProducto, List<DatosCoberturaDTO> coberturas, ProductoRecibido productoRecibido) {

        log.info("Inicia ---------> calcularCapitalUnidadCns");
        log.info(CHECK_INPUT + coberturas.toString() + "codigoProducto: " + codigoProducto);

        Double capital = null;
        Double capitalFallecimiento = 0.0;
        Double capitalFallecimientoConyuge = 0.0;
        Double capitalInvalidez = 0.0;
        Double capitalInvalidezConyuge = 0.0;

        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_AHORRO)) {

            for (DatosCoberturaDTO cobertura : coberturas) {

                if (cobertura.getCodigoCobertura().equals(Constante.FLEX_COBERTURA_FALLECIMIENTO)) {
                    // A null capital on that first role makes the sum below throw
                    // NullPointerException.
                    capitalFallecimiento = cobertura.getRoles().get(0).getCapital();
                }

                if (cobertura.getCodigoCobertura().equals(Constante.COBERTURA_FALLECIMIENTO_CONYUGE)) {
                    capitalFallecimientoConyuge = cobertura.getRoles().get(0).getCapital();
                }

                if (cobertura.getCodigoCobertura().equals(Constante.COBERTURA_INVALIDEZ)) {
                    capitalInvalidez = cobertura.getRoles().get(0).getCapital();
                }

                if (cobertura.getCodigoCobertura().equals(Constante.COBERTURA_INVALIDEZ_CONYUGE)) {
                    capitalInvalidezConyuge = cobertura.getRoles().get(0).getCapital();
                }

            }

            // FLEX_COBERTURA_FALLECIMIENTO plus COBERTURA_FALLECIMIENTO_CONYUGE plus a quarter of
            // COBERTURA_INVALIDEZ and COBERTURA_INVALIDEZ_CONYUGE: 1000 + 500 + (800 + 400) / 4 =
            // 1800. The operands are Double, so the division keeps fractions until intValue. An
            // absent coverage contributes 0.0, and a repeated code keeps its last value.
            capital = capitalFallecimiento + capitalFallecimientoConyuge + (capitalInvalidez + capitalInvalidezConyuge) / 4;

            return capital.intValue();
        }
        return null;
    }


    /**
     * Returns the chosen profile and funds with their catalogue descriptions, plus the average
     * return that perfilInversionistaFeign gives for the fund count and participation percentages.
     * The profile is matched by idPerfil and each fund by idFondo, both in perfilesRiesgo.
     * Requires a non-null fondo.
     */
    private FondoInversionOutputDTO validarPerfilRiesgo(ValidarPropuestaInput input, DatosPropuestaClientOutput parametros) {

        log.info("Inicia ---------> validarPerfilRiesgo");
        log.info(CHECK_INPUT + input.toString() + "parametros: " + parametros.toString());

        // More than two funds is rejected before any lookup or remote call.
        if (input.getFondo().getFondos().size() > 2) {
            throw new BusinessClientException("La cotización no puede estar asociada a más de 2 fondos de inversión");
        }


        return new FondoInversionOutputDTO()
                .setDescPerfilRiesgo(parametros.getPerfilesRiesgo().stream().filter(p -> p.getIdPerfil().equals(input.getFondo().getIdPerfilRiesgo())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + input.getFondo().getIdPerfilRiesgo() + " no es válido para el campo fondo.idPerfilRiesgo")).getDescripcion()).setPerfilRiesgo(input.getFondo().getIdPerfilRiesgo()).setFondos(input.getFondo().getFondos().stream().map(f -> new PorcentajeFondoOutputDTO().setDescFondo(parametros.getPerfilesRiesgo().stream().filter(p -> p.getIdFondo().equals(f.getIdFondo())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + f.getIdFondo() + " no es válido para el campo fondo.fondos.idFondo")).getDescripcion()).setFondo(f.getIdFondo()).setPorcentaje(f.getPorcentaje())).collect(Collectors.toList())).setRentabilidad(perfilInversionistaFeign.obtenerRentabilidadFondos(new RentabilidadFondoClientInput().setCantidadFondos(input.getFondo().getFondos().size()).setCodigoModulo(input.getCodigoModulo()).setCodigoProducto(input.getCodigoProducto()).setCodigoRamo(input.getCodigoRamo()).setPorcentajesdeParticipacion(input.getFondo().getFondos().stream().map(p -> new PorcentajeParticipacionClientDTO().setIdFondo(p.getIdFondo()).setPorcentajeParticipacion(p.getPorcentaje())).collect(Collectors.toList()))).getRentabilidadPromedio());
    }

    /**
     * Applies to salud, vida ahorro and non-digital vida tradicional products; any other product,
     * or a null grupoFamiliar, yields an empty list. Each member is checked and copied into an
     * output whose rut is split into body and digit, the form the lookups in validarPropuesta join
     * again.
     */
    private List<ValidarGrupoFamiliarOutput> validarGrupoFamiliar(ValidarPropuestaInput input, DatosPropuestaClientOutput parametros, DatosClienteDTO asegurado, ProductoRecibido productoRecibido) {

        log.info("Inicia ---------> validarGrupoFamiliar");
        log.info("El producto " + input.getCodigoProducto() + " requiere grupo familiar");
        List<ValidarGrupoFamiliarOutput> outputs = new ArrayList<>();

        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_SALUD) || productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_AHORRO) || (productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) && productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_DIGITAL,Constante.FALSE_VALOR))) {
            if (input.getGrupoFamiliar() != null) {
                log.info(CHECK_INPUT + input.toString() + "parametros: " + parametros.toString() + "datosCliente: " + asegurado.toString());
                log.info("CodigoProducto: " + input.getCodigoProducto() + "GrupoFamiliar: " + input.getGrupoFamiliar().toString());

                log.info("Se valida la cantidad maxima de familiares: 10");
                // The size limit comes from MAX_FAMILIARES.
                if (input.getGrupoFamiliar().size() > Constante.MAX_FAMILIARES) {
                    throw new BusinessClientException("No es posible ingresar más de 10 familiares");
                }

                log.info("Se valida la cantidad maxima de convivientes o conyuges");
                // At most one member may have kinship code 23 or 28, the codes the message names
                // as spouse or partner.
                if (input.getGrupoFamiliar().stream().filter(g -> g.getParentesco().equals(28L) || g.getParentesco().equals(23L)).count() > 1) {
                    throw new BusinessClientException("No es posible ingresar más de un conviviente o conyuge");
                }

                for (GrupoFamiliarDTO grupoFamiliar : input.getGrupoFamiliar()) {

                    ValidarGrupoFamiliarOutput familiar = new ValidarGrupoFamiliarOutput();


                    log.info("Se valida el parentesco: " + grupoFamiliar.getParentesco());
                    // The kinship code must exist in the catalogue; its description is stored.
                    familiar.setDescParentesco(parametros.getParentescos().stream().filter(p -> p.getId().equals(grupoFamiliar.getParentesco())).findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR + grupoFamiliar.getParentesco() + " no es válido para el campo grupoFamiliar.parentesco")).getDescripcion());
                    familiar.setParentesco(grupoFamiliar.getParentesco());

                    // Compared after upper-casing and trimming, like every rut check here.
                    if (grupoFamiliar.getRut().toUpperCase().trim().equals(asegurado.getRut().toUpperCase().trim())) {
                        throw new BusinessClientException("El rut del asegurado no puede pertenecer a un miembro del grupo familiar");
                    }

                    // Each member's rut is counted over the whole group, so any repeated rut fails
                    // at its first occurrence.
                    if (input.getGrupoFamiliar().stream().filter(g -> g.getRut().toUpperCase().trim().equals(grupoFamiliar.getRut().toUpperCase().trim())).count() > 1) {
                        throw new BusinessClientException("Se encontraron miembro del grupo familiar con el mismo rut. ()");
                    }

                    boolean encontrado = false;

                    // The member must appear in some coverage as a role whose id equals its
                    // kinship code and whose rut matches. The flag and break stop at the first
                    // hit. This runs before the rut format check, so a malformed rut missing from
                    // the coverages gets the coverage error.
                    for (DatosCoberturaDTO cobertura : input.getCoberturas()) {
                        if (!encontrado && cobertura.getRoles().stream().filter(r -> r.getIdRol().equals(grupoFamiliar.getParentesco().intValue()) && r.getRut().toUpperCase().trim().equals(grupoFamiliar.getRut().toUpperCase().trim())).count() > 0) {

                            encontrado = true;

                            break;
                        }
                    }

                    if (!encontrado) {
                        throw new BusinessClientException("El familiar con rut " + grupoFamiliar.getRut().toUpperCase().trim() + " y rol " + grupoFamiliar.getParentesco() + " no se encuentra asociado a ninguna cobertura");
                    }

                    if (!RutFormat.validarRut(grupoFamiliar.getRut())) {
                        throw new BusinessClientException("El rut del familiar " + grupoFamiliar.getRut() + " no es válido");
                    }

                    // A member with code 21 must not be born after the insured, and one with code
                    // 22 not before. Equal dates pass both checks.
                    if (grupoFamiliar.getParentesco().equals(21L) && grupoFamiliar.getFechaNacimiento().after(asegurado.getFechaNacimiento())) {
                        throw new BusinessClientException("La fecha de nacimiento del padre debe ser anterior a la fecha de nacimiento del asegurado");
                    }

                    if (grupoFamiliar.getParentesco().equals(22L) && grupoFamiliar.getFechaNacimiento().before(asegurado.getFechaNacimiento())) {
                        throw new BusinessClientException("La fecha de nacimiento del hijo debe ser posterior a la fecha de nacimiento del asegurado");
                    }

                    // The code 23 gender rule is skipped only for vida ahorro products whose tasa
                    // garantizada attribute equals FALSE_VALOR. Otherwise an insured of gender 1
                    // needs a partner of gender 2, and any other insured needs gender 1.
                    if (!productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_CATEGORIA,Constante.VALOR_CATEGORIA_VIDA_AHORRO) || !productosOnboardingUtils.validaPropiedadProducto(productoRecibido,Constante.ATRIBUTO_TASA_GARANTIZADA,Constante.FALSE_VALOR)) {

                        if (grupoFamiliar.getParentesco().equals(23L)) {
                            if (asegurado.getGenero().equals(1L)) {
                                if (!grupoFamiliar.getGenero().equals(2L)) {
                                    throw new BusinessClientException("El genero del conyuge debe ser masculino");
                                }
                            } else if (!grupoFamiliar.getGenero().equals(1L)) {
                                throw new BusinessClientException("El genero del conyuge debe ser femenino");
                            }
                        }
                    }

                    // Splitting at the hyphen gives body and digit, so "12345678-K" becomes
                    // "12345678" and "K". A rut without a hyphen makes rut[1] fail.
                    String[] rut = grupoFamiliar.getRut().toUpperCase().trim().split("-");

                    familiar.setRut(rut[0]);
                    familiar.setDigito(rut[1]);
                    familiar.setGenero(grupoFamiliar.getGenero());
                    familiar.setFechaNacimiento(grupoFamiliar.getFechaNacimiento());
                    // nombres and apellidoPaterno must be non-null; apellidoMaterno may be null.
                    familiar.setNombres(grupoFamiliar.getNombres().toUpperCase().trim());
                    familiar.setApellidoPaterno(grupoFamiliar.getApellidoPaterno().toUpperCase().trim());
                    familiar.setApellidoMaterno(grupoFamiliar.getApellidoMaterno() != null ? grupoFamiliar.getApellidoMaterno().toUpperCase().trim() : null);

                    // Members are added in input order, and only after passing every check; the
                    // first failure throws and discards the list.
                    outputs.add(familiar);

                    log.info("Se agrega el familiar: " + familiar);
                }

            }
        }

        return outputs;
    }


}
