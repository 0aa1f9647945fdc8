package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoHomologadoColcoreOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludCoreOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * Componente cliente para llegar al core de salud.
 *
 */
@Service
public class CompSaludCoreFeign {

    @Autowired
    private CompSaludCoreFeignClient compSaludCoreFeignClient;

    /**
     * Obtiene las tarifas de producto salud desde el core de salud a través de feign 
     * @param cotizadorClientInput parametros de entrada para el servicio Feign.
     * @return salida con los datos del servicio propiamente tal.
     */
    public TarifasCompSaludCoreOutput obtenerTarifasProdSaludColcore(TarifasCompSaludClientInput cotizadorClientInput) {

        // Not cached; each call reaches the health core, and a null body becomes
        // ServiceClientException.
        TarifasCompSaludCoreOutput output = compSaludCoreFeignClient.obtenerTarifasProdSaludColcore(cotizadorClientInput);
		
        if (output == null) { 
            throw new ServiceClientException("El servicio de prima referencial no entregó resultados");
        }

        return output;
    }

    /**
     * Obtiene el producto homologado desde el core de salud a través de feign 
     * @param poliza parametros de entrada para el servicio Feign.
     * @return salida con los datos del servicio propiamente tal.
     */
    public int obtenerProductoHomologadoColcore(Integer poliza) {

        ProductoHomologadoColcoreOutput output = compSaludCoreFeignClient.obtenerProductoHomologadoColcore(poliza);
		
        // A null body, null data or an empty list all fail here, which keeps get(0) below from
        // running on an empty list.
        if (output == null || output.getData() == null || output.getData().isEmpty()) { 
            throw new ServiceClientException("El servicio de prima referencial no entregó resultados");
        }

        // Only the first homologated entry is used; any further entries are ignored.
        return output.getData().get(0).getProducto();
    }
}
