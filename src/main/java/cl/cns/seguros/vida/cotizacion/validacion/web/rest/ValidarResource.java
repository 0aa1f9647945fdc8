/*
 * Exposes the quotation validation checks as JSON POST endpoints under /api. Each handler binds
 * the request body, runs bean validation on it because of @Valid, and delegates to exactly one
 * injected service. The controller keeps no state of its own besides the injected services and a
 * logger, so requests are independent and need no call order. The full check, the header check and
 * the parameter lookup return the service's own ResponseEntity unchanged. Every other endpoint
 * wraps the service result in a 200 response built here.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarAseguradoService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarBeneficiarioService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarCotizacionService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarMandatoService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarPrimaProyectadaService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarPropuestaService;
import cl.cns.seguros.vida.cotizacion.validacion.service.ValidarReglasService;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ParametroValidacionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidaReglasSuscripcionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidarReglasOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarAseguradoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarAseguradoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarBeneficiarioOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCoberturaRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCoberturasResponseDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionRequestDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarCotizacionResponseDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarMandatoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarMandatoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPrimaProyectadaInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPrimaProyectadaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPropuestaInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarPropuestaOutput;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.undertow.util.BadRequestException;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The /api prefix applies to every mapping below, so a handler's full path is /api plus its own
 * value, for example /api/validar-mandato.
 */
@RestController
@RequestMapping("/api")
public class ValidarResource {

    /**
     * Services are field-injected by Spring after construction; creating this controller with new
     * instead of through the container leaves every one of them null, and each handler would then
     * fail with a NullPointerException.
     */
    @Autowired
    private ValidarMandatoService validarMandatoService;
    @Autowired
    private ValidarReglasService validarReglasService;
    /**
     * This single service backs four endpoints: the full quotation check, the header-only check,
     * coverage validation and the validation parameter lookup, so changes to it reach all four.
     */
    @Autowired
    private ValidarCotizacionService validarCotizacionApvService;
    @Autowired
    private ValidarPrimaProyectadaService validarPrimaProyectadaService;
    @Autowired
    private ValidarBeneficiarioService validarBeneficiarioService;
    @Autowired
    private ValidarAseguradoService validarAseguradoService;
    @Autowired
    private ValidarPropuestaService validarPropuestaService;

    private final Logger log = LoggerFactory.getLogger(ValidarResource.class);

