/*
 * Tests the proposal validation endpoint against canned upstream answers given to stubGet and
 * stubPost. propuesta1801 sets up a VIDATRADICIONAL product and returns a proposal that each
 * rejection case alters. Left unaltered, that proposal passes on to the executive check and fails
 * there. A SALUD test for product 250 checks how the health tariff's premiums reach each coverage
 * and role, and how catalogue descriptions appear in the answer.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Product 1801, a digital VIDATRADICIONAL, and product 250, a SALUD; both module 0 ramo 1.
 */
class ValidarPropuestaResourceTest extends ApiIntegrationTest {

    /**
     * The template is filled with the role (%d) and the rut (%s). Every proposal here uses role 1
     * with rut 11111111-1 and role 2 with rut 22222222-2, so both clients share all other fields,
     * including gender 1 and the birth date 1985-03-10.
     */
    private static final String CLIENTE = """
            {"rol":%d,"rut":"%s","nombres":"Ana","apellidoPaterno":"Soto","fechaNacimiento":"1985-03-10","marcaPep":false,
             "fumador":2,"genero":1,"nacionalidad":1,"actividadEconomica":1,"estadoCivil":1,"tipoTrabajador":1,
             "direcciones":[{"envioPoliza":true,"tipoDireccion":2,"region":13,"ciudad":1,"comuna":1,"calle":"Moneda",
             "numeroCalle":100,"email":"ana@correo.cl","telefonoCelular":"91234567"}]}""";

    /**
     * Each call registers the canned answers again and builds a new proposal, so one case's
     * changes never reach another. Coverage period 10 is catalogued with tipoDuracion 2 and period
     * 65 with tipoDuracion 1. The base proposal uses 10 for both the coverage period and the
     * premium-payment period, and covers role 2 under coverage 6 with capital 1000.
     */
    private ObjectNode propuesta1801() throws Exception {
        stubGet("/od-form-clientes/api/productos/1801", """
                {"codigo":0,"mensaje":"OK","items":[{"producto":1801,"categoria":"VIDATRADICIONAL","digital":1}]}""");
        stubGet("/configuracion/api/productos/1801/0/1", "{\"producto\":1801}");
        stubGet("/configuracion/api/datos-propuesta/1/1801/0", "{\"periodosCobertura\":[{\"id\":10,\"tipoDuracion\":2},{\"id\":65,\"tipoDuracion\":1}]}");
        return json("{\"codigoRamo\":1,\"codigoProducto\":1801,\"codigoModulo\":0,\"rutEjecutivo\":\"8046775-3\","
                + "\"ciudadVenta\":1,\"codigoVenta\":1,"
                + "\"cotizacion\":{\"periodosCoberturas\":10,\"periodoPagoPrima\":10,\"primaReferencial\":12.5,\"frecuenciaPago\":5},"
                + "\"clientes\":[" + String.format(CLIENTE, 1, "11111111-1") + "," + String.format(CLIENTE, 2, "22222222-2") + "],"
                + "\"coberturas\":[{\"codigoCobertura\":6,\"roles\":[{\"idRol\":2,\"rut\":\"22222222-2\",\"capital\":1000,"
                + "\"edadPermanencia\":65,\"periodoCobertura\":10}]}]}");
    }

    @Test
    void laPropuestaLlegaALaValidacionDeLaCotizacion() throws Exception {
        ObjectNode propuesta = propuesta1801();
        stubPost("/calculo/api/prima-referencial", "{\"primaReferencial\":12.5,\"primaReferencialConDescuento\":11.25}");
        // The stubbed path carries the executive's rut 8046775-3 without its check digit. Because
        // only product 360 is listed, the 1801 proposal fails with the title below.
        stubGet("/configuracion/api/productos-intermediario/8046775", """
                {"respuesta":true,"productos":[{"idProducto":360,"idModulo":0}]}""");

        postJson("/api/validar-propuesta", propuesta)
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.title").value("El ejecutivo 8046775-3 no puede cotizar el producto 1801 módulo 0"));
    }

