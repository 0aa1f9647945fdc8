/*
 * Exposes two GET endpoints that parse a birth date, and optionally a cut date, from the path as
 * yyyy-MM-dd. Both pass them to EdadActuarialService.edadActuarial and return its EdadActuarialDTO
 * with status 200. The single-date endpoint uses the server's current time as the cut date, while
 * the two-date endpoint uses the date the caller supplies.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import cl.cns.seguros.vida.cotizacion.validacion.service.EdadActuarialService;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.EdadActuarialDTO;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EdadActuarialResource {

    public static final int CORTE_MES_EDAD_ACTUARIAL = 6;
    private final Logger log = LoggerFactory.getLogger(EdadActuarialResource.class);

    @Autowired
    private EdadActuarialService service;

    /**
     * Obtiene la edad actuarial utilizando la fecha del servidor
     *
     * @param fechaNacimiento Representa la fecha de nacimiento
     */
    @ApiOperation(value = "Obtiene la edad actuarial", notes = "Dado una fecha de nacimiento, si la edad de una " +
            "persona sobrepasa los 'n' meses, se considera que su edad es un año mas.", response = EdadActuarialDTO.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Éxito", response = EdadActuarialDTO.class),
    })

    @GetMapping(value = "/edad-actuarial/{fechaNacimiento:[\\d+]{4}\\-[\\d+]{2}-[\\d+]{2}}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<EdadActuarialDTO> obtenerEdadActuarial(
            @ApiParam(value = "Fecha de nacimiento", required = true, example = "1985-08-01") @PathVariable @DateTimeFormat(pattern = "yyyy-MM-dd") Date fechaNacimiento) {
        // new Date() is taken on each request, so the same birth date can give a different age
        // from one day to the next; the two-date endpoint gives repeatable results.
        return new ResponseEntity<>(service.edadActuarial(fechaNacimiento, new Date()), HttpStatus.OK);
    }

    @ApiOperation(value = "Obtiene la edad  entregando una fecha de corte", notes = "Dado una fecha de nacimiento y una edad de corte, si la edad de una " +
            "persona sobrepasa los 'n' meses, se considera que su edad es un año mas.", response = EdadActuarialDTO.class)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Éxito", response = EdadActuarialDTO.class),
    })

    @GetMapping(value = "/edad-actuarial/{fechaNacimiento:[\\d+]{4}\\-[\\d+]{2}-[\\d+]{2}}/{fechaCorte:[\\d+]{4}\\-[\\d+]{2}-[\\d+]{2}}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<EdadActuarialDTO> obtenerEdadActuarialFechaFinal(
            @ApiParam(value = "Fecha de nacimiento", required = true, example = "1985-08-01") @PathVariable @DateTimeFormat(pattern = "yyyy-MM-dd") Date fechaNacimiento,
            @ApiParam(value = "Fecha de corte", required = true, example = "2020-08-01") @PathVariable @DateTimeFormat(pattern = "yyyy-MM-dd") Date fechaCorte) {
        // Argument order matters: the birth date goes first and the cut date second, just as in
        // the single-date call.
        return new ResponseEntity<>(service.edadActuarial(fechaNacimiento, fechaCorte), HttpStatus.OK);
    }
}
