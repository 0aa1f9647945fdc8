/*
 * Declares one Feign call to perfil-inversionista-service that posts the input as a JSON body to
 * the configured path and maps the reply onto RentabilidadFondoClientOutput.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RentabilidadFondoClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RentabilidadFondoClientOutput;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@AuthorizedFeignClient(name = "perfil-inversionista-service", url = "${config.cliente.perfil-inversionista.base}")
public interface PerfilInversionistaFeignClient {
		
	/**
	 * PerfilInversionistaFeign wraps this call with caching and an empty-reply check.
	 */
	@RequestMapping(value = "${config.cliente.perfil-inversionista.obtener-rentabilidad-fondos}", method = RequestMethod.POST)
	RentabilidadFondoClientOutput obtenerRentabilidadFondos(@RequestBody RentabilidadFondoClientInput input);
	
}
