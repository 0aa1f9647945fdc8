/*
 * Exposes GET /api/intermediarios-vigentes/{rut}/{intermediario}. It hands the contracting party's
 * RUT string and the intermediary id to IntermediariosService.validarIntermediario and wraps the
 * returned IntermediariosDTO in a 200 response. The controller does nothing beyond binding: the
 * Authorization header is only declared for Swagger documentation. A non-numeric intermediary
 * segment fails conversion to Long before the service is reached.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import cl.cns.seguros.vida.cotizacion.validacion.service.IntermediariosService;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.IntermediariosDTO;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST Controller que se accede a intermediarios válidos.
 */
@RestController
@RequestMapping("/api")
public class IntermediariosResource {

    /**
     * Field injection with package visibility, so a test in the same package can assign a stub
     * directly.
     */
    @Autowired
    IntermediariosService service;

    /**
     * Válida si el asegurado puede contratar productos con el intermediario ingresado.
     *
     * @param rutContratante Rut del contratante para la propuesta
     * @param intermediario  Identificador del intermediario
     * @return {@link IntermediariosDTO} con resultado de validación del intermediario.
     */
    @ApiOperation(value = "Servicio que valida si el asegurado puede contratar productos con el intermediario ingresado."
            , response = IntermediariosDTO.class, notes = "Utiliza el servicio configuracion/intermediarios-vigentes y luego valida " +
            "si el identificador entregado se encuentra dentro del resultado.")
    @GetMapping(value = "/intermediarios-vigentes/{rut}/{intermediario}", produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiImplicitParams(
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true,
                    dataType = "string", paramType = "header")
    )
    public ResponseEntity<IntermediariosDTO> validarIntermediario(
            @ApiParam(value = "Rut del asegurado con guión y digito verificador", example = "22222222-2") @Valid @PathVariable("rut") @NotNull String rutContratante,
            @ApiParam(value = "Identificador del intermediario", example = "62183") @Valid @PathVariable("intermediario") @NotNull Long intermediario) {
        // The status is always 200, so a valid or invalid intermediary shows only inside the DTO;
        // exceptions from the service propagate to Spring's error handling.
        return new ResponseEntity<>(service.validarIntermediario(rutContratante, intermediario), HttpStatus.OK);
    }
}
