/*
 * Wraps the automatic-subscription rule-validation call so that callers get either a non-null
 * result or a ServiceClientException. Results are cached per input through JCache's @CacheResult.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidaReglasSuscripcionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidarReglasOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import javax.cache.annotation.CacheResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * Componente cliente para llegar a Suscripcion Automatica.
 *
 */
@Service
public class ApiSuscripcionAutomaticaClient {
   
    @Autowired
    ApiSuscripcionAutomaticaFeignClient apiSusAut;
    
    /**
     * By default a thrown exception is not cached, so a failed validation is retried on the next
     * call with the same input.
     */
    @CacheResult
    public SusValidarReglasOutputDTO validarReglas(final SusValidaReglasSuscripcionInput input) {
        
        SusValidarReglasOutputDTO salida = apiSusAut.validarReglas(input);
        
        // A null reply becomes an exception, so callers never have to null-check the result.
        if (salida != null) {
            return salida;
        } else {
            throw new ServiceClientException("Error al conectar al servicio de validación de reglas.");
        }
    }
    
}
