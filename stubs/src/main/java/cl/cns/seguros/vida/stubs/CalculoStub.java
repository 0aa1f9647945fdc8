package cl.cns.seguros.vida.stubs;

import cl.cns.seguros.vida.stubs.Datos.NoEncontradoException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in de los servicios de cálculo calculo, comp-salud-core, fuerzaventa, perfil-inversionista
 * y api-negocio-vida: primas, factores, unidad CNS, rentabilidad y permanencia calculados con las
 * tasas de datos.json y los capitales y edades de la petición.
 */
@RestController
public class CalculoStub {

    @Autowired
    private Datos datos;

    @Autowired
    private ObjectMapper mapper;

    /**
     * Prima anual de cada rol: capital por la tasa por mil de la cobertura, con recargo por edad y
     * por fumador (idFumador 1). La prima por forma de pago usa el factor de la frecuencia.
     */
    @PostMapping("/calculo/api/prima-referencial")
    public ObjectNode primaReferencial(@RequestBody JsonNode entrada) {
        JsonNode producto = datos.producto(entrada.get("idProducto").asInt(), entrada.get("modulo").asInt(), entrada.get("ramo").asInt());
        JsonNode factor = producto.get("frecuencias").get(entrada.path("frecuenciaPago").asText());
        if (factor == null) {
            throw new NoEncontradoException("No existe la frecuencia de pago " + entrada.path("frecuenciaPago").asText() + " para el producto " + producto.get("producto"));
        }
        JsonNode calculo = datos.get("calculo");
        double total = 0;
        ArrayNode coberturas = mapper.createArrayNode();
        for (JsonNode cobertura : entrada.get("coberturas")) {
            String codigo = cobertura.get("codCobertura").asText();
            JsonNode configurada = Datos.buscar(producto.get("coberturas"), c -> c.get("id").asText().equals(codigo))
                    .orElseThrow(() -> new NoEncontradoException("No existe la cobertura " + codigo + " para el producto " + producto.get("producto")));
            double primaCobertura = 0;
            ArrayNode roles = mapper.createArrayNode();
            for (JsonNode rol : cobertura.get("roles")) {
                JsonNode rolConfigurado = Datos.buscar(configurada.get("roles"), r -> r.get("id").asInt() == rol.get("rol").asInt())
                        .orElseThrow(() -> new NoEncontradoException("No existe el rol " + rol.get("rol") + " para la cobertura " + codigo));
                double tasa = Datos.redondear(producto.get("tasas").get(codigo).asDouble() * datos.factorEdad(rol.get("fechaNacimiento").asText())
                        * (rol.path("idFumador").asInt() == 1 ? 1 + calculo.get("recargoFumador").asDouble() : 1));
                double prima = Datos.redondear(rol.path("capital").asDouble(0) * tasa / 1000);
                primaCobertura += prima;
                roles.add(((ObjectNode) rol.deepCopy()).put("descripcion", rolConfigurado.get("descripcion").asText()).put("tasaAnual", tasa).put("primaReferencial", prima));
            }
            total += primaCobertura;
            coberturas.addObject().put("codCobertura", configurada.get("id").asInt()).put("descripcion", configurada.get("descripcion").asText())
                    .put("primaReferencial", Datos.redondear(primaCobertura)).set("roles", roles);
        }
        double anual = Datos.redondear(total);
        double conDescuento = Datos.redondear(anual * (1 - entrada.path("descuento").asDouble(0) / 100));
        double valorUF = calculo.get("valorUF").asDouble();
        ObjectNode salida = mapper.createObjectNode().put("idProducto", producto.get("producto").asInt()).put("modulo", producto.get("modulo").asInt()).put("ramo", producto.get("ramo").asInt())
                .put("primaReferencial", anual).put("primaReferencialFormaPago", Datos.redondear(anual * factor.asDouble())).put("primaReferencialEnPesos", Math.round(anual * valorUF))
                .put("primaReferencialConDescuento", conDescuento).put("primaReferencialConDescuentoFormaPago", Datos.redondear(conDescuento * factor.asDouble()))
                .put("primaReferencialConDescuentoEnPesos", Math.round(conDescuento * valorUF));
        salida.set("coberturas", coberturas);
        return salida;
    }

    @GetMapping("/calculo/api/factores-periodicidad/{codigoProducto}/{codigoModulo}/{codigoRamo}/{montoUF}")
    public ObjectNode factoresPeriodicidad(@PathVariable int codigoProducto, @PathVariable int codigoModulo, @PathVariable int codigoRamo, @PathVariable double montoUF) {
        double valorUF = datos.get("calculo").get("valorUF").asDouble();
        ObjectNode salida = mapper.createObjectNode();
        datos.producto(codigoProducto, codigoModulo, codigoRamo).get("frecuencias").fields().forEachRemaining(f -> {
            double valor = Datos.redondear(montoUF * f.getValue().asDouble());
            salida.withArray("calculo").addObject().put("id", Integer.parseInt(f.getKey())).put("factorFormaPago", f.getValue().asDouble())
                    .put("valor", valor).put("valorPesos", Math.round(valor * valorUF));
        });
        return salida;
    }