    /**
     * The Authorization header is declared only for the API documentation; nothing in this handler
     * reads it.
     */
    @ApiOperation(value = "Realiza la validacion de una cotizacion APV/FLEX.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarCotizacionResponseDTO.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-cotizacion", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarCotizacionResponseDTO> validarCotizacion(@ApiParam(value = "Parametros de ingreso para validar la cotizacion", required = true) @Valid @RequestBody ValidarCotizacionRequestDTO datos) throws BadRequestException {
        // Passing true asks the shared service for the full check, while /validar-cabecera makes
        // the same call with false, which its description says skips the coverage rules. The
        // service's ResponseEntity is returned untouched, so the service decides the status code,
        // and any BadRequestException it throws propagates out of this method.
        return validarCotizacionApvService.validarCotizacion(datos, true);
    }

    @ApiOperation(value = "Realiza la validacion de la caberera de la cotizacion sin considerar las reglas de las coberturas para APV/FLEX/Vida Futura.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarCotizacionResponseDTO.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-cabecera", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarCotizacionResponseDTO> validarCabecera(@ApiParam(value = "Parametros de ingreso para validar la cotizacion", required = true) @Valid @RequestBody ValidarCotizacionRequestDTO datos) throws BadRequestException {
        // Same request type and same service as /validar-cotizacion; only the false flag differs,
        // so changing what the flag means inside the service changes both endpoints at once.
        return validarCotizacionApvService.validarCotizacion(datos, false);
    }

    @ApiOperation(value = "Realiza la validacion de coberturas APV/FLEX/Vida Futura.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarCoberturasResponseDTO.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-coberturas", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarCoberturasResponseDTO> validarCoberturas(@ApiParam(value = "Parametros de ingreso para validar las coberturas", required = true) @Valid @RequestBody ValidarCoberturaRequestDTO datos){

        // The coverage check takes six separate arguments read from the request DTO, passed
        // positionally as getCoberturas, getIdProducto, getModulo, getRamo, getDescuento and
        // getRutTitular; if two arguments of the same type were swapped, the code would still
        // compile and the wrong values would reach the service.
        ValidarCoberturasResponseDTO output = validarCotizacionApvService.validarCoberturas(datos.getCoberturas(), datos.getIdProducto(), datos.getModulo(), datos.getRamo(), datos.getDescuento(), datos.getRutTitular());

        // The status is fixed at 200 whenever the service returns normally; only an exception
        // thrown by the service leaves this path.
        return new ResponseEntity<>(output, HttpStatus.OK);
    }

    @ApiOperation(value = "Realiza la validacion de la prima proyectada.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarPrimaProyectadaOutput.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-prima-proyectada", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarPrimaProyectadaOutput> validarPrimaProyectada(@Valid @RequestBody ValidarPrimaProyectadaInput input) {
        // The projected-premium result becomes the body of a 200 response with no inspection or
        // transformation here.
        return new ResponseEntity<>(validarPrimaProyectadaService.validarPrimaProyectada(input), HttpStatus.OK);
    }

    @ApiOperation(value = "Obtener Parametros de validaci\u00f3n.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarCotizacionResponseDTO.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/obtener-parametros-validacion", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarCotizacionResponseDTO> obtenerParametrosValidacion(@Valid @RequestBody ParametroValidacionInput input) {
        // The parameter lookup reuses the quotation service and returns its ResponseEntity as is,
        // so status and headers come from the service rather than from this controller.
        return validarCotizacionApvService.obtenerParametrosValidacion(input);
    }

    @ApiOperation(value = "Se encarga de validar los beneficiarios para los productos de vida flex.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarBeneficiarioOutput.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-beneficiario", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarBeneficiarioOutput> validarBeneficiario(@Valid @RequestBody ValidarBeneficiarioInput input) {
        // Beneficiary input is checked on binding and passed unchanged; the service output is sent
        // with status 200 whenever no exception occurs.
        return new ResponseEntity<>(validarBeneficiarioService.validarBeneficiario(input), HttpStatus.OK);
    }

    @ApiOperation(value = "Se encarga de validar los datos del asegurado y/o contratante.", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarAseguradoOutput.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-asegurado", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarAseguradoOutput> validarAsegurado(@Valid @RequestBody ValidarAseguradoInput input) {
        // Same wrapping as the other single-service endpoints: the insured/contracting-party
        // result is always returned with status 200.
        return new ResponseEntity<>(validarAseguradoService.validarAsegurado(input), HttpStatus.OK);
    }

    @ApiOperation(value = "Se encarga de validar los datos del mandato", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarMandatoOutput.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-mandato", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarMandatoOutput> validarMandato(@Valid @RequestBody ValidarMandatoInput input) {
        // The mandate result is wrapped in a 200 response; this handler declares no checked
        // exception, unlike the proposal and rules handlers.
        return new ResponseEntity<>(validarMandatoService.validarMandato(input), HttpStatus.OK);
    }

    @ApiOperation(value = "Se encarga de validar los datos de la propuesta, cotizacion, fondos y coberturas", notes = "")
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Éxito", response = ValidarPropuestaOutput.class)})
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-propuesta", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<ValidarPropuestaOutput> validarPropuesta(@Valid @RequestBody ValidarPropuestaInput input) throws BadRequestException {
        // BadRequestException here is Undertow's checked exception; it is declared so that a throw
        // from the proposal service can propagate, and this handler does not catch it.
        return new ResponseEntity<>(validarPropuestaService.validarPropuesta(input), HttpStatus.OK);
    }

    @ApiOperation(value = "Se encarga de validar las reglas de suscripción.")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true, dataType = "string", paramType = "header")
    })
    @PostMapping(value = "/validar-reglas", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<SusValidarReglasOutputDTO> validarReglasSuscripcion(@Valid @RequestBody SusValidaReglasSuscripcionInput input) throws BadRequestException {
        // The rules service's validarReglasSus result is wrapped in a 200 response, and any
        // BadRequestException it throws passes straight through.
        return new ResponseEntity<>(validarReglasService.validarReglasSus(input), HttpStatus.OK);
    }

}
