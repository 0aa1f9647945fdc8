package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * Product 1801, a digital VIDATRADICIONAL, module 0 ramo 1.
 */
class ValidarPropuestaResourceTest extends ApiIntegrationTest {

    private static final String CLIENTE = """
            {"rol":%d,"rut":"%s","nombres":"Ana","apellidoPaterno":"Soto","fechaNacimiento":"1985-03-10","marcaPep":false,
             "fumador":2,"genero":1,"nacionalidad":1,"actividadEconomica":1,"estadoCivil":1,"tipoTrabajador":1,
             "direcciones":[{"envioPoliza":true,"tipoDireccion":2,"region":13,"ciudad":1,"comuna":1,"calle":"Moneda",
             "numeroCalle":100,"email":"ana@correo.cl","telefonoCelular":"91234567"}]}""";

    @Test
    void laPropuestaLlegaALaValidacionDeLaCotizacion() throws Exception {
        stubGet("/od-form-clientes/api/productos/1801", """
                {"codigo":0,"mensaje":"OK","items":[{"producto":1801,"categoria":"VIDATRADICIONAL","digital":1}]}""");
        stubGet("/configuracion/api/productos/1801/0/1", "{\"producto\":1801}");
        stubGet("/configuracion/api/datos-propuesta/1/1801/0", "{\"periodosCobertura\":[{\"id\":10,\"tipoDuracion\":2}]}");
        stubPost("/calculo/api/prima-referencial", "{\"primaReferencial\":12.5,\"primaReferencialConDescuento\":11.25}");
        stubGet("/configuracion/api/productos-intermediario/8046775", """
                {"respuesta":true,"productos":[{"idProducto":360,"idModulo":0}]}""");

        String propuesta = "{\"codigoRamo\":1,\"codigoProducto\":1801,\"codigoModulo\":0,\"rutEjecutivo\":\"8046775-3\","
                + "\"ciudadVenta\":1,\"codigoVenta\":1,"
                + "\"cotizacion\":{\"periodosCoberturas\":10,\"periodoPagoPrima\":10,\"primaReferencial\":12.5,\"frecuenciaPago\":5},"
                + "\"clientes\":[" + String.format(CLIENTE, 1, "11111111-1") + "," + String.format(CLIENTE, 2, "22222222-2") + "],"
                + "\"coberturas\":[{\"codigoCobertura\":6,\"roles\":[{\"idRol\":2,\"rut\":\"22222222-2\",\"capital\":1000,"
                + "\"edadPermanencia\":65,\"periodoCobertura\":10}]}]}";

        postJson("/api/validar-propuesta", json(propuesta))
                .andExpect(status().isConflict())
                .andExpect(jsonPath("$.title").value("El ejecutivo 8046775-3 no puede cotizar el producto 1801 módulo 0"));
    }
}
