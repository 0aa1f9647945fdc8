/*
 * Tests for the actuarial-age endpoint, which takes a birth date and a cut-off date in its path,
 * plus one check that a protected endpoint refuses an anonymous call.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class EdadActuarialResourceTest extends ApiIntegrationTest {

    @Test
    void edadActuarialEsPublica() throws Exception {
        // No jwt() is attached, so the 200 shows the endpoint answers without a token; from
        // 1985-08-01 to 2020-08-01 is exactly 35 years, so both ages agree.
        mockMvc.perform(get("/api/edad-actuarial/1985-08-01/2020-08-01"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.edadActuarial").value(35))
                .andExpect(jsonPath("$.anyosTemporal").value(35));
    }

    @ParameterizedTest(name = "al {0}: {1}")
    @CsvSource({"2021-01-31, 35", "2021-02-01, 36"})
    void laEdadActuarialSubeUnAnoDesdeLosSeisMeses(String corte, int edad) throws Exception {
        // On 2021-01-31 the age is 35 years and just under 6 months; on 2021-02-01 it reaches 35
        // years and 6 months, so edadActuarial becomes 36 while anyosTemporal keeps the 35 whole
        // years.
        mockMvc.perform(get("/api/edad-actuarial/1985-08-01/" + corte))
                .andExpect(jsonPath("$.edadActuarial").value(edad))
                .andExpect(jsonPath("$.anyosTemporal").value(35));
    }

    @Test
    void endpointProtegidoSinTokenResponde401() throws Exception {
        mockMvc.perform(get("/api/cumulo/12345678/1")).andExpect(status().isUnauthorized());
    }
}
