/*
 * Declares two GET calls to polizascore-service, each putting a RUT string into the {rut} variable
 * of a path read from config.cliente.polizascore.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.IntermediariosVigentesOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductosFallecimientoOutput;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@AuthorizedFeignClient(name = "polizascore-service", url = "${config.cliente.polizascore.base}")
public interface PolizasCoreFeignClient {

    /**
     * The property keys here are camelCase, unlike the hyphenated keys of the other clients.
     */
    @RequestMapping(value = "${config.cliente.polizascore.intermediariosVigentes}", method = RequestMethod.GET)
    IntermediariosVigentesOutput getIntermediariosVigentes(@PathVariable("rut") String rut);

    /**
     * Uses the same {rut} variable as above; the string is passed as given, so callers choose its
     * format.
     */
    @RequestMapping(value = "${config.cliente.polizascore.productosFallecimiento}", method = RequestMethod.GET)
    ProductosFallecimientoOutput getProductosFallecimiento(@PathVariable("rut") String rut);
}
