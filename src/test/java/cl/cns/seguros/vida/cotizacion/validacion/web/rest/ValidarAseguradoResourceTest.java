/*
 * Tests the insured-validation endpoint with one valid insured. First the normalised answer is
 * checked, including descriptions looked up in the stubbed catalogues. Then one field is changed
 * per case and a 409 with an exact message is expected. Setup stubs the product category and the
 * insured and demographic catalogues before each test. asegurado() parses a new node on each call,
 * so the change made by one case does not reach the others.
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
 * The contracting party (rol 1) of product 500, a VIDAAHORRO, with a home and a work address.
 */
class ValidarAseguradoResourceTest extends ApiIntegrationTest {

    @BeforeEach
    void servicios() {
        stubGet("/od-form-clientes/api/productos/500", "{\"codigo\":0,\"items\":[{\"producto\":500,\"categoria\":\"VIDAAHORRO\",\"fumador\":1}]}");
        // Relation 1 is described as "Cónyuge", which the answer returns upper-cased; profesiones
        // is empty and the insured sends no profesion.
        stubGet("/configuracion/api/datos-asegurados/1/500/0", """
                {"relacionAsegurado":[{"id":1,"descripcion":"Cónyuge"}],"generos":[{"id":1,"descripcion":"Femenino"}],
                 "nacionalidades":[{"id":1,"descripcion":"Chilena"}],"profesiones":[],"actividadesEconomicas":[{"id":1,"descripcion":"Comercio"}],
                 "estadoCivil":[{"id":2,"descripcion":"Casado"}],"tiposTrabajador":[{"id":1,"descripcion":"Dependiente"}]}""");
        // Comuna 2 exists only under region 13, city 1, and comuna 3 only under region 5, city 2;
        // area codes 2 and 32 are the two the phone-length cases switch between.
        stubGet("/configuracion/api/datos-demograficos/1/500/0", """
                {"regiones":[{"codigoRegion":13,"descripcion":"Metropolitana","ciudades":[{"codigoCiudad":1,"descripcion":"Santiago",
                  "comunas":[{"codigoComuna":2,"descripcion":"Providencia"}]}]},{"codigoRegion":5,"descripcion":"Valparaíso",
                  "ciudades":[{"codigoCiudad":2,"descripcion":"Valparaíso","comunas":[{"codigoComuna":3,"descripcion":"Viña del Mar"}]}]}],
                 "tiposDireccion":[{"id":1,"descripcion":"Comercial"},{"id":2,"descripcion":"Particular"}],
                 "tiposVivienda":[{"id":2,"descripcion":"Departamento"}],"codigosArea":[{"id":2,"descripcion":"Santiago"},{"id":32,"descripcion":"Valparaíso"}]}""");
    }

    /**
     * The valid baseline has a verifier digit written as lower-case k. Only the home address
     * (tipoDireccion 2) has envioPoliza true. That address also has a tipoVivienda with its
     * numeroCasa, and area code 2 with an 8-digit telefonoOpcional.
     */
    private ObjectNode asegurado() throws Exception {
        return json("""
                {"codigoProducto":500,"codigoModulo":0,"codigoRamo":1,"cliente":{"rol":1,"rut":"12345670-k","nombres":"Ana",
                 "apellidoPaterno":"Soto","fechaNacimiento":"1985-03-10","marcaPep":false,"fumador":2,"genero":1,"nacionalidad":1,
                 "actividadEconomica":1,"estadoCivil":2,"tipoTrabajador":1,"relacionAsegurado":1,"estadounidense":false,
                 "ciudadanoNorteamericano":false,"unicaResidencia":true,"direcciones":[
                  {"envioPoliza":true,"tipoDireccion":2,"region":13,"ciudad":1,"comuna":2,"calle":"Los Leones","numeroCalle":120,
                   "tipoVivienda":2,"numeroCasa":"54b","email":"ana@correo.cl","telefonoCelular":"91234567","codigoTelefono":2,
                   "telefonoOpcional":"22345678"},
                  {"envioPoliza":false,"tipoDireccion":1,"region":5,"ciudad":2,"comuna":3,"calle":"Av. Libertad","numeroCalle":900,
                   "email":"ana@empresa.cl","telefonoCelular":"98765432"}]}}""");
    }

    @Test
    void elAseguradoSeDevuelveConSusDescripciones() throws Exception {
        // The answer shows the normalisation: 12345670-k is split into 12345670 and "K",
        // descriptions and numeroCasa are upper-cased, the boolean unicaResidencia comes back as
        // 1, and the telefonoOpcional string comes back as a number.
        postJson("/api/validar-asegurado", asegurado())
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.rut").value("12345670"))
                .andExpect(jsonPath("$.digito").value("K"))
                .andExpect(jsonPath("$.descRelacionAsegurado").value("CÓNYUGE"))
                .andExpect(jsonPath("$.unicaResidencia").value(1))
                .andExpect(jsonPath("$.direcciones[0].numeroCasa").value("54B"))
                .andExpect(jsonPath("$.direcciones[0].telefonoOpcional").value(22345678))
                .andExpect(jsonPath("$.direcciones[1].descComuna").value("VIÑA DEL MAR"));
    }

    /**
     * Each case pairs one change to the valid insured with its exact message. The changes are: a
     * wrong verifier 1, envioPoliza set on both addresses, numeroCasa removed while tipoVivienda
     * stays, a 7-digit phone with area 2, area 32 with the 8-digit phone, and comuna 3 placed
     * under region 13, city 1.
     */
    static Stream<Arguments> aseguradosRechazados() {
        return Stream.of(
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.get("cliente")).put("rut", "12345670-1"), "El rut 12345670-1 no es un rut válido"),
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.at("/cliente/direcciones/1")).put("envioPoliza", true),
                        "Solo se permite una dirección de envio de poliza"),
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.at("/cliente/direcciones/0")).remove("numeroCasa"),
                        "El campo clientes.direcciones.numeroCasa es obligatorio cuando se ingresa el campo clientes.direcciones.tipoVivienda"),
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.at("/cliente/direcciones/0")).put("telefonoOpcional", "2234567"),
                        "El campo clientes.direcciones.telefonoOpcional debe tener más digitos"),
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.at("/cliente/direcciones/0")).put("codigoTelefono", 32),
                        "El campo clientes.direcciones.telefonoOpcional debe tener menos digitos"),
                Arguments.of((Consumer<ObjectNode>) a -> ((ObjectNode) a.at("/cliente/direcciones/0")).put("comuna", 3),
                        "El valor 3 no es válido para el campo clientes.direcciones.comuna"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("aseguradosRechazados")
    void elAseguradoSeRechaza(Consumer<ObjectNode> cambio, String mensaje) throws Exception {
        // The parameterised name {1} makes the expected message the label of each case.
        rechazaCon409("/api/validar-asegurado", asegurado(), cambio, mensaje);
    }
}
