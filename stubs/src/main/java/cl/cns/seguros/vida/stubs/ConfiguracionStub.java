package cl.cns.seguros.vida.stubs;

import cl.cns.seguros.vida.stubs.Datos.NoEncontradoException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in de los servicios de consulta configuracion, od-form-clientes y polizascore: cada
 * respuesta filtra datos.json por las variables de la ruta.
 */
@RestController
public class ConfiguracionStub {

    @Autowired
    private Datos datos;

    @Autowired
    private ObjectMapper mapper;

    @GetMapping("/configuracion/api/productos-intermediario/{rutEjecutivo}")
    public ObjectNode productosIntermediario(@PathVariable long rutEjecutivo) {
        JsonNode ejecutivo = Datos.buscar(datos.get("ejecutivos"), e -> e.get("rut").asLong() == rutEjecutivo)
                .orElseThrow(() -> new NoEncontradoException("No existe el ejecutivo " + rutEjecutivo));
        boolean tieneProductos = ejecutivo.get("productos").size() > 0;
        ObjectNode salida = mapper.createObjectNode().put("idIntermediario", ejecutivo.get("idIntermediario").asLong())
                .put("respuesta", tieneProductos).put("mensaje", tieneProductos ? "OK" : "El ejecutivo no tiene productos");
        salida.set("productos", ejecutivo.get("productos"));
        return salida;
    }

    @GetMapping("/configuracion/api/coberturas/{productoId}/{modulo}/{ramo}")
    public ObjectNode coberturas(@PathVariable int productoId, @PathVariable int modulo, @PathVariable int ramo) {
        return mapper.createObjectNode().set("coberturas", datos.producto(productoId, modulo, ramo).get("coberturas"));
    }

    @GetMapping("/configuracion/api/productos/{codigoProducto}/{modulo}/{ramo}")
    public ObjectNode producto(@PathVariable int codigoProducto, @PathVariable int modulo, @PathVariable int ramo) {
        return mapper.createObjectNode().put("producto", datos.producto(codigoProducto, modulo, ramo).get("producto").asInt());
    }

    @GetMapping("/configuracion/api/prima-minima/{codigoProducto}/{modulo}/{ramo}")
    public ObjectNode primaMinima(@PathVariable int codigoProducto, @PathVariable int modulo, @PathVariable int ramo) {
        JsonNode primaMinima = datos.producto(codigoProducto, modulo, ramo).get("primaMinima");
        if (primaMinima == null) {
            throw new NoEncontradoException("El producto " + codigoProducto + " no tiene prima mínima");
        }
        return mapper.createObjectNode().put("codigoProducto", codigoProducto).put("valor", primaMinima.decimalValue());
    }

    @GetMapping("/configuracion/api/frecuencias-pago/{codigoProducto}/{modulo}/{ramo}")
    public ObjectNode frecuenciasPago(@PathVariable int codigoProducto, @PathVariable int modulo, @PathVariable int ramo) {
        ObjectNode salida = mapper.createObjectNode().put("codigoProducto", codigoProducto);
        datos.producto(codigoProducto, modulo, ramo).get("frecuencias").fieldNames()
                .forEachRemaining(id -> salida.withArray("factores").addObject().put("id", Integer.parseInt(id)));
        return salida;
    }

    @GetMapping("/configuracion/api/relaciones-cobertura/{tipoRelacion}/{codigoProducto}/{codigoRamo}")
    public ObjectNode relacionesCobertura(@PathVariable String tipoRelacion, @PathVariable int codigoProducto, @PathVariable int codigoRamo) {
        JsonNode producto = Datos.buscar(datos.get("productos"), p -> p.get("producto").asInt() == codigoProducto && p.get("ramo").asInt() == codigoRamo)
                .orElseThrow(() -> new NoEncontradoException("No existe el producto " + codigoProducto + " ramo " + codigoRamo));
        ObjectNode salida = mapper.createObjectNode().put("codigoProducto", codigoProducto).put("codigoRamo", codigoRamo);
        salida.set("relaciones", producto.get("relaciones").has(tipoRelacion) ? producto.get("relaciones").get(tipoRelacion) : mapper.createArrayNode());
        return salida;
    }

    /**
     * datos-propuesta, datos-asegurados, datos-demograficos, datos-beneficiarios y datos-mandato:
     * las listas comunes más las propias del producto.
     */
    @GetMapping("/configuracion/api/{ventana:datos-.+}/{ramo}/{codigoProducto}/{modulo}")
    public ObjectNode ventana(@PathVariable String ventana, @PathVariable int ramo, @PathVariable int codigoProducto, @PathVariable int modulo) {
        JsonNode producto = datos.producto(codigoProducto, modulo, ramo);
        JsonNode listas = datos.get("listas").get(ventana);
        if (listas == null) {
            throw new NoEncontradoException("No existe la ventana " + ventana);
        }
        ObjectNode salida = listas.deepCopy();
        if (producto.has(ventana)) {
            salida.setAll((ObjectNode) producto.get(ventana));
        }
        return salida;
    }

    @GetMapping("/configuracion/api/convenios/{codigoConvenio}")
    public ObjectNode convenio(@PathVariable long codigoConvenio) {
        JsonNode convenio = Datos.buscar(datos.get("convenios"), c -> c.get("codigo").asLong() == codigoConvenio)
                .orElseThrow(() -> new NoEncontradoException("No existe el convenio " + codigoConvenio));
        boolean vigente = convenio.get("vigente").asBoolean();
        return mapper.createObjectNode().put("resultado", vigente)
                .put("mensaje", vigente ? "Convenio vigente" : "El convenio " + codigoConvenio + " no está vigente")
                .put("nombre", convenio.get("nombre").asText()).put("rut", convenio.get("rut").asText());
    }

    @GetMapping("/configuracion/api/descuentos-vida-futura")
    public ObjectNode descuentosVidaFutura() {
        return mapper.createObjectNode().set("listado", datos.get("listas").get("datos-propuesta").get("descuentos"));
    }

    /**
     * Como el servicio real, un producto desconocido responde codigo 1 en vez de un error HTTP.
     */
    @GetMapping("/od-form-clientes/api/productos/{producto}")
    public ObjectNode productoOnboarding(@PathVariable int producto) {
        JsonNode encontrado = datos.producto(producto).orElse(null);
        ObjectNode salida = mapper.createObjectNode().put("codigo", encontrado != null ? 0 : 1)
                .put("mensaje", encontrado != null ? "OK" : "No se encuentra el producto " + producto);
        if (encontrado != null) {
            salida.withArray("items").add(encontrado.get("onboarding"));
        }
        return salida;
    }

    @GetMapping("/polizascore/api/intermediarios-vigentes/{rut}")
    public ObjectNode intermediariosVigentes(@PathVariable String rut) {
        return mapper.createObjectNode().set("intermediarios", datos.cliente(rut).get("intermediarios"));
    }

    @GetMapping("/polizascore/api/productos-fallecimiento/{rut}")
    public ObjectNode productosFallecimiento(@PathVariable String rut) {
        return mapper.createObjectNode().set("productos", datos.cliente(rut).get("productosFallecimiento"));
    }
}
