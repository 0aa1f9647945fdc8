/*
 * Classifies a received product by reading named attributes off its first item.
 * validaPropiedadProducto turns that item into a Jackson tree, looks up one attribute and compares
 * it as text or as an int. The esLista predicates combine those checks with || and && over the
 * category, guaranteed-rate and digital attributes. validaPropiedadProductoTodos first swaps in
 * the product found under a code in a map. All methods are static and report failures as false
 * rather than throwing.
 */
package cl.cns.seguros.vida.cotizacion.validacion.util;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoOnboardingDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.service.Constante;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ProductosOnboardingUtils {
    private static final Logger log = LoggerFactory.getLogger(ProductosOnboardingUtils.class);

    /**
     * Only String and Integer expected values are compared; any other type, a missing attribute,
     * an empty or null item list, or a null product gives false. Example: with valor "X", the
     * attribute's asText must equal "X" exactly, case included.
     */
    public static boolean validaPropiedadProducto(ProductoRecibido productoProp, String atributo, Object valor) {
        try {
            // valueToTree serialises the item through Jackson, so the attribute names must match
            // the item's JSON property names, not necessarily its Java field names.
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.valueToTree(productoProp.getItems().get(0));
            // An attribute that is present but holds JSON null is not caught here: asText then
            // returns "null" and asInt returns 0.
            JsonNode atributoNode = jsonNode.get(atributo);
            if (atributoNode == null) {
                log.error("[validaPropiedadProducto] ----> El atributo no existe en el objeto");
                return false;
            }
            if (valor instanceof String) {
                return atributoNode.asText().equals(valor);
            } else if (valor instanceof Integer) {
                // asInt coerces the node: numeric text such as "5" reads as 5, and text that is
                // not a number reads as 0.
                return atributoNode.asInt() == (int) valor;
            } else {
                log.error("[validaPropiedadProducto] ----> Tipo no admitido");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True for the APV category, or for the savings-life category whose guaranteed-rate attribute
     * equals Constante.FALSE_VALOR; && binds tighter than ||, and once APV matches the later
     * checks are skipped.
     */
    public static boolean esListaApvVidaSTG(ProductoRecibido productoRecibido) {
        return validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_APV) ||
                (validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO) && validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_TASA_GARANTIZADA, Constante.FALSE_VALOR));
    }

    /**
     * Same as esListaApvVidaSTG without the guaranteed-rate condition, so every product that
     * passes that method also passes this one.
     */
    public static boolean esListaApvVida(ProductoRecibido productoRecibido) {
        return validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_APV) ||
                validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO);

    }

    /**
     * Savings-life always qualifies; traditional-life qualifies only when its digital attribute
     * equals Constante.FALSE_VALOR.
     */
    public static boolean esListaVidaTradicionalSD(ProductoRecibido productoRecibido) {
        return validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO) ||
                (validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL) && validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_DIGITAL, Constante.FALSE_VALOR));
    }

    /**
     * Drops the digital condition of esListaVidaTradicionalSD, so this returns true for a superset
     * of what that method accepts.
     */
    public static boolean esListaVidaTradicional(ProductoRecibido productoRecibido) {
        return validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO) ||
                validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL);

    }

    /**
     * Union of three categories: true whenever esListaApvVida or esListaVidaTradicional would be
     * true.
     */
    public static boolean esListaVidaApvTradicional(ProductoRecibido productoRecibido) {
        return validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO) ||
                validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_APV) ||
                validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL);
    }

    /**
     * Checks the catalogue entry for codigoProducto instead of productoProp's own items; a code
     * missing from the map, or a null map, ends in false through the catch.
     */
    public static boolean validaPropiedadProductoTodos(ProductoRecibido productoProp, String atributo, Object valor, Integer codigoProducto, Map<Integer, ProductoOnboardingDTO> mapaProductos) {
        try {
            ProductoOnboardingDTO productoEncontrado = mapaProductos.get(codigoProducto);
            if (productoEncontrado == null) {
                log.debug("[validaPropiedadProductoTodos] No existe producto");
                throw new ServiceClientException("No existe producto");
            }
            // A new wrapper leaves productoProp's item list untouched; it copies only code and
            // message and holds the map's entry as its single item, which validaPropiedadProducto
            // then reads at index 0.
            ProductoRecibido nuevoProductoProp = new ProductoRecibido();
            nuevoProductoProp.setCodigo(productoProp.getCodigo());
            nuevoProductoProp.setMensaje(productoProp.getMensaje());
            List<ProductoOnboardingDTO> items = new ArrayList<>();
            items.add(productoEncontrado);
            nuevoProductoProp.setItems(items);

            log.debug("[validaPropiedadProductoTodos] antes de validaPropiedadProducto");
            return validaPropiedadProducto(nuevoProductoProp, atributo, valor);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
