/*
 * Integration tests for the death-capital endpoints, each sent as a GET through MockMvc with a JWT
 * and checked field by field in the JSON answer. Before every test, setup registers canned
 * downstream answers: the coverage configuration of product 360 and the death products held by two
 * clients. The capital checks use those answers, while the cumulo checks read database rows
 * instead.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.jwt;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Product 360 sells up to 1000 of death capital, with a minimum of 200. Client 11111111-1 holds 300
 * in product 360 and 450 in product 801; client 22222222-2 holds 900 in product 360. The cumulo
 * reads the H2 rows of stubs/db/data.sql.
 */
class CapitalFallecimientoResourceTest extends ApiIntegrationTest {

    @BeforeEach
    void servicios() {
        // Cover 6 carries the 200..1000 range the class comment describes; the expected figures
        // below show that the wider 1..9000 range of cover 903 plays no part.
        stubGet("/configuracion/api/coberturas/360/0/1", """
                {"coberturas":[{"id":903,"capitalMin":1,"capitalMax":9000},{"id":6,"capitalMin":200,"capitalMax":1000}]}""");
        // Only the 300 in product 360 reduces the margin for product 360; the 450 in product 801
        // counts only toward the cumulo.
        stubGet("/polizascore/api/productos-fallecimiento/11111111-1", """
                {"productos":[{"producto":360,"capital":300},{"producto":801,"capital":450}]}""");
        stubGet("/polizascore/api/productos-fallecimiento/22222222-2", "{\"productos\":[{\"producto\":360,\"capital\":900}]}");
    }

    @Test
    void elCapitalFallecimientoEsElMaximoMenosLoUsadoEnElProducto() throws Exception {
        // The figure is worked as 1000 maximum minus the 300 already held in product 360, which
        // gives 700; sumaCapital reports the 300 used.
        mockMvc.perform(get("/api/capital-fallecimiento/360/0/1/11111111-1").with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.sumaCapital").value(300))
                .andExpect(jsonPath("$.maximoVenta").value(700))
                .andExpect(jsonPath("$.resultado").value(true))
                .andExpect(jsonPath("$.mensaje").value("Asegurado puede cotizar con un capital igual o menor a 700"));
    }

    @Test
    void unMargenBajoElCapitalMinimoNoPermiteCotizar() throws Exception {
        // Here the margin is 1000 - 900 = 100, which is below the minimum of 200, so maximoVenta
        // drops to 0 instead of 100 and the quotation is refused.
        mockMvc.perform(get("/api/capital-fallecimiento/360/0/1/22222222-2").with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.maximoVenta").value(0))
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.mensaje").value("Asegurado no puede cotizar."));
    }

    @Test
    void elCumuloCapitalSumaLosCapitalesDeFallecimientoDelCliente() throws Exception {
        // The cumulo adds across products, 300 + 450 = 750, unlike the capital check, which looks
        // at one product only.
        mockMvc.perform(get("/api/cumulo-capital/fallecimiento/11111111-1").with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.cumuloFallecimiento").value(750));
    }

    /**
     * 1500 of an active policy and 800 of a pending proposal; a cover of 50 is under the minimum.
     */
    @Test
    void elCumuloSumaPolizaYPropuestaPendienteSalvoLaPropuestaEvaluada() throws Exception {
        // Passing 1 as the last segment counts both rows, 1500 + 800 = 2300.
        mockMvc.perform(get("/api/cumulo/12345678/1").with(jwt()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.cumuloFallecimiento").value(2300));
        // Passing 6001 leaves out the 800 of the proposal, so only the 1500 of the policy remains.
        mockMvc.perform(get("/api/cumulo/12345678/6001").with(jwt()))
                .andExpect(jsonPath("$.cumuloFallecimiento").value(1500));
    }
}
