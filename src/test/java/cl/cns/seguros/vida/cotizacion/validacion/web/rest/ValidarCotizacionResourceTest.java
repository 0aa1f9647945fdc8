/*
 * Tests the quotation endpoints (validar-cotizacion, validar-cabecera, validar-coberturas and
 * obtener-parametros-validacion). Setup stubs every downstream answer for product 360. Helpers
 * build a valid quotation with covers 6 and 903 for a 40-year-old, and each rejection case changes
 * one field. Most rejections answer 200 with resultado false and a message, which the local
 * rechaza helper checks. A premium below the minimum answers 409 instead.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static com.github.tomakehurst.wiremock.client.WireMock.containing;
import static com.github.tomakehurst.wiremock.client.WireMock.okJson;
import static com.github.tomakehurst.wiremock.client.WireMock.post;
import static com.github.tomakehurst.wiremock.client.WireMock.stubFor;
import static com.github.tomakehurst.wiremock.client.WireMock.urlEqualTo;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Product 360 module 0 ramo 1: cover 6 (obligatory, capital 100..5000) and covers 903 and 914,
 * each for one insured (rol 2) aged 18..65. Cover 914 needs 903. The titular already holds 500 of
 * death capital in product 360.
 */
class ValidarCotizacionResourceTest extends ApiIntegrationTest {

    /**
     * Birth dates are taken from today so that the ages stay exactly 40 and 70 on any run; at a
     * whole number of years the actuarial age equals that number.
     */
    private static final String NACIMIENTO_40 = LocalDate.now().minusYears(40).toString();
    private static final String NACIMIENTO_70 = LocalDate.now().minusYears(70).toString();

    @BeforeEach
    void servicios() {
        stubGet("/od-form-clientes/api/productos/360", """
                {"codigo":0,"mensaje":"OK","items":[{"producto":360,"categoria":"APV","validaEdad":1,"fumador":1,"digital":0}]}""");
        // Executive 12345678 may sell product 360, while 8046775 only has 801, which the cabecera
        // case with rutEjecutivo 8046775-3 relies on.
        stubGet("/configuracion/api/productos-intermediario/12345678", """
                {"respuesta":true,"productos":[{"idProducto":360,"idModulo":0},{"idProducto":801,"idModulo":0}]}""");
        stubGet("/configuracion/api/productos-intermediario/8046775", """
                {"respuesta":true,"productos":[{"idProducto":801,"idModulo":0}]}""");
        // Only frequencies 1 and 5 exist: the baseline sends 5, and the case that sends 3 is
        // refused.
        stubGet("/configuracion/api/frecuencias-pago/360/0/1", """
                {"codigoProducto":360,"factores":[{"id":1},{"id":5}]}""");
        stubGet("/configuracion/api/productos/360/0/1", "{\"producto\":360}");
        // A minimum premium of 20 lets the baseline 100 pass, while 10 triggers the 409.
        stubGet("/configuracion/api/prima-minima/360/0/1", "{\"codigoProducto\":360,\"valor\":20}");
        // One role definition is shared by all three covers: rol 2, at most one person, ages 18 to
        // 65 for both sexes.
        String rol = "{\"id\":2,\"cantidadMax\":1,\"edadMinMasculino\":18,\"edadMaxMasculino\":65,\"edadMinFemenino\":18,\"edadMaxFemenino\":65}";
        // The capitalMax of 5000 on cover 6 is the maximoSumaCapitales the tests expect.
        stubGet("/configuracion/api/coberturas/360/0/1", "{\"coberturas\":["
                + "{\"id\":6,\"obligatoria\":\"S\",\"capitalMin\":100,\"capitalMax\":5000,\"roles\":[" + rol + "]},"
                + "{\"id\":903,\"obligatoria\":\"N\",\"capitalMin\":100,\"capitalMax\":3000,\"roles\":[" + rol + "]},"
                + "{\"id\":914,\"obligatoria\":\"N\",\"capitalMin\":100,\"capitalMax\":3000,\"roles\":[" + rol + "]}]}");
        stubGet("/configuracion/api/relaciones-cobertura/1/360/1", """
                {"relaciones":[{"coberturaSeleccionado":914,"rolSeleccionado":2,"coberturaNecesaria":903,"rolNecesario":2}]}""");
        stubGet("/configuracion/api/descuentos-vida-futura", "{\"listado\":[{\"descuento\":10.0},{\"descuento\":20.0}]}");
        // The 500 in product 360 becomes capitalFallecimientoExiste; the 300 in product 801 never
        // enters the sums.
        stubGet("/polizascore/api/productos-fallecimiento/11111111-1", """
                {"productos":[{"producto":360,"capital":500},{"producto":801,"capital":300}]}""");
        // The permanence stubs are chosen by request body. "cobertura":6 gets maximum ages 80/85.
        // "cobertura":9 is a substring match, so covers 903 and 914 both get 65.
        stubFor(post(urlEqualTo("/api-negocio-vida/api/permanencia")).withRequestBody(containing("\"cobertura\":6"))
                .willReturn(okJson("{\"permanencia\":{\"edadMaximaH\":80,\"edadMaximaM\":85}}")));
        stubFor(post(urlEqualTo("/api-negocio-vida/api/permanencia")).withRequestBody(containing("\"cobertura\":9"))
                .willReturn(okJson("{\"permanencia\":{\"edadMaximaH\":65,\"edadMaximaM\":65}}")));
    }

