package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoHomologadoColcoreOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.TarifasCompSaludCoreOutput;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Cliente de comunicacion con el core de salud.
 *
 */
@AuthorizedFeignClient(name = "comp-salud-core-service",
  url = "${config.cliente.comp-salud-core.base}")
public interface CompSaludCoreFeignClient {
    
  /**
    * @param input datos para consultar las tarifas.
    * @return la salida con las tarifas del producto salud.
    */
  @RequestMapping(value = "${config.cliente.comp-salud-core.tarifas}", method = RequestMethod.POST)
  TarifasCompSaludCoreOutput obtenerTarifasProdSaludColcore(@RequestBody TarifasCompSaludClientInput input);
    
  /**
   * @param poliza - POL_COD_POLIZA cod producto venta
   * @return la salida con el producto homologado.
   */
  @RequestMapping(value = "${config.cliente.comp-salud-core.producto-homologado}", method = RequestMethod.GET)
  ProductoHomologadoColcoreOutput obtenerProductoHomologadoColcore(@PathVariable("poliza") Integer poliza);
}
