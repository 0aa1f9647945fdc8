/*
 * Wraps the two PolizasCoreFeignClient lookups that take a RUT string. Each successful reply is
 * cached per RUT, and a null reply, or one whose list is null, becomes ServiceClientException.
 * Each method has its own JCache cache, so the two results are stored independently.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.IntermediariosVigentesOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductosFallecimientoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import javax.cache.annotation.CacheResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PolizasCoreClient {

    @Autowired
    PolizasCoreFeignClient polizasCoreFeignClient;

    /**
     * Cached per rutContratante value; a thrown ServiceClientException is not stored, so a later
     * call retries the service.
     */
    @CacheResult
    public IntermediariosVigentesOutput getIntermediariosVigentes(String rutContratante) {
        IntermediariosVigentesOutput output = polizasCoreFeignClient.getIntermediariosVigentes(rutContratante);

        // An empty intermediarios list passes; only a null reply or a null list is rejected.
        if (output == null || output.getIntermediarios() == null) {
            throw new ServiceClientException("Error al obtener los intermediarios, el servicio no entrego resultados");
        }
        return output;
    }

    /**
     * Uses a cache separate from the method above, because JCache names the default cache after
     * the method.
     */
    @CacheResult
    public ProductosFallecimientoOutput getProductosFallecimiento(String rutContratante) {
        ProductosFallecimientoOutput output = polizasCoreFeignClient.getProductosFallecimiento(rutContratante);

        if (output == null || output.getProductos() == null) {
            throw new ServiceClientException("Error al obtener los productos, el servicio no entrego resultados");
        }
        return output;
    }

}
