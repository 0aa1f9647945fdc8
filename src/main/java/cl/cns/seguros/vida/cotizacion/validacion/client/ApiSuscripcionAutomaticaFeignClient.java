package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidaReglasSuscripcionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidarReglasOutputDTO;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Cliente de comunicacion con el servicio de suscripcion automatica.
 *
 */
@AuthorizedFeignClient(name = "ws-suscripcion-automatica",
  url = "${config.cliente.ws-suscripcion-automatica.base}")
public interface ApiSuscripcionAutomaticaFeignClient {
    
  /**
    * @param input dto input de validacion.
    * @return el resultado de la validacion de reglas.
    */
  @RequestMapping(value = "${config.cliente.ws-suscripcion-automatica.validar-reglas}",
      method = RequestMethod.POST, headers = "Accept=application/json")
  SusValidarReglasOutputDTO validarReglas(@RequestBody SusValidaReglasSuscripcionInput input);
}
