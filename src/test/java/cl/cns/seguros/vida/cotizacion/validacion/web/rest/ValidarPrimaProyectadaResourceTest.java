/*
 * Tests the projected-premium validation endpoint for product 360, module 0, ramo 1. Before each
 * test, servicios gives stubGet the product, onboarding and minimum-premium answers. Every test
 * then posts PRIMAS, changing only the projected premium. A value that meets every threshold
 * expects 200 with resultado true, and a lower one expects 409 whose title names the first
 * threshold it misses.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Product 360 with a minimum premium of 20.
 */
class ValidarPrimaProyectadaResourceTest extends ApiIntegrationTest {

    /**
     * Only the projected premium is a placeholder. The minimum of 20, the reference of 50 and the
     * comparison of 80 form three rising thresholds.
     */
    private static final String PRIMAS = "{\"codigoProducto\":360,\"modulo\":0,\"ramo\":1,"
            + "\"primaProyectadaAnual\":%s,\"primaReferencialAnual\":50,\"primaComparativaAnual\":80}";

    @BeforeEach
    void servicios() {
        stubGet("/configuracion/api/productos/360/0/1", "{\"producto\":360}");
        stubGet("/od-form-clientes/api/productos/360", "{\"codigo\":0,\"items\":[{\"producto\":360,\"categoria\":\"APV\"}]}");
        stubGet("/configuracion/api/prima-minima/360/0/1", "{\"codigoProducto\":360,\"valor\":20}");
    }

    @Test
    void unaPrimaSobreLasTresReferenciasEsValida() throws Exception {
        // 80 equals the comparison premium, so a value equal to a threshold counts as valid.
        postJson("/api/validar-prima-proyectada", json(String.format(PRIMAS, 80)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(true))
                .andExpect(jsonPath("$.mensaje").value("La prima proyectada anual es válida"));
    }

    /**
     * The minimum is checked first, then the reference premium, then the comparison premium.
     */
    @ParameterizedTest(name = "{0}: {1}")
    @CsvSource(delimiter = '|', value = {
            "10 | La prima proyectada anual debe ser mayor o igual a la prima mínima: 20",
            "30 | La prima proyectada anual debe ser mayor o igual a la prima referencial anual: 50",
            "60 | La prima proyectada anual debe ser mayor o igual a la prima comparativa anual: 80"})
    void laPrimaProyectadaSeRechazaPorLaPrimeraReferenciaQueNoAlcanza(String proyectada, String mensaje) throws Exception {
        // At 30 the minimum of 20 passes but the reference of 50 fails, so the title names 50 even
        // though 30 is also below 80.
        postJson("/api/validar-prima-proyectada", json(String.format(PRIMAS, proyectada)))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.title").value(mensaje));
    }
}
