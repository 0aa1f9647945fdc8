/*
 * Calls the od-form-clientes service through OdFormFeignClient and logs each reply as
 * pretty-printed JSON at debug level. A reply whose codigo is 1 is turned into an error. Both
 * methods route every exception, including their own checks and errors from the Feign call, into
 * ServiceClientException, so callers see a single exception type. The list lookup repackages its
 * reply into the same ProductoRecibido shape that the single lookup returns.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibidoTodos;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BadRequestAlertException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OdFormClient {

    @Autowired
    OdFormFeignClient odFormFeignClient;

    private static final Logger log = LoggerFactory.getLogger(OdFormClient.class);
    /**
     * Entity name passed to BadRequestAlertException when a product is not found.
     */
    private static final String ENTITY_NAME = "odFormFeignClient";

    public ProductoRecibido obtenerProductoOnboarding(Integer codigoProducto) {
        log.info("[obtenerProductoOnboarding] ----> Iniciando");
        log.info("[obtenerProductoOnboarding] ----> El codigoProducto es:  "+codigoProducto);

        try {
            ProductoRecibido productoRecibido = odFormFeignClient.obtenerProductoOnboarding(codigoProducto);

            // Serialization here only feeds the debug log, and a new ObjectMapper is built on
            // every call.
            ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
            String jsonPropiedadesProducto = ow.writeValueAsString(productoRecibido);
            log.debug("[obtenerProductoOnboarding] el valor de productoRecibido es: "+jsonPropiedadesProducto);

            // The code treats codigo 1 as failure; the service's mensaje is logged but not placed
            // in the thrown exception.
            if (productoRecibido.getCodigo() == 1) {
                log.error("[obtenerProductoOnboarding] ----> error en obtenerProductoOnboarding: "+productoRecibido.getMensaje());
                // This throw sits inside the try, so the generic catch below rethrows it as
                // ServiceClientException whose message is "Error al obtener propiedades del
                // producto Onboarding: " followed by this exception's toString.
                throw new BadRequestAlertException("No se encuentra producto", ENTITY_NAME, "producto");
            }

            return productoRecibido;

        } catch (JsonProcessingException ex)  {
            log.error("[obtenerProductoOnboarding] Error al mapear json: "+ex);
            throw new ServiceClientException("Error al mapear json: "+ex);
        } catch (Exception ex)  {
            log.error("[obtenerProductoOnboarding] Error al obtener propiedades del producto Onboarding: "+ex);
            throw new ServiceClientException("Error al obtener propiedades del producto Onboarding: "+ex);
        }

    }

    public ProductoRecibido obtenerTodosProductosOnboarding() {
        log.info("[obtenerTodosProductosOnboarding] ----> Iniciando");

        // Filled only after the codigo check passes; on success it carries the list reply's
        // codigo, mensaje and the items held under data.
        ProductoRecibido productoRecibido = new ProductoRecibido();

        try {

            ProductoRecibidoTodos productoRecibidoTodos = odFormFeignClient.obtenerTodosProductosOnboarding();

            ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
            String jsonPropiedadesProducto = ow.writeValueAsString(productoRecibidoTodos);
            log.debug("[obtenerTodosProductosOnboarding] el valor de productoRecibidoTodos es: "+jsonPropiedadesProducto);

            if (productoRecibidoTodos.getCodigo() == 1) {
                log.error("[obtenerTodosProductosOnboarding] ----> error en obtenerTodosProductosOnboarding: "+productoRecibidoTodos.getMensaje());
                // Like the not-found case above, this is rewrapped by the generic catch, so the
                // final message holds both prefixes.
                throw new ServiceClientException("Error al obtener los productos de Onboarding: "+productoRecibidoTodos.getMensaje());
            }

            productoRecibido.setCodigo(productoRecibidoTodos.getCodigo());
            productoRecibido.setMensaje(productoRecibidoTodos.getMensaje());
            // A reply without data throws NullPointerException here, and the generic catch also
            // turns that into ServiceClientException.
            productoRecibido.setItems(productoRecibidoTodos.getData().getItems());

            return productoRecibido;

        } catch (JsonProcessingException ex)  {
            log.error("[obtenerTodosProductosOnboarding] Error al mapear json: "+ex);
            throw new ServiceClientException("Error al mapear json: "+ex);
        } catch (Exception ex)  {
            log.error("[obtenerTodosProductosOnboarding] Error al obtener propiedades del producto Onboarding: "+ex);
            throw new ServiceClientException("Error al obtener propiedades del producto Onboarding: "+ex);
        }

    }
}