    /**
     * The baseline role is 40 years old with edadPermanencia 65 and peridoCobertura 25, and 65 -
     * 40 = 25 is the period the "debe ser 25" case expects.
     */
    private ObjectNode rol(double capital) throws Exception {
        return json("{\"fechaNacimiento\":\"" + NACIMIENTO_40 + "\",\"rol\":2,\"capital\":" + capital
                + ",\"idSexo\":2,\"edadPermanencia\":65,\"peridoCobertura\":25,\"idFumador\":2}");
    }

    /**
     * Cover 6 requests 1000 and cover 903 requests 500, with a new array and new role nodes on
     * every call.
     */
    private ArrayNode coberturas() throws Exception {
        ArrayNode coberturas = objectMapper.createArrayNode();
        coberturas.addObject().put("codCobertura", 6).putArray("roles").add(rol(1000));
        coberturas.addObject().put("codCobertura", 903).putArray("roles").add(rol(500));
        return coberturas;
    }

    private ObjectNode cotizacion() throws Exception {
        ObjectNode cotizacion = json("""
                {"idProducto":360,"modulo":0,"ramo":1,"rutTitular":"11111111-1","rutEjecutivo":"12345678-5",
                 "primaProyectadaAnual":100,"primaReferencialAnual":50,"frecuenciaPago":5}""");
        cotizacion.set("coberturas", coberturas());
        return cotizacion;
    }

    /**
     * Unlike the quotation, this request carries a descuento of 10 and no executive or premiums.
     */
    private ObjectNode validarCoberturas() throws Exception {
        ObjectNode request = json("{\"idProducto\":360,\"modulo\":0,\"ramo\":1,\"descuento\":10,\"rutTitular\":\"11111111-1\"}");
        request.set("coberturas", coberturas());
        return request;
    }

