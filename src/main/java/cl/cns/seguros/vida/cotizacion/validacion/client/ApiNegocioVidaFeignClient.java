/*
 * Declares the HTTP calls that ApiNegocioVidaClient makes to the life-business API, reading the
 * base URL and each path from config.cliente.api-negocio-vida properties. Both operations POST a
 * JSON body and send an Accept header asking for JSON.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ApvContratadosInputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ApvContratadosOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PermanenciaInputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PermanenciaOutputDTO;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Interfaz de comunicacion con la API de negocio vida.
 */
@AuthorizedFeignClient(name = "api-negocio-vida-service", url = "${config.cliente.api-negocio-vida.base}")
public interface ApiNegocioVidaFeignClient {

  /**
   * ApiNegocioVidaClient fills only rutContratante in this body before calling.
   */
  @RequestMapping(value = "${config.cliente.api-negocio-vida.apv-contratados}",
      method = RequestMethod.POST, headers = "Accept=application/json")
  ApvContratadosOutputDTO obtenerApvContratados(@RequestBody final ApvContratadosInputDTO body);

  /**
   * The caller's body is sent as given, and ApiNegocioVidaClient treats a null permanencia in the
   * reply as a failure.
   */
  @RequestMapping(value = "${config.cliente.api-negocio-vida.permanencia}",
      method = RequestMethod.POST, headers = "Accept=application/json")
  PermanenciaOutputDTO obtenerPermanencia(@RequestBody PermanenciaInputDTO body);
}
