/*
 * Tests whether an intermediary may sell to a client: the endpoint reads the client's current
 * intermediaries from the downstream service and looks for the one given in the path. The second
 * test makes that downstream call fail and checks how each status is carried into the error
 * response.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static com.github.tomakehurst.wiremock.client.WireMock.aResponse;
import static com.github.tomakehurst.wiremock.client.WireMock.get;
import static com.github.tomakehurst.wiremock.client.WireMock.stubFor;
import static com.github.tomakehurst.wiremock.client.WireMock.urlEqualTo;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.jwt;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class IntermediariosResourceTest extends ApiIntegrationTest {

    @ParameterizedTest(name = "intermediario {0}: {1}")
    @CsvSource({"62183, true, Puede vender a éste cliente.", "70001, false, No puede vender a éste cliente."})
    void soloPuedeVenderElIntermediarioVigenteDelCliente(long intermediario, boolean resultado, String mensaje) throws Exception {
        // The stubbed list holds only 62183, so 62183 is accepted and 70001 is refused; the list
        // is returned in both cases, which the nombre check covers.
        stubGet("/polizascore/api/intermediarios-vigentes/11111111-1", """
                {"intermediarios":[{"intermediario":62183,"nombre":"Ejecutivo Uno"}]}""");

        mockMvc.perform(MockMvcRequestBuilders.get("/api/intermediarios-vigentes/11111111-1/" + intermediario).with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(resultado))
                .andExpect(jsonPath("$.mensaje").value(mensaje))
                .andExpect(jsonPath("$.intermediarios[0].nombre").value("Ejecutivo Uno"));
    }

    /**
     * FeignErrorDecoder: a 404 becomes ElementoNoExisteException (404); 409 and 500 become
     * ServiceClientException (500). All carry the downstream titulo.
     */
    @ParameterizedTest(name = "{0} -> {1}")
    @CsvSource({"404, 404", "409, 500", "500, 500"})
    void losErroresDelServicioExternoLlevanSuTitulo(int estadoExterno, int estado) throws Exception {
        // A raw WireMock stub is used here so that the downstream status can vary per case; the
        // body carries the titulo that should reappear in the response.
        stubFor(get(urlEqualTo("/polizascore/api/intermediarios-vigentes/11111111-1"))
                .willReturn(aResponse().withStatus(estadoExterno).withHeader("Content-Type", "application/json")
                        .withBody("{\"titulo\":\"Falla " + estadoExterno + "\"}")));

        // For every status the response title is the downstream titulo word for word, even when
        // the status itself changes from 409 to 500.
        mockMvc.perform(MockMvcRequestBuilders.get("/api/intermediarios-vigentes/11111111-1/62183").with(jwt()))
                .andExpect(status().is(estado))
                .andExpect(jsonPath("$.title").value("Falla " + estadoExterno));
    }
}