    /**
     * Each case pairs one change to the base proposal with the 409 title it must produce.
     * Duplicating client 0 leaves three clients, and giving client 0 role 2 leaves no contratante.
     * A payment period of 5 against coverage period 10 expects 10. In the last case, coverage
     * period 65 with an insured born 40 years ago expects 25, which is 65 less the age of 40.
     * Basing the birth date on today keeps that age fixed whatever the run date.
     */
    static Stream<Arguments> propuestasRechazadas() {
        return Stream.of(
                Arguments.of((Consumer<ObjectNode>) p -> ((ArrayNode) p.get("clientes")).add(p.at("/clientes/0").deepCopy()),
                        "Se deben ingresar solo los datos de los clientes asociados al rol contratante y asegurado"),
                Arguments.of((Consumer<ObjectNode>) p -> ((ObjectNode) p.at("/clientes/0")).put("rol", 2),
                        "No se encontró ningún cliente asociado al rol contratante (1)"),
                Arguments.of((Consumer<ObjectNode>) p -> ((ObjectNode) p.get("cotizacion")).put("periodoPagoPrima", 5),
                        "El campo cotizacion.periodoPagoPrima debe ser de 10"),
                Arguments.of((Consumer<ObjectNode>) p -> {
                    ((ObjectNode) p.get("cotizacion")).put("periodosCoberturas", 65);
                    ((ObjectNode) p.at("/clientes/1")).put("fechaNacimiento", LocalDate.now().minusYears(40).toString());
                }, "El campo cotizacion.periodoPagoPrima debe ser de 25"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("propuestasRechazadas")
    void laPropuestaSeRechaza(Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        rechazaCon409("/api/validar-propuesta", propuesta1801(), cambio, mensaje);
    }

    @Test
    void laPropuestaSaludDaACadaCoberturaLaPrimaDeSuRol() throws Exception {
        stubGet("/od-form-clientes/api/productos/250", """
                {"codigo":0,"mensaje":"OK","items":[{"producto":250,"categoria":"SALUD"}]}""");
        stubGet("/configuracion/api/productos/250/0/1", "{\"producto\":250}");
        stubGet("/configuracion/api/datos-propuesta/1/250/0", """
                {"periodosCobertura":[{"id":10,"tipoDuracion":2}],"ciudades":[{"id":1,"descripcion":"Santiago"}],
                 "origenVenta":[{"id":1,"descripcion":"Web"}]}""");
        // The tariff's totals agree with its lines: 0.8 plus 1.7 gives the monthly 2.5, and 10
        // plus 20 gives the annual 30. That 30 is also the proposal's primaReferencial.
        stubPost("/comp-salud-core/api/tarifas", """
                {"Codigo":0,"data":{"totalPrimaUF":2.5,"totalPrimaAnualUF":30,"tarifas":[{"RELACION":2,
                 "DESCRIPCIONRELACION":"TITULAR","FNACIMIENTO":"1985-03-10","COBERTURAS":[
                 {"IDCOBERTURA":100,"DESCRIPCION":"HOSPITALARIA","PRIMA":0.8,"PRIMAANUAL":10},
                 {"IDCOBERTURA":200,"DESCRIPCION":"AMBULATORIA","PRIMA":1.7,"PRIMAANUAL":20}]}]}}""");
        stubGet("/configuracion/api/productos-intermediario/8046775", """
                {"respuesta":true,"productos":[{"idProducto":250,"idModulo":0}]}""");
        stubGet("/configuracion/api/frecuencias-pago/250/0/1", "{\"factores\":[{\"id\":5}]}");
        stubGet("/configuracion/api/datos-asegurados/1/250/0", """
                {"generos":[{"id":1,"descripcion":"Femenino"}],"nacionalidades":[{"id":1,"descripcion":"Chilena"}],
                 "profesiones":[],"actividadesEconomicas":[{"id":1,"descripcion":"Comercio"}],
                 "estadoCivil":[{"id":1,"descripcion":"Soltera"}],"tiposTrabajador":[{"id":1,"descripcion":"Dependiente"}]}""");
        stubGet("/configuracion/api/datos-demograficos/1/250/0", """
                {"regiones":[{"codigoRegion":13,"descripcion":"Metropolitana","ciudades":[{"codigoCiudad":1,
                 "descripcion":"Santiago","comunas":[{"codigoComuna":1,"descripcion":"Santiago"}]}]}],
                 "tiposDireccion":[{"id":2,"descripcion":"Particular"}]}""");

        // One role object, role 2 with the insured's rut, is shared by coverages 100 and 200.
        // These are the two IDCOBERTURA values in the tariff's TITULAR row.
        String rol = "{\"idRol\":2,\"rut\":\"22222222-2\",\"edadPermanencia\":65,\"periodoCobertura\":10}";
        String propuesta = "{\"codigoRamo\":1,\"codigoProducto\":250,\"codigoModulo\":0,\"rutEjecutivo\":\"8046775-3\","
                + "\"ciudadVenta\":1,\"codigoVenta\":1,"
                + "\"cotizacion\":{\"periodosCoberturas\":10,\"periodoPagoPrima\":10,\"primaReferencial\":30,\"frecuenciaPago\":5},"
                + "\"clientes\":[" + String.format(CLIENTE, 1, "11111111-1") + "," + String.format(CLIENTE, 2, "22222222-2") + "],"
                + "\"coberturas\":[{\"codigoCobertura\":100,\"roles\":[" + rol + "]},{\"codigoCobertura\":200,\"roles\":[" + rol + "]}]}";

        // Each coverage is expected to carry the tariff's monthly PRIMA, 0.8 for coverage 100,
        // while its role carries the annual PRIMAANUAL of 10 or 20. Gender 1 comes back as the
        // catalogue's Femenino in upper case.
        postJson("/api/validar-propuesta", json(propuesta))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.descFrecuenciaPago").value("PLANILLA"))
                .andExpect(jsonPath("$.clientes[1].descGenero").value("FEMENINO"))
                .andExpect(jsonPath("$.coberturas[0].primaReferencial").value(0.8))
                .andExpect(jsonPath("$.coberturas[0].roles[0].primaReferencial").value(10.0))
                .andExpect(jsonPath("$.coberturas[1].roles[0].primaReferencial").value(20.0));
    }
}
