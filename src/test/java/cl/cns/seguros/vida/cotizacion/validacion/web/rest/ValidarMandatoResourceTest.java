/*
 * Tests the payment-mandate validation for product 500. Setup stubs the category and the mandate
 * catalogue. One PAC mandate is checked for its normalised answer, then one case per payment
 * method checks its required fields and collection days, each refused with a 409 and a title. A
 * missing medioPago is instead a 400 with a field violation.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Product 500, a VIDAAHORRO, so payroll deduction (3) is not accepted.
 */
class ValidarMandatoResourceTest extends ApiIntegrationTest {

    /**
     * Each test fills the %s with a medioPago JSON object, so only the payment method varies
     * between cases.
     */
    private static final String MANDATO = "{\"codigoProducto\":500,\"codigoModulo\":0,\"codigoRamo\":1,\"medioPago\":%s}";

    @BeforeEach
    void servicios() {
        stubGet("/od-form-clientes/api/productos/500", "{\"codigo\":0,\"items\":[{\"producto\":500,\"categoria\":\"VIDAAHORRO\"}]}");
        // Via 1 is Pac and via 2 is Pat, with bank 3 for PAC, bank 2 for PAT, and collection days
        // 5 and 20.
        stubGet("/configuracion/api/datos-mandato/1/500/0", """
                {"viasPago":[{"id":1,"descripcion":"Pac"},{"id":2,"descripcion":"Pat"}],"bancosPAC":[{"id":3,"descripcion":"Banco Tres"}],
                 "bancosPAT":[{"id":2,"descripcion":"Banco Dos"}],"tiposCuenta":[{"id":1,"descripcion":"Cuenta corriente"}],
                 "tiposTarjeta":[{"id":1,"descripcion":"Visa"}],"diasCobro":[5,20]}""");
    }

    @Test
    void elMandatoPacSeDevuelveConSusDescripciones() throws Exception {
        // The answer trims " 000123 " to "000123", upper-cases "m-77" and the descriptions, and
        // keeps diaCobro 5 as sent.
        postJson("/api/validar-mandato", json(String.format(MANDATO,
                "{\"viaPago\":1,\"banco\":3,\"tipoCuenta\":1,\"numeroCuenta\":\" 000123 \",\"numeroMandato\":\"m-77\",\"diaCobro\":5}")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.descViaPago").value("PAC"))
                .andExpect(jsonPath("$.descBanco").value("BANCO TRES"))
                .andExpect(jsonPath("$.descTipoCuenta").value("CUENTA CORRIENTE"))
                .andExpect(jsonPath("$.numeroCuenta").value("000123"))
                .andExpect(jsonPath("$.numeroMandato").value("M-77"))
                .andExpect(jsonPath("$.diaCobro").value(5));
    }

    /**
     * The '|' delimiter keeps the commas inside the JSON from splitting the row. The cases are:
     * PAC without numeroCuenta, day 7 not in {5, 20}, PAT without finVigencia, via 3 refused for
     * this product, oneclick débito (9) on day 7, and oneclick crédito (10) on day 5, where only
     * 20 is accepted.
     */
    @ParameterizedTest(name = "{1}")
    @CsvSource(delimiter = '|', value = {
            "{\"viaPago\":1,\"banco\":3,\"tipoCuenta\":1,\"numeroMandato\":\"m\",\"diaCobro\":5} | El campo mandato.numeroCuenta es obligatorio para medio de pago PAC",
            "{\"viaPago\":1,\"banco\":3,\"tipoCuenta\":1,\"numeroCuenta\":\"1\",\"numeroMandato\":\"m\",\"diaCobro\":7} | El valor 7 no es válido para el campo mandato.diaCobro",
            "{\"viaPago\":2,\"banco\":2,\"tipoTarjeta\":1,\"numeroTarjeta\":\"4111\",\"numeroMandato\":\"m\",\"diaCobro\":5} | El campo mandato.finVigencia es obligatorio para medio de pago PAT",
            "{\"viaPago\":3,\"convenio\":10} | El valor 3 no es válido para el campo mandato.viaPago",
            "{\"viaPago\":9,\"diaCobro\":7} | El día de cobro para medio de pago oneclick débito debe ser 5 ó 20",
            "{\"viaPago\":10,\"diaCobro\":5} | El día de cobro para medio de pago oneclick crédito debe ser 20"})
    void cadaMedioDePagoExigeSusCampos(String medioPago, String mensaje) throws Exception {
        postJson("/api/validar-mandato", json(String.format(MANDATO, medioPago)))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.title").value(mensaje));
    }

    @Test
    void sinMedioDePagoResponde400() throws Exception {
        // With medioPago absent, the answer is a 400 listing the field in violations rather than a
        // 409 with a title.
        postJson("/api/validar-mandato", json("{\"codigoProducto\":500,\"codigoModulo\":0,\"codigoRamo\":1}"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.violations[0].field").value("medioPago"))
                .andExpect(jsonPath("$.violations[0].message").value("El campo medioPago es obligatorio"));
    }
}
