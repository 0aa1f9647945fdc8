package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static com.github.tomakehurst.wiremock.client.WireMock.equalTo;
import static com.github.tomakehurst.wiremock.client.WireMock.get;
import static com.github.tomakehurst.wiremock.client.WireMock.okJson;
import static com.github.tomakehurst.wiremock.client.WireMock.post;
import static com.github.tomakehurst.wiremock.client.WireMock.stubFor;
import static com.github.tomakehurst.wiremock.client.WireMock.urlEqualTo;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.jwt;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.cloud.contract.wiremock.AutoConfigureWireMock;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole service as it starts, with WireMock answering for the services it calls. Caches are
 * emptied before each test so every test sees only its own stubs.
 */
@SpringBootTest
@AutoConfigureMockMvc
@AutoConfigureWireMock(port = 0)
@ActiveProfiles("test")
public abstract class ApiIntegrationTest {

    protected static final String TOKEN = "Bearer token";

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected ObjectMapper objectMapper;

    @Autowired
    private CacheManager cacheManager;

    @BeforeEach
    void vaciarCaches() {
        cacheManager.getCacheNames().forEach(nombre -> cacheManager.getCache(nombre).clear());
    }

    /**
     * The stubs answer only requests that relay the caller's token ("token" is jwt()'s value).
     */
    protected static void stubGet(String url, String json) {
        stubFor(get(urlEqualTo(url)).withHeader("Authorization", equalTo(TOKEN)).willReturn(okJson(json)));
    }

    protected static void stubPost(String url, String json) {
        stubFor(post(urlEqualTo(url)).withHeader("Authorization", equalTo(TOKEN)).willReturn(okJson(json)));
    }

    protected ObjectNode json(String texto) throws Exception {
        return (ObjectNode) objectMapper.readTree(texto);
    }

    /**
     * POSTs the body as JSON with a valid bearer token.
     */
    protected ResultActions postJson(String url, Object cuerpo) throws Exception {
        return mockMvc.perform(MockMvcRequestBuilders.post(url).with(jwt()).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(cuerpo)));
    }

    /**
     * Applies the change to the body and expects a 409 problem with the message as title.
     */
    protected void rechazaCon409(String url, ObjectNode cuerpo, Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        cambio.accept(cuerpo);
        postJson(url, cuerpo).andExpect(status().isConflict()).andExpect(jsonPath("$.title").value(mensaje));
    }
}