    @Test
    void validarCotizacionEntregaLosCapitalesDeFallecimiento() throws Exception {
        // Only cover 6 counts as death capital: 500 held + 1000 requested = 1500, and 5000 - 1500
        // = 3500 remain; the 500 of cover 903 is left out.
        postJson("/api/validar-cotizacion", cotizacion())
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(true))
                .andExpect(jsonPath("$.mensaje").value("Asegurado puede cotizar."))
                .andExpect(jsonPath("$.capitalFallecimientoExiste").value(500))
                .andExpect(jsonPath("$.capitalFallecimientoSolicitado").value(1000.0))
                .andExpect(jsonPath("$.sumaCapitalesFallecimiento").value(1500.0))
                .andExpect(jsonPath("$.maximoSumaCapitales").value(5000))
                .andExpect(jsonPath("$.capitalRestante").value(3500.0));
    }

    @Test
    void laCabeceraNoAplicaLasReglasDeCoberturas() throws Exception {
        // Cover 999 is not configured for product 360. The cabecera still accepts the request,
        // while the full validation reports the cover, also with status 200.
        ObjectNode cotizacion = cotizacion();
        ((ArrayNode) cotizacion.get("coberturas")).addObject().put("codCobertura", 999).putArray("roles").add(rol(500));

        postJson("/api/validar-cabecera", cotizacion)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(true));
        postJson("/api/validar-cotizacion", cotizacion)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.mensaje").value("La cobertura 999 no está configurada para el producto 360"));
    }

    /**
     * The cases are: executive 8046775 lacks product 360, frequency 3 is not in {1, 5}, and 4600
     * on cover 6 exceeds 5000 - 500 = 4500.
     */
    static Stream<Arguments> cabecerasRechazadas() {
        return Stream.of(
                Arguments.of((Consumer<ObjectNode>) c -> c.put("rutEjecutivo", "8046775-3"), "no puede cotizar el producto 360"),
                Arguments.of((Consumer<ObjectNode>) c -> c.put("frecuenciaPago", 3), "La frecuencia de pago 3 no es válida"),
                Arguments.of((Consumer<ObjectNode>) c -> ((ObjectNode) c.at("/coberturas/0/roles/0")).put("capital", 4600),
                        "supera el máximo que puede cotizar el asegurado: 4500"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("cabecerasRechazadas")
    void laCabeceraRechaza(Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        rechaza("/api/validar-cabecera", cotizacion(), cambio, mensaje);
    }

    @Test
    void laPrimaProyectadaBajoLaMinimaResponde409() throws Exception {
        // Unlike the other refusals, a premium below the minimum is a 409 with the message in
        // title, not a 200 with resultado false.
        postJson("/api/validar-cabecera", cotizacion().put("primaProyectadaAnual", 10))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.title").value("La prima proyectada anual debe ser mayor o igual a la prima mínima: 20"));
    }

    @Test
    void validarCoberturasLeeElCuerpoJson() throws Exception {
        postJson("/api/validar-coberturas", validarCoberturas())
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(true))
                .andExpect(jsonPath("$.mensaje").value("Las coberturas son válidas."));
    }

    /**
     * The cases, in order. Removing index 0 drops the obligatory cover 6. Rol 5 is not configured.
     * A second rol 2 exceeds cantidadMax 1. 3500 exceeds 3000. Age 70 exceeds 65, with permanence
     * 99 and period 29 kept consistent so that only the age fails. Period 20 differs from 25.
     * Permanence 70 exceeds the stubbed 65, with 70 - 40 = 30. idFumador is removed. 914 without
     * 903 is refused. Discount 15 is not in {10, 20}.
     */
    static Stream<Arguments> coberturasRechazadas() {
        return Stream.of(
                Arguments.of((Consumer<ObjectNode>) r -> ((ArrayNode) r.get("coberturas")).remove(0), "La cobertura 6 es obligatoria"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).put("rol", 5), "El rol 5 no es válido para la cobertura 903"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ArrayNode) r.at("/coberturas/1/roles")).add(r.at("/coberturas/1/roles/0").deepCopy()),
                        "La cobertura 903 admite como máximo 1 personas con rol 2"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).put("capital", 3500), "El capital 3500.0 de la cobertura 903 debe estar entre 100 y 3000"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).put("fechaNacimiento", NACIMIENTO_70).put("edadPermanencia", 99).put("peridoCobertura", 29),
                        "La edad actuarial 70 no es válida"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).put("peridoCobertura", 20), "debe ser 25"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).put("edadPermanencia", 70).put("peridoCobertura", 30),
                        "La edad de permanencia 70 de la cobertura 903 no puede superar 65"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1/roles/0")).remove("idFumador"), "El campo idFumador es obligatorio"),
                Arguments.of((Consumer<ObjectNode>) r -> ((ObjectNode) r.at("/coberturas/1")).put("codCobertura", 914), "La cobertura 914 con rol 2 requiere la cobertura 903 con rol 2"),
                Arguments.of((Consumer<ObjectNode>) r -> r.put("descuento", 15), "El descuento 15.0 no es válido"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("coberturasRechazadas")
    void validarCoberturasRechaza(Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        rechaza("/api/validar-coberturas", validarCoberturas(), cambio, mensaje);
    }

    /**
     * The change is applied in place before posting; containsString lets a case assert only part
     * of a longer message.
     */
    private void rechaza(String url, ObjectNode request, Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        cambio.accept(request);
        postJson(url, request)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.mensaje").value(containsString(mensaje)));
    }

    @Test
    void obtenerParametrosValidacionEntregaElCapitalDelTitular() throws Exception {
        // Without covers, nothing is requested, so the remaining capital is 5000 - 500 = 4500, and
        // that figure also appears in the message.
        postJson("/api/obtener-parametros-validacion", json("""
                {"idProducto":360,"modulo":0,"ramo":1,"rutTitular":"11111111-1","rutEjecutivo":"12345678-5"}"""))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(true))
                .andExpect(jsonPath("$.mensaje").value("Asegurado puede cotizar con un capital igual o menor a 4500"))
                .andExpect(jsonPath("$.capitalFallecimientoExiste").value(500))
                .andExpect(jsonPath("$.maximoSumaCapitales").value(5000))
                .andExpect(jsonPath("$.capitalRestante").value(4500));
    }

    @Test
    void obtenerParametrosValidacionRechazaLaEdadFueraDelRangoDelAsegurado() throws Exception {
        // Age 70 falls outside the 18..65 range of rol 2, so the request is refused with status
        // 200 and resultado false.
        postJson("/api/obtener-parametros-validacion", json("""
                {"idProducto":360,"modulo":0,"ramo":1,"rutTitular":"11111111-1","rutEjecutivo":"12345678-5","edad":70,"genero":1}"""))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.resultado").value(false))
                .andExpect(jsonPath("$.mensaje").value("La edad 70 no es válida para el asegurado del producto 360"));
    }
}
