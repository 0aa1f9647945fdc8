package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ValidarOncoRpmClientOut;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Cliente de comunicacion con el servicio de cierre de ventas.
 *
 */
@AuthorizedFeignClient(name = "ws-cierre-ventas-service",
  url = "${config.cliente.ws-cierre-ventas.base}")
public interface CierreVentaFeignClient {
    
  /**
  * @param rut rut del cual se quiere saber si tiene relacion
  * @return resultado de la validacion onco-rpm.
    */
  @RequestMapping(value = "${config.cliente.ws-cierre-ventas.validar-onco-rpm}", method = RequestMethod.GET,
      headers = "Accept=application/json")
  ValidarOncoRpmClientOut validarOncoRpm(@PathVariable("rut") String rut);
}