    /**
     * Tarifa de salud: una fila por persona distinta (relación, nacimiento y rut), con cada
     * cobertura del plan a su prima mensual en UF por el recargo de edad; la anual es 12 veces.
     */
    @PostMapping("/comp-salud-core/api/tarifas")
    public ObjectNode tarifas(@RequestBody JsonNode entrada) {
        int poliza = entrada.get("poliza").asInt();
        int grupo = entrada.get("grupo").asInt();
        JsonNode producto = Datos.buscar(datos.get("productos"), p -> p.get("producto").asInt() == poliza && p.get("ramo").asInt() == grupo && p.has("relacionesTarifa"))
                .orElseThrow(() -> new NoEncontradoException("No existe el plan de salud " + poliza + " grupo " + grupo));
        Map<String, JsonNode> personas = new LinkedHashMap<>();
        entrada.get("personas").forEach(p -> personas.putIfAbsent(p.get("idvtime").asText() + "|" + p.get("fnacimiento").asText() + "|" + p.path("rut").asText(), p));
        double totalMensual = 0;
        double totalAnual = 0;
        ObjectNode data = mapper.createObjectNode();
        int id = 0;
        for (JsonNode persona : personas.values()) {
            JsonNode relacion = producto.get("relacionesTarifa").get(persona.get("idvtime").asText());
            if (relacion == null) {
                throw new NoEncontradoException("No existe la relación " + persona.get("idvtime").asText() + " en el plan " + poliza);
            }
            ObjectNode fila = data.withArray("tarifas").addObject().put("RELACION", persona.get("idvtime").asInt()).put("DESCRIPCIONRELACION", relacion.asText())
                    .put("FNACIMIENTO", persona.get("fnacimiento").asText()).put("ID", ++id);
            double factorEdad = datos.factorEdad(persona.get("fnacimiento").asText());
            for (JsonNode cobertura : producto.get("coberturas")) {
                double prima = Datos.redondear(producto.get("tasas").get(cobertura.get("id").asText()).asDouble() * factorEdad);
                totalMensual += prima;
                totalAnual += prima * 12;
                fila.withArray("COBERTURAS").addObject().put("IDCOBERTURA", cobertura.get("id").asInt()).put("DESCRIPCION", cobertura.get("descripcion").asText())
                        .put("PRIMA", prima).put("PRIMASINIVA", Datos.redondear(prima / 1.19))
                        .put("PRIMAANUAL", Datos.redondear(prima * 12)).put("PRIMASINIVAANUAL", Datos.redondear(prima * 12 / 1.19));
            }
        }
        data.put("totalPrimaUF", Datos.redondear(totalMensual)).put("totalPrimaAnualUF", Datos.redondear(totalAnual));
        ObjectNode salida = mapper.createObjectNode().put("Codigo", 0).put("Mensaje", "OK");
        salida.set("data", data);
        return salida;
    }

    @PostMapping("/fuerzaventa/api/unidad-cns")
    public ObjectNode unidadCns(@RequestBody JsonNode entrada) {
        datos.producto(entrada.get("codigoProducto").asInt(), entrada.get("codigoModulo").asInt(), entrada.get("codigoRamo").asInt());
        JsonNode factores = datos.get("unidadCns");
        double prima = entrada.path("primaReferencialAnual").asDouble(0) + entrada.path("primaProyectada").asDouble(0);
        return mapper.createObjectNode().put("unidadCNS", Datos.redondear(prima * factores.get("factorPrima").asDouble()
                + entrada.path("capital").asDouble(0) * factores.get("factorCapital").asDouble()));
    }

    /**
     * Rentabilidad promedio: la de cada fondo ponderada por su porcentaje de participación.
     */
    @PostMapping("/perfil-inversionista/api/rentabilidad-fondos")
    public ObjectNode rentabilidadFondos(@RequestBody JsonNode entrada) {
        double promedio = 0;
        for (JsonNode fondo : entrada.get("porcentajesdeParticipacion")) {
            JsonNode rentabilidad = datos.get("fondos").get(fondo.get("idFondo").asText());
            if (rentabilidad == null) {
                throw new NoEncontradoException("No existe el fondo " + fondo.get("idFondo").asText());
            }
            promedio += rentabilidad.asDouble() * fondo.get("porcentajeParticipacion").asDouble() / 100;
        }
        return mapper.createObjectNode().put("rentabilidadPromedio", Datos.redondear(promedio));
    }

    @PostMapping("/api-negocio-vida/api/permanencia")
    public ObjectNode permanencia(@RequestBody JsonNode entrada) {
        JsonNode producto = datos.producto(entrada.get("producto").asInt(), entrada.get("modulo").asInt(), entrada.get("ramo").asInt());
        JsonNode permanencia = Datos.buscar(producto.get("permanencias"), p -> p.get("cobertura").asInt() == entrada.get("cobertura").asInt() && p.get("rol").asInt() == entrada.get("rol").asInt())
                .orElseThrow(() -> new NoEncontradoException("No existe permanencia para la cobertura " + entrada.get("cobertura") + " y rol " + entrada.get("rol")));
        ObjectNode salida = ((ObjectNode) entrada.deepCopy()).setAll((ObjectNode) permanencia);
        return mapper.createObjectNode().set("permanencia", salida);
    }
}
