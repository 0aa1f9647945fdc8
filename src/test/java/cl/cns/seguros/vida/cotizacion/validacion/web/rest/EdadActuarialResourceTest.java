package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class EdadActuarialResourceTest extends ApiIntegrationTest {

    @Test
    void edadActuarialEsPublica() throws Exception {
        mockMvc.perform(get("/api/edad-actuarial/1985-08-01/2020-08-01"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.edadActuarial").value(35))
                .andExpect(jsonPath("$.anyosTemporal").value(35));
    }

    @Test
    void endpointProtegidoSinTokenResponde401() throws Exception {
        mockMvc.perform(get("/api/cumulo/12345678/1")).andExpect(status().isUnauthorized());
    }
}
