package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ValidarOncoRpmClientOut;

import javax.cache.annotation.CacheResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * Componente cliente para llegar a Cierre de Ventas.
 *
 */
@Service
public class CierreVentaFeign {

    @Autowired
    private CierreVentaFeignClient cierreVentaFeignClient;

    /**
     * Realiza validación de onco rpm
     * @param rut rut del cual se quiere saber si tiene relacion
     * @return objeto con la salida del servicio
     */
    @CacheResult
    public ValidarOncoRpmClientOut validarOncoRpm(final String rut) {
        // No null check: whatever the service returns goes straight to the caller, and results are
        // cached per rut.
        return cierreVentaFeignClient.validarOncoRpm(rut);
    }

}
