package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import cl.cns.seguros.vida.cotizacion.validacion.service.CapitalFallecimientoService;
import cl.cns.seguros.vida.cotizacion.validacion.service.CumuloService;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CumuloCapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarRutAseguradoInput;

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
 * REST Controller que se accede al capital de fallecimiento.
 */
@RestController
@RequestMapping("/api")
public class CapitalFallecimientoResource {

    @Autowired
    CapitalFallecimientoService service;

    @Autowired
    CumuloService cumuloService;

    /**
     * Servicio que valida el máximo capital de fallecimiento que puede cotizar el asegurado para un producto.
     *
     * @param rutContratante Representa el contratante de la propuesta.
     * @param producto       Es el producto a validar.
     * @param modulo         Es el plan del producto.
     * @param ramo           Es el ramo del producto.
     * @return {@link CapitalAseguradoDTO} con el resultado de la validación del capital de fallecimiento.
     */
    @ApiOperation(value = "Servicio que válida el máximo capital de fallecimiento que puede cotizar el asegurado para un " +
            "producto.", response = CapitalAseguradoDTO.class, notes = "Utiliza el servicio configuracion/productos-fallecimiento el " +
            "cual busca por producto 360 y cobertura 6. Luego valida si el identificador entregado se encuentra dentro del resultado.")
    @GetMapping(value = "/capital-fallecimiento/{producto}/{modulo}/{ramo}/{rut}", produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiImplicitParams(
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true,
                    dataType = "string", paramType = "header")
    )
    public ResponseEntity<CapitalAseguradoDTO> validarCapitalAsegurado(
            @ApiParam(value = "Rut del asegurado con guión y digito verificador", example = "11111111-1") @Valid @PathVariable("rut") @NotNull String rutContratante,
            @ApiParam(value = "Id del producto", example = "360") @Valid @PathVariable("producto") @NotNull Integer producto,
            @ApiParam(value = "Módulo o plan del producto", example = "0") @Valid @PathVariable("modulo") @NotNull Integer modulo,
            @ApiParam(value = "Ramo del producto", example = "0") @Valid @PathVariable("ramo") @NotNull Integer ramo) {
        // Path variables bind by name, not position. For
        // /api/capital-fallecimiento/360/0/0/11111111-1 the values are producto=360, modulo=0 and
        // ramo=0, and the rut comes last in the URL though it is the first parameter. The rut is
        // passed on as a string with hyphen and check digit.
        return new ResponseEntity<>(service.validarCapitalAsegurado(rutContratante, producto, modulo, ramo), HttpStatus.OK);
    }

    /**
     * Servicio que entrega la suma de capital de fallecimiento del asegurado según su rut.
     *
     * @return {@link CumuloCapitalAseguradoDTO} con la suma de capital del asegurado.
     */
    @ApiOperation(value = "Servicio que entrega la suma de capital de fallecimiento del asegurado según su rut.",
            response = CumuloCapitalAseguradoDTO.class)
    @GetMapping(value = "/cumulo-capital/fallecimiento/{rut}", produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiImplicitParams(
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true,
                    dataType = "string", paramType = "header")
    )
    public ResponseEntity<CumuloCapitalAseguradoDTO> sumaCúmuloCapitalFallecimiento(
            @ApiParam(value = "Rut del asegurado con guión y digito verificador", example = "11111111-1") @Valid @PathVariable("rut") @NotNull String rutContratante) {
        // Same rut format as validarCapitalAsegurado, passed to the service as received.
        return new ResponseEntity<>(service.sumaCúmuloCapitalFallecimiento(rutContratante), HttpStatus.OK);
    }

    /**
     * Obtiene el cúmulo de capital de fallecimiento del asegurado.
     *
     * @param input Corresponde a los parámetros de entrada para obtener el cúmulo del asegurado.
     * @return {@link CumuloCapitalAseguradoDTO} con el cúmulo del asegurado.
     */
    @ApiOperation(value = "Servicio que entrega el cumulo de capital de fallecimiento del asegurado según su rut.",
            response = CumuloCapitalAseguradoDTO.class, notes = "Pendiente uso de servicio externo.")
    @GetMapping(value = "/cumulo/{rutAsegurado}/{propuesta}")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "Authorization", value = "Token de autorizacion", required = true,
                    dataType = "string", paramType = "header")
    )
    public ResponseEntity<CumuloCapitalAseguradoDTO> obtenerCumulo(@Valid ValidarRutAseguradoInput input) {
        // There is no @PathVariable here: Spring binds the {rutAsegurado} and {propuesta} URI
        // variables onto the same-named fields of ValidarRutAseguradoInput, so renaming either
        // side breaks the binding. Unlike the other endpoints, the rut is an integer without check
        // digit, for example /api/cumulo/12345678/123456. With no BindingResult parameter, a
        // non-numeric segment or a value outside the @Min/@Max bounds raises a binding exception
        // before cumuloService is called.
        return new ResponseEntity<>(cumuloService.cumulos(input), HttpStatus.OK);
    }

}
