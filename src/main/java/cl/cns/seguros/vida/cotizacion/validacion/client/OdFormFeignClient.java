/*
 * Declares two GET calls to the od-form-clientes service, both sending an Accept header that asks
 * for JSON, with paths taken from properties under config.cliente.od-form-clientes.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibidoTodos;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@AuthorizedFeignClient(name = "od-form-clientes", url = "${config.cliente.od-form-clientes.base}")
public interface OdFormFeignClient  {

    /**
     * The argument fills the {producto} variable, so the configured path must use that name rather
     * than codigoProducto.
     */
    @RequestMapping(value = "${config.cliente.od-form-clientes.get-producto}", method = RequestMethod.GET, headers = "Accept=application/json")
    ProductoRecibido obtenerProductoOnboarding(@PathVariable("producto") Integer codigoProducto);

    @RequestMapping(value = "${config.cliente.od-form-clientes.get-todos-productos}", method = RequestMethod.GET, headers = "Accept=application/json")
    ProductoRecibidoTodos obtenerTodosProductosOnboarding();

}
