/*
 * Tests the beneficiary-validation endpoint for a two-cover request. The valid request is first
 * checked for its normalised answer. Then single changes break the percentage rules, and each must
 * end in a 409 with the expected message. Setup stubs the product category and the beneficiary
 * catalogue, and beneficiarios() builds a fresh node on each call so that the changes stay
 * isolated.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Product 801, a VIDATRADICIONAL: death cover 6 with two beneficiaries, disability cover 903 with
 * the insured.
 */
class ValidarBeneficiarioResourceTest extends ApiIntegrationTest {

    @BeforeEach
    void servicios() {
        stubGet("/od-form-clientes/api/productos/801", "{\"codigo\":0,\"items\":[{\"producto\":801,\"categoria\":\"VIDATRADICIONAL\"}]}");
        // Relations 1 and 2 and the single region 13, city 1, comuna 2 are the only codes the
        // valid request uses, so each one resolves to a description.
        stubGet("/configuracion/api/datos-beneficiarios/1/801/0", """
                {"beneficiarios":[{"id":1,"descripcion":"Cónyuge"},{"id":2,"descripcion":"Hijo"}],
                 "generos":[{"id":1,"descripcion":"Femenino"},{"id":2,"descripcion":"Masculino"}],
                 "regiones":[{"codigoRegion":13,"descripcion":"Metropolitana","ciudades":[{"codigoCiudad":1,"descripcion":"Santiago",
                  "comunas":[{"codigoComuna":2,"descripcion":"Providencia"}]}]}]}""");
    }

    /**
     * In the baseline, cover 6 splits indemnizacion 60 + 40 = 100, and each beneficiary's
     * pagoInmediato 100 + pagoRenta 0 = 100. Cover 903 names the insured (same rut) alone at 100
     * with an address and no relacionAsegurado.
     */
    private ObjectNode beneficiarios() throws Exception {
        return json("""
                {"codigoProducto":801,"modulo":0,"ramo":1,"rutAsegurado":"11111111-1","coberturas":[
                 {"codigoCobertura":6,"beneficiarios":[
                  {"nombres":"Juan","apellidoPaterno":"Soto","fechaNacimiento":"1984-02-01","genero":2,"rutBeneficiario":"22222222-2",
                   "relacionAsegurado":1,"indemnizacion":60,"pagoInmediato":100,"pagoRenta":0},
                  {"nombres":"Pía","apellidoPaterno":"Soto","fechaNacimiento":"2010-07-15","genero":1,"rutBeneficiario":"12345678-5",
                   "relacionAsegurado":2,"indemnizacion":40,"pagoInmediato":100,"pagoRenta":0}]},
                 {"codigoCobertura":903,"beneficiarios":[
                  {"nombres":"Ana","apellidoPaterno":"Soto","fechaNacimiento":"1985-03-10","genero":1,"rutBeneficiario":"11111111-1",
                   "indemnizacion":100,"pagoInmediato":100,"pagoRenta":0,
                   "direccion":{"region":13,"ciudad":1,"comuna":2,"calle":"Los Leones","numeroCalle":120,"telefonoCelular":91234567}}]}]}""");
    }

    @Test
    void losBeneficiariosSeDevuelvenConSusDescripciones() throws Exception {
        // The checks cover a description upper-cased, the rut 12345678-5 split into number and
        // verifier, and the comuna of the nested direccion of cover 903 resolved to PROVIDENCIA.
        postJson("/api/validar-beneficiario", beneficiarios())
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.coberturas[0].beneficiarios[0].descRelacionAsegurado").value("CÓNYUGE"))
                .andExpect(jsonPath("$.coberturas[0].beneficiarios[1].rut").value("12345678"))
                .andExpect(jsonPath("$.coberturas[0].beneficiarios[1].digito").value("5"))
                .andExpect(jsonPath("$.coberturas[1].beneficiarios[0].descComuna").value("PROVIDENCIA"));
    }

    /**
     * Each case breaks one sum. 60 + 30 = 90 on cover 6. 90 + 0 = 90 for one beneficiary's payment
     * split. 50 for the only beneficiary of cover 903.
     */
    static Stream<Arguments> porcentajesRechazados() {
        return Stream.of(
                Arguments.of((Consumer<ObjectNode>) b -> ((ObjectNode) b.at("/coberturas/0/beneficiarios/1")).put("indemnizacion", 30),
                        "El total de indemnización entre los beneficiarios debe ser 100% para la cobertura de fallecimiento"),
                Arguments.of((Consumer<ObjectNode>) b -> ((ObjectNode) b.at("/coberturas/0/beneficiarios/0")).put("pagoInmediato", 90),
                        "La suma de los porcentajes de pagoInmediato y pagoRenta por asegurado debe ser 100%"),
                Arguments.of((Consumer<ObjectNode>) b -> ((ObjectNode) b.at("/coberturas/1/beneficiarios/0")).put("indemnizacion", 50),
                        "El total de indemnización para el beneficiario debe ser 100% para la cobertura de invalidez 2/3"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("porcentajesRechazados")
    void losPorcentajesDebenSumarCien(Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        // Each change is applied to a fresh baseline before the 409 and its message are checked.
        rechazaCon409("/api/validar-beneficiario", beneficiarios(), cambio, mensaje);
    }
}
