/*
 * Declares one Feign call to fuerzaventa-service: the input is serialized as the JSON body of a
 * POST to the path under config.cliente.fuerzaventa.unidad-cns, and the reply is mapped onto
 * UnidadCnsClientOutput.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.UnidadCnsClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.UnidadCnsClientOutput;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@AuthorizedFeignClient(name = "fuerzaventa-service", url = "${config.cliente.fuerzaventa.base}")
public interface FuerzaVentaFeignClient {

	@RequestMapping(value = "${config.cliente.fuerzaventa.unidad-cns}", method = RequestMethod.POST)
	UnidadCnsClientOutput obtenerUnidadCns(@RequestBody UnidadCnsClientInput input);
	
}
