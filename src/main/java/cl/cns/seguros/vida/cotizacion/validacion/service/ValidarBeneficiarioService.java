/*
 * Validates the beneficiaries declared for each coverage of a life-insurance quote and returns
 * them normalized to upper case and enriched with catalog descriptions. validarBeneficiario loads
 * the product from OdFormClient and rejects it unless its category attribute matches one of two
 * life categories. It then loads the beneficiary catalogs once from ConfiguracionClient:
 * relationships, genders, regions with nested cities and comunas, rent year, rent start and
 * periodicity. Each coverage is checked against the product category by validarCobertura and then
 * dispatched by code to one of three coverage validators, which share the percentage,
 * payment-split, rent-data and duplicate-rut helpers. Every broken rule throws
 * BusinessClientException, so the first failure aborts the whole request and no partial output is
 * returned.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CiudadDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ComunaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosBeneficiariosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ListadoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RegionDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.BeneficiarioDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaBeneficiarioOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CoberturaOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioCoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioOutput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;
import cl.cns.seguros.vida.cotizacion.validacion.util.RutFormat;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarBeneficiarioService {

    /**
     * Supplies the beneficiary catalogs that every lookup in this class searches; it is called
     * once per request.
     */
    @Autowired
    private ConfiguracionClient configuracionClient;

    /**
     * Supplies the product definition whose category attribute decides which coverages may carry
     * beneficiaries.
     */
    @Autowired
    private OdFormClient odFormClient;

    /**
     * Used only to test whether the product has a given value for its category attribute, both in
     * the entry gate and in validarCobertura.
     */
    @Autowired
    private ProductosOnboardingUtils productosOnboardingUtils;


    private static final Logger log = LoggerFactory.getLogger(ValidarBeneficiarioService.class);
    /**
     * Prefix for the input log lines; some callers append a pattern with {} placeholders, which
     * SLF4J fills from the trailing arguments.
     */
    private static final String CHECK_INPUT = "Checking input: ";
    /**
     * Opening words of every "value is not valid for field" error raised when a catalog lookup
     * finds no match.
     */
    private static final String TXT_INI_VALOR = "El valor ";
    private static final String TXT_INI_RUT = "El rut ";

    private static final String TXT_NO_BENEFICIARIO = " no admite beneficiarios";
    /**
     * Shared message for the phone-length rule, which all three coverage validators apply in the
     * same way.
     */
    private static final String VALIDACION_TELEFONO = "El campo coberturas.beneficiarios.direccion.telefonoCelular debe tener 8 digitos";


    /**
     * Entry point: it produces one output coverage per input coverage, added in the order the
     * input collection yields them. Each coverage goes through validarCobertura and then through
     * the validator chosen by its code; all of them receive the same catalog object.
     */
    public ValidarBeneficiarioOutput validarBeneficiario(ValidarBeneficiarioInput input) {
        log.info("Iniciando ----> validarBeneficiario");
        log.info(CHECK_INPUT + input.toString());

        // The product is fetched once and reused by the category gate below and by
        // validarCobertura for every coverage.
        ProductoRecibido productoRecibido = odFormClient.obtenerProductoOnboarding(input.getCodigoProducto());

        // Both checks read the same category attribute, so a product passes only if that attribute
        // equals the life-savings value or the traditional-life value; anything else fails before
        // any catalog is fetched.
        if (!productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
                &&!productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL)){
            throw new BusinessClientException("El producto #"+input.getCodigoProducto()+TXT_NO_BENEFICIARIO);
        }

        // The catalogs are keyed by ramo, product and module, and are fetched once here rather
        // than once per coverage.
        DatosBeneficiariosClientOutput datosBeneficiarios = configuracionClient.obtenerDatosBeneficiarios(input.getRamo(), input.getCodigoProducto(), input.getModulo());
        List<CoberturaOutputDTO> coberturas = new ArrayList<>();
        // An exception thrown inside this lambda propagates out of forEach, so later coverages are
        // not processed and the partly filled list is discarded.
        input.getCoberturas().forEach(cobertura -> {

            // Runs before the switch so that a code the product does not allow gets the
            // product-specific message instead of the generic one in the default branch.
            validarCobertura(input.getCodigoProducto(), cobertura, productoRecibido);

            switch (cobertura.getCodigoCobertura()){
                // Both death-coverage codes share one validator; which of the two may appear
                // depends on the product category, as validarCobertura enforces.
                case Constante.FUTURA_COBERTURA_FALLECIMIENTO:
                case Constante.FLEX_COBERTURA_FALLECIMIENTO:
                    coberturas.add(validarCoberturaFallecimiento(input.getRutAsegurado(), datosBeneficiarios, cobertura));
                    break;
                case Constante.COBERTURA_FALLECIMIENTO_CONYUGE:
                    coberturas.add(validarFallecimientoConyuge(datosBeneficiarios, cobertura));
                    break;
                case Constante.COBERTURA_INVALIDEZ:
                    coberturas.add(validarCoberturaInvalidez(input.getRutAsegurado(), datosBeneficiarios, cobertura));
                    break;
                default:
                    throw new BusinessClientException("No es posible validar la cobertura "+cobertura.getCodigoCobertura());
            }
        });

        ValidarBeneficiarioOutput output = new ValidarBeneficiarioOutput();
        output.setCoberturas(coberturas);
        return output;

    }

    /**
     * Validates a death coverage. It first caps the number of beneficiaries, then checks each
     * beneficiary in turn: required fields, rut format, that the beneficiary is not the insured,
     * indemnization range, payment split, rent data and catalog lookups. After the loop it rejects
     * repeated ruts and requires the indemnizations to add up to exactly 100. For example, shares
     * of 50, 30 and 20 pass, while 50, 30 and 25 fail on the total even though each value lies
     * within range.
     */
    private CoberturaOutputDTO validarCoberturaFallecimiento(String rutAsegurado, DatosBeneficiariosClientOutput datosBeneficiarios, ValidarBeneficiarioCoberturaDTO cobertura) {
        log.info("Iniciando ----> validarCoberturaFallecimiento");

        CoberturaOutputDTO coberturaOutput = new CoberturaOutputDTO();
        coberturaOutput.setCodigoCobertura(cobertura.getCodigoCobertura());
        // Initialized here because each beneficiary's output is appended to this list through its
        // getter.
        coberturaOutput.setBeneficiarios(new ArrayList<>());

        // The message states a maximum of 20. An empty beneficiary list passes this check and the
        // loop, but then fails the total check, because 0 is not 100.
        if (cobertura.getBeneficiarios().size() > Constante.MAX_BENEFICIARIOS) {
            throw new BusinessClientException("Solo se permite como máximo 20 beneficiarios para la cobertura de fallecimiento");
        }
        
        // Sums the indemnization percentages; the sum is compared with compareTo, so 100.00 and
        // 100 count as equal.
        BigDecimal totalIndemnizacion = BigDecimal.ZERO;

        List<String> rutBeneficiarios = new ArrayList<>();
        for (BeneficiarioDTO beneficiario : cobertura.getBeneficiarios()){
            CoberturaBeneficiarioOutputDTO coberturaBeneficiarioOutput = new CoberturaBeneficiarioOutputDTO();

            // The three null checks come first because validarPago and validarDatosBeneficiarios
            // call methods on pagoInmediato and pagoRenta, and the relationship lookup below
            // matches on relacionAsegurado.
            if(beneficiario.getPagoInmediato() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.pagoInmediato es obligatorio para cobertura de fallecimiento");
            }

            if(beneficiario.getPagoRenta() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.pagoRenta es obligatorio para cobertura de fallecimiento");
            }

            if(beneficiario.getRelacionAsegurado() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.relacionAsegurado es obligatorio para cobertura de fallecimiento");
            }

            // The format is checked before any other use of the rut, including the split on '-'
            // near the end of the loop that produces the number and the check digit.
            if(!RutFormat.validarRut(beneficiario.getRutBeneficiario())){
                throw new BusinessClientException(TXT_INI_RUT + beneficiario.getRutBeneficiario().toUpperCase().trim() + " no cumple con el formato esperado. (Ejemplo de rut válido: 8046774-3)");
            }

            // Stored trimmed and uppercased, so validarRutRepetidos sees a 'k' and a 'K' check
            // digit as the same rut.
            rutBeneficiarios.add(beneficiario.getRutBeneficiario().toUpperCase().trim());
            // The comparison upper-cases both ruts, so a lower-case 'k' check digit on one side
            // still matches an upper-case 'K' on the other.
            if (beneficiario.getRutBeneficiario().toUpperCase().equals(rutAsegurado.toUpperCase().trim())){
                throw new BusinessClientException("No es posible tener al asegurado como beneficiario en la cobertura de fallecimiento");
            }

            // First the indemnization must lie in (0, 100], then pagoInmediato plus pagoRenta must
            // equal 100; both helpers depend on the null checks above.
            validarIndenmizacion(beneficiario);

            validarPago(beneficiario);
            
            //Validar anio renta, renta, periocidad.
            validarDatosBeneficiarios(datosBeneficiarios, beneficiario, coberturaBeneficiarioOutput, cobertura.getCodigoCobertura());

            // Only values that have passed the range check are added, so any total reaching the
            // final check is made up of positive shares.
            totalIndemnizacion = totalIndemnizacion.add(beneficiario.getIndemnizacion());

            // Names are stored trimmed and upper-cased; the maternal surname is optional and stays
            // null when it is absent.
            coberturaBeneficiarioOutput.setNombres(beneficiario.getNombres().toUpperCase().trim());
            coberturaBeneficiarioOutput.setApellidoPaterno(beneficiario.getApellidoPaterno().toUpperCase().trim());
            coberturaBeneficiarioOutput.setApellidoMaterno(beneficiario.getApellidoMaterno()!=null?beneficiario.getApellidoMaterno().toUpperCase().trim():null);
            coberturaBeneficiarioOutput.setFechaNacimiento(beneficiario.getFechaNacimiento());
            // Finds the relationship by id in the catalog to take its upper-cased description; an
            // unknown id throws with the offending value.
            ListadoDTO relacionAsegurado = datosBeneficiarios.getBeneficiarios().stream().filter(p->p.getId().equals(beneficiario.getRelacionAsegurado()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getRelacionAsegurado() +" no es válido  para el campo coberturas.beneficiarios.relacionAsegurado"));
            coberturaBeneficiarioOutput.setDescRelacionAsegurado(relacionAsegurado.getDescripcion().toUpperCase());
            coberturaBeneficiarioOutput.setRelacionAsegurado(beneficiario.getRelacionAsegurado());
            // Boxed equals also compares the wrapper type, so the gender code is widened to long
            // and boxed as a Long before it is matched against catalog ids.
            ListadoDTO genero = datosBeneficiarios.getGeneros().stream().filter(g-> g.getId().equals((long) beneficiario.getGenero().intValue()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getGenero() +" no es valido para el campo coberturas.beneficiarios.genero.-"));
            coberturaBeneficiarioOutput.setDescGenero(genero.getDescripcion().toUpperCase());
            coberturaBeneficiarioOutput.setGenero(beneficiario.getGenero());
            // Splits the normalized rut on its hyphen: "12345678-k" becomes "12345678-K", giving
            // rut "12345678" and check digit "K".
            String[] rut = beneficiario.getRutBeneficiario().toUpperCase().trim().split("-");
            coberturaBeneficiarioOutput.setRut(rut[0]);
            coberturaBeneficiarioOutput.setDigito(rut[1]);
            coberturaBeneficiarioOutput.setIndenmizacion(beneficiario.getIndemnizacion());
            coberturaBeneficiarioOutput.setPagoInmediato(beneficiario.getPagoInmediato());
            coberturaBeneficiarioOutput.setPagoRenta(beneficiario.getPagoRenta());

            // The address is optional for this coverage. When it is present, the city is searched
            // only among the cities of the matched region, and the comuna only among that city's
            // comunas, so a comuna code that exists under another city is rejected.
            if(beneficiario.getDireccion() != null){
                RegionDTO region = datosBeneficiarios.getRegiones().stream().filter(p->p.getCodigoRegion().equals(beneficiario.getDireccion().getRegion()))
                        .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getRegion() + " no es válido para el campo coberturas.beneficiarios.direccion.region "));
                CiudadDTO ciudad = region.getCiudades().stream().filter(p->p.getCodigoCiudad().equals(beneficiario.getDireccion().getCiudad()))
                        .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getCiudad() + " no es válido para el campo coberturas.beneficiarios.direccion.ciudad "));
                ComunaDTO comuna = ciudad.getComunas().stream().filter(p->p.getCodigoComuna().equals(beneficiario.getDireccion().getComuna()))
                        .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getComuna() + " no es válido para el campo coberturas.beneficiarios.direccion.comuna "));

                // The phone is optional, but when present its text form must be exactly 8
                // characters: 12345678 passes, while 123456789 and 1234567 fail.
                if (beneficiario.getDireccion().getTelefonoCelular() != null && beneficiario.getDireccion().getTelefonoCelular().toString().length() != 8){
                    throw new BusinessClientException(VALIDACION_TELEFONO);
                }

                // Both the submitted code and the catalog description are stored for region, city
                // and comuna; the descriptions are upper-cased.
                coberturaBeneficiarioOutput.setDescRegion(region.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setRegion(region.getCodigoRegion());
                coberturaBeneficiarioOutput.setDescCiudad(ciudad.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setCiudad(ciudad.getCodigoCiudad());
                coberturaBeneficiarioOutput.setDescComuna(comuna.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setComuna(comuna.getCodigoComuna());
                coberturaBeneficiarioOutput.setVillaPoblacion(beneficiario.getDireccion().getVillaPoblacion()!=null?beneficiario.getDireccion().getVillaPoblacion().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setCalle(beneficiario.getDireccion().getCalle().toUpperCase().trim());
                coberturaBeneficiarioOutput.setNumeroCalle(beneficiario.getDireccion().getNumeroCalle());
                coberturaBeneficiarioOutput.setNumeroDepto(beneficiario.getDireccion().getNumeroDepto()!=null?beneficiario.getDireccion().getNumeroDepto().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setPiso(beneficiario.getDireccion().getPiso());
                coberturaBeneficiarioOutput.setEmail(beneficiario.getDireccion().getEmail()!=null?beneficiario.getDireccion().getEmail().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setTelefonoCelular(beneficiario.getDireccion().getTelefonoCelular()!=null?beneficiario.getDireccion().getTelefonoCelular():null);

            }

            // Added only after every check for this beneficiary has passed, so an exception leaves
            // no half-built entry that is later returned.
            coberturaOutput.getBeneficiarios().add(coberturaBeneficiarioOutput);
        }
        // Runs after the loop so that all ruts have been collected; the error then names every
        // repeated rut, not only the first one.
        validarRutRepetidos(rutBeneficiarios);
        // The total must equal exactly 100 by value; a total of 99.99 or 100.01 is rejected.
        if(totalIndemnizacion.compareTo(BigDecimal.valueOf(100))!=0){
            throw new BusinessClientException("El total de indemnización entre los beneficiarios debe ser 100% para la cobertura de fallecimiento");
        }

        return coberturaOutput;

    }

    /**
     * Validates the invalidity coverage. It requires exactly one beneficiary, who must be the
     * insured, with an indemnization of exactly 100 and a mandatory address. Its rent data must
     * start at 0, a rule that validarDatosBeneficiarios applies for this coverage code.
     */
    private CoberturaOutputDTO validarCoberturaInvalidez(String rutAsegurado, DatosBeneficiariosClientOutput datosBeneficiarios, ValidarBeneficiarioCoberturaDTO cobertura) {
        log.info("Iniciando ----> validarCoberturaInvalidez");

        CoberturaOutputDTO coberturaOutput = new CoberturaOutputDTO();
        coberturaOutput.setCodigoCobertura(cobertura.getCodigoCobertura());
        coberturaOutput.setBeneficiarios(new ArrayList<>());
        // Created before the checks because validarDatosBeneficiarios writes the rent fields into
        // this object.
        CoberturaBeneficiarioOutputDTO coberturaBeneficiarioOutput = new CoberturaBeneficiarioOutputDTO();

        // Both zero and two or more beneficiaries are rejected; the message reports the count that
        // was received.
        if (cobertura.getBeneficiarios().size() != 1){
            throw new BusinessClientException("Solo se admite un solo beneficiario para la cobertura de invalidez 2/3. Beneficiarios encontrados: #"+ cobertura.getBeneficiarios().size());
        }

        // Safe to read index 0 because the size check above guarantees exactly one element.
        BeneficiarioDTO beneficiario = cobertura.getBeneficiarios().get(0);

        if(beneficiario.getPagoInmediato() == null){
            throw new BusinessClientException("El campo coberturas.beneficiarios.pagoInmediato es obligatorio para cobertura de invalidez 2/3");
        }

        if(beneficiario.getPagoRenta() == null){
            throw new BusinessClientException("El campo coberturas.beneficiarios.pagoRenta es obligatorio para cobertura de invalidez 2/3");
        }
        
        // Confirms the gender code exists by comparing int values before the rut checks; the
        // result is discarded and the description is looked up again further down.
        datosBeneficiarios.getGeneros().stream().filter(g-> g.getId().intValue() == beneficiario.getGenero().intValue())
                .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getGenero() +" no es valido  para el campo coberturas.beneficiarios.genero "));


        // Equality is tested after trimming and upper-casing both ruts. Because the two must be
        // equal, validating the format of the insured's rut next also covers the beneficiary's
        // rut.
        if(!rutAsegurado.toUpperCase().trim().equals(beneficiario.getRutBeneficiario().toUpperCase().trim())){
            throw new BusinessClientException("El Rut del asegurado principal debe ser igual al rut del beneficiario para la cobertura de invalidez 2/3");
        }

        if(!RutFormat.validarRut(rutAsegurado)){
            throw new BusinessClientException(TXT_INI_RUT + rutAsegurado.toUpperCase().trim() + " no cumple con el formato esperado. (Ejemplo de rut válido: 8046773-3)");
        }

        // A value above 100, such as 150, gets the range message from validarIndenmizacion; a
        // value in range but not 100, such as 60, gets the invalidity-specific message below.
        validarIndenmizacion(beneficiario);

        validarPago(beneficiario);
        
        //Validar anio renta, renta, periocidad.
        validarDatosBeneficiarios(datosBeneficiarios, beneficiario, coberturaBeneficiarioOutput, cobertura.getCodigoCobertura());

        if(beneficiario.getIndemnizacion().compareTo(BigDecimal.valueOf(100))!=0){
            throw new BusinessClientException("El total de indemnización para el beneficiario debe ser 100% para la cobertura de invalidez 2/3");
        }

        // Unlike the two death coverages, an address is mandatory here, so region, city and comuna
        // are always resolved.
        if(beneficiario.getDireccion() == null){
            throw new BusinessClientException("El campo coberturas.beneficiarios.direccion es obligatorio para cobertura de invalidez 2/3");
        }

        // Hierarchical lookup: the city must belong to the matched region and the comuna to the
        // matched city, or the request fails naming the field.
        RegionDTO region = datosBeneficiarios.getRegiones().stream().filter(p->p.getCodigoRegion().equals(beneficiario.getDireccion().getRegion()))
                .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getRegion() + " no es válido para el campo coberturas.beneficiarios.direccion.region  "));
        CiudadDTO ciudad = region.getCiudades().stream().filter(p->p.getCodigoCiudad().equals(beneficiario.getDireccion().getCiudad()))
                .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getCiudad() + " no es válido para el campo coberturas.beneficiarios.direccion.ciudad  "));
        ComunaDTO comuna = ciudad.getComunas().stream().filter(p->p.getCodigoComuna().equals(beneficiario.getDireccion().getComuna()))
                .findFirst().orElseThrow(()-> new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getComuna() + " no es válido para el campo coberturas.beneficiarios.direccion.comuna  "));

        // Same 8-character rule for the optional phone as in the other coverages.
        if (beneficiario.getDireccion().getTelefonoCelular() != null && beneficiario.getDireccion().getTelefonoCelular().toString().length() != 8){
            throw new BusinessClientException(VALIDACION_TELEFONO);
        }

        // Unlike the death coverages, this path neither looks up nor copies a relationship to the
        // insured.
        coberturaBeneficiarioOutput.setNombres(beneficiario.getNombres().toUpperCase().trim());
        coberturaBeneficiarioOutput.setApellidoPaterno(beneficiario.getApellidoPaterno().toUpperCase().trim());
        coberturaBeneficiarioOutput.setApellidoMaterno(beneficiario.getApellidoMaterno()!=null?beneficiario.getApellidoMaterno().toUpperCase().trim():null);
        coberturaBeneficiarioOutput.setFechaNacimiento(beneficiario.getFechaNacimiento());
        ListadoDTO genero = datosBeneficiarios.getGeneros().stream().filter(g->g.getId().equals((long) beneficiario.getGenero().intValue()))
                .findFirst().orElseThrow(()-> new BusinessClientException(TXT_INI_VALOR+ beneficiario.getGenero() +" no es valido para el campo  coberturas.beneficiarios.genero ."));
        coberturaBeneficiarioOutput.setDescGenero(genero.getDescripcion().toUpperCase());
        coberturaBeneficiarioOutput.setGenero(beneficiario.getGenero());
        // The format check on the insured rut, which equals this one, ran earlier; the split
        // yields the number and the check digit.
        String[] rut = beneficiario.getRutBeneficiario().toUpperCase().trim().split("-");
        coberturaBeneficiarioOutput.setRut(rut[0]);
        coberturaBeneficiarioOutput.setDigito(rut[1]);
        coberturaBeneficiarioOutput.setIndenmizacion(beneficiario.getIndemnizacion());
        coberturaBeneficiarioOutput.setPagoInmediato(beneficiario.getPagoInmediato());
        coberturaBeneficiarioOutput.setPagoRenta(beneficiario.getPagoRenta());
        coberturaBeneficiarioOutput.setDescRegion(region.getDescripcion().toUpperCase());
        coberturaBeneficiarioOutput.setRegion(region.getCodigoRegion());
        coberturaBeneficiarioOutput.setDescCiudad(ciudad.getDescripcion().toUpperCase());
        coberturaBeneficiarioOutput.setCiudad(ciudad.getCodigoCiudad());
        coberturaBeneficiarioOutput.setDescComuna(comuna.getDescripcion().toUpperCase());
        coberturaBeneficiarioOutput.setComuna(comuna.getCodigoComuna());
        coberturaBeneficiarioOutput.setVillaPoblacion(beneficiario.getDireccion().getVillaPoblacion()!=null?beneficiario.getDireccion().getVillaPoblacion().toUpperCase().trim():null);
        coberturaBeneficiarioOutput.setCalle(beneficiario.getDireccion().getCalle().toUpperCase().trim());
        coberturaBeneficiarioOutput.setNumeroCalle(beneficiario.getDireccion().getNumeroCalle());
        coberturaBeneficiarioOutput.setNumeroDepto(beneficiario.getDireccion().getNumeroDepto()!=null?beneficiario.getDireccion().getNumeroDepto().toUpperCase().trim():null);
        coberturaBeneficiarioOutput.setPiso(beneficiario.getDireccion().getPiso());
        coberturaBeneficiarioOutput.setEmail(beneficiario.getDireccion().getEmail()!=null?beneficiario.getDireccion().getEmail().toUpperCase().trim():null);
        coberturaBeneficiarioOutput.setTelefonoCelular(beneficiario.getDireccion().getTelefonoCelular()!=null?beneficiario.getDireccion().getTelefonoCelular():null);

        // The returned coverage always holds exactly one beneficiary.
        coberturaOutput.getBeneficiarios().add(coberturaBeneficiarioOutput);

        return coberturaOutput;
    }

    /**
     * Validates the spouse death coverage. It shares the cap, the rut format and duplicate checks,
     * the per-beneficiary indemnization range and the total of 100 with the death coverage. It
     * neither requires nor validates pagoInmediato, pagoRenta or rent data, and it does not
     * exclude the insured's rut. The payment percentages are copied to the output as received.
     */
    private CoberturaOutputDTO validarFallecimientoConyuge(DatosBeneficiariosClientOutput datosBeneficiarios, ValidarBeneficiarioCoberturaDTO cobertura) {
        log.info("Iniciando ----> validarFallecimientoConyuge");
        log.info(CHECK_INPUT + " datosBeneficiarios: [{}] cobertura: [{}]", datosBeneficiarios.toString(), cobertura.toString());

        CoberturaOutputDTO coberturaOutput = new CoberturaOutputDTO();
        coberturaOutput.setCodigoCobertura(cobertura.getCodigoCobertura());
        coberturaOutput.setBeneficiarios(new ArrayList<>());

        // Same beneficiary cap as the death coverage, with a message naming this coverage.
        if (cobertura.getBeneficiarios().size() > Constante.MAX_BENEFICIARIOS) {
            throw new BusinessClientException("Solo se permite como máximo 20 beneficiarios para la cobertura de fallecimiento conyuge");
        }
        BigDecimal totalIndemnizacion = BigDecimal.ZERO;

        List<String> rutBeneficiarios = new ArrayList<>();
        for (BeneficiarioDTO beneficiario : cobertura.getBeneficiarios()){
            CoberturaBeneficiarioOutputDTO coberturaBeneficiarioOutput = new CoberturaBeneficiarioOutputDTO();

            // Checked before the catalog lookup so that a missing relationship produces a
            // "required" message rather than a "not valid" one.
            if(beneficiario.getRelacionAsegurado() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.relacionAsegurado es obligatorio para cobertura de fallecimiento conyuge");
            }

            // Existence check only; the same lookup runs again further down to take the
            // description for the output.
            datosBeneficiarios.getBeneficiarios().stream().filter(p->p.getId().equals(beneficiario.getRelacionAsegurado()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getRelacionAsegurado() +" no es  válido para el campo coberturas.beneficiarios.relacionAsegurado"));

            // Gender existence is checked by int value here; the description comes from the later
            // lookup, which matches on a boxed long.
            datosBeneficiarios.getGeneros().stream().filter(g-> g.getId().intValue() == beneficiario.getGenero().intValue())
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getGenero() +" no es valido para el campo coberturas.beneficiarios.genero .-"));

            if(!RutFormat.validarRut(beneficiario.getRutBeneficiario())){
                throw new BusinessClientException(TXT_INI_RUT + beneficiario.getRutBeneficiario().toUpperCase().trim() + " no cumple con el formato esperado. (Ejemplo de rut válido: 8046775-3)");
            }

            // Stored trimmed and upper-cased so that the duplicate check treats 'k' and 'K' check
            // digits alike.
            rutBeneficiarios.add(beneficiario.getRutBeneficiario().toUpperCase().trim());

            // The address is validated before the indemnization here, so an address error is
            // reported ahead of an indemnization error; in the death coverage the order is
            // reversed.
            if(beneficiario.getDireccion() != null){
                RegionDTO region = datosBeneficiarios.getRegiones().stream().filter(p->p.getCodigoRegion().equals(beneficiario.getDireccion().getRegion()))
                        .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getRegion() + " no es válido para el campo coberturas.beneficiarios.direccion.region"));
                CiudadDTO ciudad = region.getCiudades().stream().filter(p->p.getCodigoCiudad().equals(beneficiario.getDireccion().getCiudad()))
                        .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getCiudad() + " no es válido para el campo coberturas.beneficiarios.direccion.ciudad"));
                ComunaDTO comuna = ciudad.getComunas().stream().filter(p->p.getCodigoComuna().equals(beneficiario.getDireccion().getComuna()))
                        .findFirst().orElseThrow(()-> new BusinessClientException(TXT_INI_VALOR+ beneficiario.getDireccion().getComuna() + " no es válido para el campo coberturas.beneficiarios.direccion.comuna"));

                if (beneficiario.getDireccion().getTelefonoCelular() != null && beneficiario.getDireccion().getTelefonoCelular().toString().length() != 8){
                    throw new BusinessClientException(VALIDACION_TELEFONO);
                }
                coberturaBeneficiarioOutput.setDescRegion(region.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setRegion(region.getCodigoRegion());
                coberturaBeneficiarioOutput.setDescCiudad(ciudad.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setCiudad(ciudad.getCodigoCiudad());
                coberturaBeneficiarioOutput.setDescComuna(comuna.getDescripcion().toUpperCase());
                coberturaBeneficiarioOutput.setComuna(comuna.getCodigoComuna());
                coberturaBeneficiarioOutput.setVillaPoblacion(beneficiario.getDireccion().getVillaPoblacion()!=null?beneficiario.getDireccion().getVillaPoblacion().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setCalle(beneficiario.getDireccion().getCalle().toUpperCase().trim());
                coberturaBeneficiarioOutput.setNumeroCalle(beneficiario.getDireccion().getNumeroCalle());
                coberturaBeneficiarioOutput.setNumeroDepto(beneficiario.getDireccion().getNumeroDepto()!=null?beneficiario.getDireccion().getNumeroDepto().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setPiso(beneficiario.getDireccion().getPiso());
                coberturaBeneficiarioOutput.setEmail(beneficiario.getDireccion().getEmail()!=null?beneficiario.getDireccion().getEmail().toUpperCase().trim():null);
                coberturaBeneficiarioOutput.setTelefonoCelular(beneficiario.getDireccion().getTelefonoCelular()!=null?beneficiario.getDireccion().getTelefonoCelular():null);

            }

            // Each share must be in (0, 100] before it is added, so the final total is built only
            // from positive shares.
            validarIndenmizacion(beneficiario);
            totalIndemnizacion = totalIndemnizacion.add(beneficiario.getIndemnizacion());

            coberturaBeneficiarioOutput.setNombres(beneficiario.getNombres().toUpperCase().trim());
            coberturaBeneficiarioOutput.setApellidoPaterno(beneficiario.getApellidoPaterno().toUpperCase().trim());
            coberturaBeneficiarioOutput.setApellidoMaterno(beneficiario.getApellidoMaterno()!=null?beneficiario.getApellidoMaterno().toUpperCase().trim():null);
            coberturaBeneficiarioOutput.setFechaNacimiento(beneficiario.getFechaNacimiento());
            ListadoDTO relacionAsegurado = datosBeneficiarios.getBeneficiarios().stream().filter(p->p.getId().equals(beneficiario.getRelacionAsegurado()))
                    .findFirst().orElseThrow(()-> new BusinessClientException(TXT_INI_VALOR+ beneficiario.getRelacionAsegurado() +" no es válido para el campo  coberturas.beneficiarios.relacionAsegurado"));
            coberturaBeneficiarioOutput.setDescRelacionAsegurado(relacionAsegurado.getDescripcion().toUpperCase());
            coberturaBeneficiarioOutput.setRelacionAsegurado(beneficiario.getRelacionAsegurado());
            ListadoDTO genero = datosBeneficiarios.getGeneros().stream().filter(g-> g.getId().equals((long) beneficiario.getGenero().intValue()))
                    .findFirst().orElseThrow(()-> new BusinessClientException(TXT_INI_VALOR+ beneficiario.getGenero() +" no es  valido para el campo coberturas.beneficiarios.genero"));
            coberturaBeneficiarioOutput.setDescGenero(genero.getDescripcion().toUpperCase());
            coberturaBeneficiarioOutput.setGenero(beneficiario.getGenero());
            String[] rut = beneficiario.getRutBeneficiario().toUpperCase().trim().split("-");
            coberturaBeneficiarioOutput.setRut(rut[0]);
            coberturaBeneficiarioOutput.setDigito(rut[1]);
            coberturaBeneficiarioOutput.setIndenmizacion(beneficiario.getIndemnizacion());
            // Both payment percentages are passed through as given, since this coverage never
            // validates them.
            coberturaBeneficiarioOutput.setPagoInmediato(beneficiario.getPagoInmediato());
            coberturaBeneficiarioOutput.setPagoRenta(beneficiario.getPagoRenta());

            coberturaOutput.getBeneficiarios().add(coberturaBeneficiarioOutput);
        }
        // Repeated ruts are reported before the total check, so a request with both problems gets
        // the duplicate error.
        validarRutRepetidos(rutBeneficiarios);
        if(totalIndemnizacion.compareTo(BigDecimal.valueOf(100))!=0){
            throw new BusinessClientException("El total de indemnización entre los beneficiarios debe ser 100% para la cobertura de fallecimiento conyuge");
        }
        return coberturaOutput;
    }

    /**
     * The lower bound is exclusive and the upper bound inclusive: 0 fails, 0.01 passes, 100 passes
     * and 100.01 fails. Callers add the value to a running total or compare it with 100 only after
     * this check passes.
     */
    private void validarIndenmizacion(BeneficiarioDTO beneficiario) {
        log.info("Iniciando ----> validarIndenmizacion");
        log.info(CHECK_INPUT + beneficiario.toString());

        if(beneficiario.getIndemnizacion().compareTo(BigDecimal.ZERO) <= 0 || beneficiario.getIndemnizacion().compareTo(BigDecimal.valueOf(100)) > 0){
            throw new BusinessClientException("El campo coberturas.beneficiarios.indemnizacion no puede tener un valor: mayor al 100% o menor igual al 0%");
        }
    }

    /**
     * Each percentage must lie in [0, 100] and the two must add up to exactly 100: 70 and 30 pass,
     * 0 and 100 pass, 60 and 30 fail. Callers check both values for null before calling.
     */
    private void validarPago(BeneficiarioDTO beneficiario) {
        log.info("Iniciando ----> validarPago");
        log.info(CHECK_INPUT + beneficiario.toString());

        // Zero is allowed here, unlike for the indemnization, so all of the payment may go to a
        // single mode.
        if(beneficiario.getPagoInmediato().compareTo(BigDecimal.ZERO) < 0 || beneficiario.getPagoInmediato().compareTo(BigDecimal.valueOf(100))>0){
            throw new BusinessClientException("El campo coberturas.beneficiarios.pagoInmediato no puede tener un valor: mayor al 100% o menor al 0%");
        }

        if(beneficiario.getPagoRenta().compareTo(BigDecimal.ZERO) < 0 || beneficiario.getPagoRenta().compareTo(BigDecimal.valueOf(100))>0){
            throw new BusinessClientException("El campo coberturas.beneficiarios.pagoRenta no puede tener un valor: mayor al 100% o menor al 0%");
        }

        // The range checks above run first, so an out-of-range value such as 120 is reported on
        // its own field rather than as a bad sum.
        if(beneficiario.getPagoInmediato().add(beneficiario.getPagoRenta()).compareTo(BigDecimal.valueOf(100)) != 0){
            throw new BusinessClientException("La suma de los porcentajes de pagoInmediato y pagoRenta por asegurado debe ser 100%");
        }
    }

    /**
     * Validates the rent terms and copies them into the output, but only when pagoRenta is above
     * 0. With pagoRenta at 0, as in a 100/0 split, no rent field is required, checked or copied,
     * and the output fields stay unset.
     */
    private void validarDatosBeneficiarios(DatosBeneficiariosClientOutput datosBeneficiarios, BeneficiarioDTO beneficiario, CoberturaBeneficiarioOutputDTO beneficiarioOutput, Integer codigoCobertura){
        log.info("Iniciando ----> validarDatosBeneficiarios");
        log.info(CHECK_INPUT + " datosBeneficiarios: [{}] beneficiario: [{}] beneficiarioOutput: [{}] codigoCobertura: [{}]", datosBeneficiarios.toString(), beneficiario.toString(), beneficiarioOutput.toString(), codigoCobertura);

        if (beneficiario.getPagoRenta().compareTo(BigDecimal.ZERO) > 0){

            // All three rent fields are required before any catalog lookup, so a missing field
            // always gets the "required" message.
            if(beneficiario.getAnioPagoRenta() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.anioPagoRenta es obligatorio cuando pagoRenta es mayor a 0%");
            }

            if(beneficiario.getInicioPagoRenta() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.inicioPagoRenta es obligatorio cuando pagoRenta es mayor a 0%");
            }

            if(beneficiario.getPeriodicidadRenta() == null){
                throw new BusinessClientException("El campo coberturas.beneficiarios.periodicidadRenta es obligatorio cuando pagoRenta es mayor a 0%");
            }

            // The year must be one of the catalog ids; only the existence of a match matters.
            datosBeneficiarios.getAnioPagoRenta().stream().filter(p->p.getId().equals(beneficiario.getAnioPagoRenta()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR + beneficiario.getAnioPagoRenta() + " no es válido para el campo coberturas.beneficiarios.anioPagoRenta"));

            beneficiarioOutput.setAnioPagoRenta(beneficiario.getAnioPagoRenta());

            // For the invalidity coverage the start must be 0L. This check runs before the catalog
            // lookup, so for that coverage 0 must also be a catalog id in order to pass.
            if (codigoCobertura == Constante.COBERTURA_INVALIDEZ && !beneficiario.getInicioPagoRenta().equals(0L)){
                throw new BusinessClientException("El campo coberturas.beneficiarios.inicioPagoRenta debe ser 0 (al fallecimiento) para la cobertura de invalidez 2/3");
            }

            datosBeneficiarios.getInicioPagoRenta().stream().filter(p->p.getId().equals(beneficiario.getInicioPagoRenta()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR + beneficiario.getInicioPagoRenta() + " no es válido para el campo coberturas.beneficiarios.inicioPagoRenta"));

            beneficiarioOutput.setInicioPagoRenta(beneficiario.getInicioPagoRenta());
            // The periodicity is the one rent field whose description is copied, upper-cased and
            // trimmed, into the output.
            ListadoDTO periodicidadRenta = datosBeneficiarios.getPeriocidadRenta().stream().filter(p->p.getId().equals(beneficiario.getPeriodicidadRenta()))
                    .findFirst().orElseThrow(()->new BusinessClientException(TXT_INI_VALOR+ beneficiario.getPeriodicidadRenta() + " no es válido para el campo coberturas.beneficiarios.periodicidadRenta"));

            beneficiarioOutput.setDescPeriodicidadRenta(periodicidadRenta.getDescripcion().toUpperCase().trim());
            beneficiarioOutput.setPeriodicidadRenta(beneficiario.getPeriodicidadRenta());
        }
    }

    /**
     * Restricts the coverage codes to the product category. A life-savings product accepts the
     * flex death, invalidity and spouse death codes. Because validarBeneficiario has already
     * rejected every other category, the else branch handles traditional-life products, which
     * accept the futura death and invalidity codes. The spouse death coverage is therefore
     * possible only for life-savings products.
     */
    private void validarCobertura(Integer codigoProducto, ValidarBeneficiarioCoberturaDTO cobertura, ProductoRecibido productoRecibido) {
        log.info("Iniciando ----> validarCobertura");
        log.info(CHECK_INPUT + " codigoProducto: [{}] cobertura: [{}]", codigoProducto, cobertura.toString());

        if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)){
            if(!cobertura.getCodigoCobertura().equals(Constante.FLEX_COBERTURA_FALLECIMIENTO) && !cobertura.getCodigoCobertura().equals(Constante.COBERTURA_INVALIDEZ) && !cobertura.getCodigoCobertura().equals(Constante.COBERTURA_FALLECIMIENTO_CONYUGE)){
                throw new BusinessClientException("La cobertura " + cobertura.getCodigoCobertura() + " no admite beneficiarios para este producto");
            }
        }else{
            if((!cobertura.getCodigoCobertura().equals(Constante.FUTURA_COBERTURA_FALLECIMIENTO) && !cobertura.getCodigoCobertura().equals(Constante.COBERTURA_INVALIDEZ))){
                throw new BusinessClientException("La cobertura " + cobertura.getCodigoCobertura() + " no admite beneficiarios para el producto Vida Futura (801)");
            }
        }

    }

    /**
     * Groups the ruts by value and keeps those that occur more than once. For [A, B, A] the error
     * lists only A. The ruts arrive trimmed and upper-cased, so case and surrounding spaces do not
     * hide a repeat.
     */
    private void validarRutRepetidos(List<String> rutBeneficiarios){
        log.info("Iniciando ----> validarRutRepetidos");

        // groupingBy without a map supplier builds a HashMap, so the order of several repeated
        // ruts in the message follows hash order, not input order.
        List<String> rutRepetidos = rutBeneficiarios
                .stream()
                .collect(Collectors.groupingBy(Function.identity()))
                .entrySet()
                .stream()
                .filter(e -> e.getValue().size() > 1)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());

        if(!rutRepetidos.isEmpty()){
            // The list's toString has its brackets removed, so two repeated ruts X and Y appear as
            // "{ X, Y }".
            throw new BusinessClientException("Se ha producido un error, se encontraron beneficiarios con el mismo RUT { " + rutRepetidos.toString().replace("[","").replace("]","") +" }");
        }
    }

}
