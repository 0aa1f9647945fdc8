package cl.cns.seguros.vida.stubs;

import cl.cns.seguros.vida.stubs.Datos.NoEncontradoException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in del servicio ws-suscripcion-automatica: evalúa las reglas nombradas en la petición
 * sobre las personas y coberturas enviadas, con los límites de datos.json, y responde cuáles no
 * se cumplen.
 */
@RestController
public class SuscripcionStub {

    @Autowired
    private Datos datos;

    @Autowired
    private ObjectMapper mapper;

    @PostMapping("/ws-suscripcion-automatica/api/validar-reglas")
    public JsonNode validarReglas(@RequestBody JsonNode entrada) {
        List<JsonNode> personas = new ArrayList<>();
        entrada.path("suscripcion").path("propuesta").path("persona").forEach(personas::add);
        entrada.path("personaValidaReglas").forEach(personas::add);
        List<String> noCumplidas = new ArrayList<>();
        for (JsonNode regla : entrada.path("reglas")) {
            JsonNode limites = datos.get("reglas").get(regla.asText());
            if (limites == null) {
                throw new NoEncontradoException("No existe la regla " + regla.asText());
            }
            if (!personas.stream().allMatch(persona -> cumple(regla.asText(), limites, persona))) {
                noCumplidas.add(regla.asText());
            }
        }
        return mapper.createObjectNode().put("resultado", noCumplidas.isEmpty())
                .put("mensaje", noCumplidas.isEmpty() ? "Se cumplen todas las reglas" : "No se cumplen las reglas: " + String.join(", ", noCumplidas))
                .set("reglasNoCumplidas", mapper.valueToTree(noCumplidas));
    }

    /**
     * EDAD_MAXIMA: edad hasta edadMaxima. CAPITAL_MAXIMO: capital de cada cobertura hasta el
     * máximo de su código. DPS: ninguna respuesta de la declaración de salud es afirmativa.
     */
    private static boolean cumple(String regla, JsonNode limites, JsonNode persona) {
        switch (regla) {
            case "EDAD_MAXIMA":
                return !persona.hasNonNull("fechaNacimiento") || Datos.edad(persona.get("fechaNacimiento").asText()) <= limites.get("edadMaxima").asInt();
            case "CAPITAL_MAXIMO":
                return StreamSupport.stream(persona.path("cobertura").spliterator(), false)
                        .allMatch(c -> !limites.has(c.get("codigo").asText()) || c.get("capital").asLong() <= limites.get(c.get("codigo").asText()).asLong());
            default:
                return StreamSupport.stream(persona.path("respuestaDPS").spliterator(), false)
                        .noneMatch(respuesta -> respuesta.asBoolean() || respuesta.asText().matches("(?i)s[ií]?"));
        }
    }
}
