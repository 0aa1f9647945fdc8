package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CalculoFactoresClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaComparativaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialOutput;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * Cliente de comunicacion con los servidores de calculo.
 *
 */
@AuthorizedFeignClient(name = "calculo-service",
  url = "${config.cliente.calculo.base}")
public interface CalculoFeignClient {
    
  /**
    * @param input primas referenciales para calcular.
    * @return los resultados de los primas de pago.
    */
  @RequestMapping(value = "${config.cliente.calculo.prima-referencial}", method = RequestMethod.POST)
  PrimaReferencialOutput obtenerPrimaReferencial(@RequestBody PrimaReferencialClientInput input);
    
  /**
    * @param input primas referenciales para calcular.
    * @return los resultados de primas comparativas.
    */
  @RequestMapping(value = "${config.cliente.calculo.prima-comparativa}", method = RequestMethod.POST)
  PrimaComparativaOutput obtenerPrimaComparativa(@RequestBody PrimaReferencialClientInput input);
  
  /**
   * @param codigoProducto el código de producto
   * @param codigoModulo el código de módulo
   * @param codigoRamo el código de ramo
   * @param montoUF el monto en UF
    * @return los resultados de los factores de periodicidad pago.
    */
  @RequestMapping(value = "${config.cliente.calculo.factores-periodicidad}", method = RequestMethod.GET)
  CalculoFactoresClientOutput calcularFactoresPeriodicidad(@PathVariable("codigoProducto") Integer codigoProducto,
      @PathVariable("codigoModulo") Integer codigoModulo,
      @PathVariable("codigoRamo") Integer codigoRamo,
      @PathVariable("montoUF") Double montoUF);
}
