package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ApvContratadosInputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ApvContratadosOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PermanenciaInputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PermanenciaOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import javax.cache.annotation.CacheResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Cliente para la API de negocio vida.
 *
 */
@Service
public class ApiNegocioVidaClient {

    private static final Logger log = LoggerFactory.getLogger(ApiNegocioVidaClient.class);
    @Autowired
    ApiNegocioVidaFeignClient apiNVCliente;

    /**
     * Permite obtener los apv's vigentes.
     * @param rut el rut para consultar los apv's
     * @return los apv's vigentes del contratante
     */

    @CacheResult
    public ApvContratadosOutputDTO obtenerApvContratados(String rut) {
        // The request carries only the rut. With @CacheResult the response is cached per rut; a
        // thrown exception leaves nothing cached, so a failed lookup is tried again on the next
        // call.
        ApvContratadosInputDTO body = new ApvContratadosInputDTO();
        body.setRutContratante(rut);

        ApvContratadosOutputDTO output = apiNVCliente.obtenerApvContratados(body);

        // A missing body or a null apvVigentes both count as failure; an empty list is still a
        // valid result.
        if (output != null  && output.getApvVigentes() != null) {
            return output;
        }
        throw new ServiceClientException("Error al obtener los apvs vigentes, el servicio no entrego resultados");
    }

    /**
     * Permite obtener la permanencia
     * @param body input de permanencia
     * @return datos de permanencia
     */
    @CacheResult
    public PermanenciaOutputDTO obtenerPermanencia(PermanenciaInputDTO body) {

        PermanenciaOutputDTO output = apiNVCliente.obtenerPermanencia(body);

        // Cache hits depend on how PermanenciaInputDTO defines equality, since the whole input
        // object is the key.
        if ( output != null &&  output.getPermanencia() !=null) {
            return output;
        }
        throw new ServiceClientException("Error al obtener las permanencia");
    }

}
