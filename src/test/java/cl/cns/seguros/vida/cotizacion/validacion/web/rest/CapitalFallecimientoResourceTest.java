package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.jwt;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class CapitalFallecimientoResourceTest extends ApiIntegrationTest {

    private static final String PRODUCTOS = "{\"productos\":[{\"producto\":360,\"capital\":300},{\"producto\":801,\"capital\":450}]}";

    @Test
    void elCumuloCapitalSumaLosCapitalesDeFallecimientoDelCliente() throws Exception {
        stubGet("/polizascore/api/productos-fallecimiento/11111111-1", PRODUCTOS);

        mockMvc.perform(get("/api/cumulo-capital/fallecimiento/11111111-1").with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.cumuloFallecimiento").value(750));
    }
}
