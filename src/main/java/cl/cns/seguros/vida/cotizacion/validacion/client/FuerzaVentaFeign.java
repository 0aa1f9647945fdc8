/*
 * Calls FuerzaVentaFeignClient and hands back its output only when getUnidadCNS is present; a null
 * reply or missing unit becomes ServiceClientException, so callers never receive null.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.UnidadCnsClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.UnidadCnsClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FuerzaVentaFeign {
	
	@Autowired
	private FuerzaVentaFeignClient fuerzaVentaFeignClient;
	
	public UnidadCnsClientOutput obtenerUnidadCns(UnidadCnsClientInput input) {
		
		UnidadCnsClientOutput output = fuerzaVentaFeignClient.obtenerUnidadCns(input);
		// Gives callers one failure type for an empty reply; errors raised by the Feign call
		// itself pass through unchanged.
		if (output == null || output.getUnidadCNS() == null) {
			throw new ServiceClientException("El servicio de obtención de unidades consorcio no arrojó resultados");	
		}		
		return output;
	}
}
