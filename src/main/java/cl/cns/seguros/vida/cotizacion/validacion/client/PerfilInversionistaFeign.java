/*
 * Calls PerfilInversionistaFeignClient, caches successful replies, and rejects a null reply or one
 * without rentabilidadPromedio as ServiceClientException, so callers never receive null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RentabilidadFondoClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RentabilidadFondoClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import javax.cache.annotation.CacheResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PerfilInversionistaFeign {
	
	@Autowired
	PerfilInversionistaFeignClient perfilInversionistaFeignClient;
	
	/**
	 * JCache keys the cache on the input argument, so hits depend on
	 * RentabilidadFondoClientInput's equals and hashCode; an exception is not stored, so a failed
	 * lookup is retried on the next call.
	 */
	@CacheResult
	public RentabilidadFondoClientOutput obtenerRentabilidadFondos(RentabilidadFondoClientInput input) {
		
		RentabilidadFondoClientOutput output = perfilInversionistaFeignClient.obtenerRentabilidadFondos(input);
		if (output == null || output.getRentabilidadPromedio() == null) {
			throw new ServiceClientException("El servicio de rentabilidad de fondos no entregó resultados");	
		}		
		return output;
	}
}
