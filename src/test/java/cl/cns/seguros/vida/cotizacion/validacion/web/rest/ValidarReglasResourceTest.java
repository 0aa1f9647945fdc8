/*
 * Tests that the rules validation endpoint forwards its request to the automatic-underwriting
 * service's validar-reglas and returns that service's answer. Each WireMock stub matches only one
 * DPS answer in the forwarded body, so the response that comes back shows which body was sent.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static com.github.tomakehurst.wiremock.client.WireMock.equalTo;
import static com.github.tomakehurst.wiremock.client.WireMock.matchingJsonPath;
import static com.github.tomakehurst.wiremock.client.WireMock.okJson;
import static com.github.tomakehurst.wiremock.client.WireMock.post;
import static com.github.tomakehurst.wiremock.client.WireMock.stubFor;
import static com.github.tomakehurst.wiremock.client.WireMock.urlEqualTo;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class ValidarReglasResourceTest extends ApiIntegrationTest {

    @Test
    void lasRespuestasDpsLleganAlServicioDeReglas() throws Exception {
        // Matching also requires the Authorization header to equal TOKEN. A request without that
        // header, or with another fumador value, would match no stub, so the false result below
        // proves both were passed through.
        stubFor(post(urlEqualTo("/ws-suscripcion-automatica/api/validar-reglas"))
                .withHeader("Authorization", equalTo(TOKEN))
                .withRequestBody(matchingJsonPath("$.personaValidaReglas[0].respuestaDPS.fumador", equalTo("SI")))
                .willReturn(okJson("{\"resultado\":false,\"mensaje\":\"No cumple\",\"reglasNoCumplidas\":[\"DPS\"]}")));

        postJson("/api/validar-reglas", json("""
                {"reglas":["EDAD","DPS"],"personaValidaReglas":[{"rut":"11111111-1","rol":2,"respuestaDPS":{"fumador":"SI"}}]}"""))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.reglasNoCumplidas[0]").value("DPS"));
    }

    @Test
    void otrasRespuestasDpsNoReusanLaRespuestaGuardada() throws Exception {
        // The two stubs differ only in p1 and answer with opposite results.
        stubFor(post(urlEqualTo("/ws-suscripcion-automatica/api/validar-reglas"))
                .withRequestBody(matchingJsonPath("$.personaValidaReglas[0].respuestaDPS.p1", equalTo("NO")))
                .willReturn(okJson("{\"resultado\":true,\"reglasNoCumplidas\":[]}")));
        stubFor(post(urlEqualTo("/ws-suscripcion-automatica/api/validar-reglas"))
                .withRequestBody(matchingJsonPath("$.personaValidaReglas[0].respuestaDPS.p1", equalTo("SI")))
                .willReturn(okJson("{\"resultado\":false,\"reglasNoCumplidas\":[\"DPS\"]}")));
        String cuerpo = """
                {"reglas":["DPS"],"personaValidaReglas":[{"codigo":1,"respuestaDPS":{"p1":"%s","p2":false}}]}""";

        // The two calls send bodies that differ only in p1. If the second call returned the first
        // call's stored result, it would read true and fail the checks below.
        postJson("/api/validar-reglas", json(cuerpo.formatted("NO"))).andExpect(jsonPath("$.resultado").value(true));
        postJson("/api/validar-reglas", json(cuerpo.formatted("SI")))
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.reglasNoCumplidas[0]").value("DPS"));
    }
}
