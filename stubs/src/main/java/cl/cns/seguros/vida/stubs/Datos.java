package cl.cns.seguros.vida.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Stand-in: los datos de los servicios externos (datos.json) y las búsquedas y cálculos que
 * comparten. Lo que no existe en los datos responde 404 con el campo titulo, como lo lee
 * FeignErrorDecoder en el servicio.
 */
@Component
public class Datos {

    @Autowired
    private ObjectMapper mapper;

    private JsonNode raiz;

    @PostConstruct
    void cargar() throws IOException {
        try (InputStream entrada = new ClassPathResource("datos.json").getInputStream()) {
            raiz = mapper.readTree(entrada);
        }
    }

    public JsonNode get(String campo) {
        return raiz.get(campo);
    }

    public JsonNode producto(int producto, int modulo, int ramo) {
        return buscar(raiz.get("productos"), p -> p.get("producto").asInt() == producto && p.get("modulo").asInt() == modulo && p.get("ramo").asInt() == ramo)
                .orElseThrow(() -> new NoEncontradoException("No existe el producto " + producto + " módulo " + modulo + " ramo " + ramo));
    }

    public Optional<JsonNode> producto(int producto) {
        return buscar(raiz.get("productos"), p -> p.get("producto").asInt() == producto);
    }

    public JsonNode cliente(String rut) {
        return buscar(raiz.get("clientes"), c -> c.get("rut").asText().equalsIgnoreCase(rut.trim()))
                .orElseThrow(() -> new NoEncontradoException("No existe el cliente " + rut));
    }

    public static Optional<JsonNode> buscar(JsonNode lista, Predicate<JsonNode> filtro) {
        return StreamSupport.stream(lista.spliterator(), false).filter(filtro).findFirst();
    }

    public static double redondear(double valor) {
        return Math.round(valor * 100) / 100.0;
    }

    /**
     * Edad cumplida hoy, desde una fecha yyyy-MM-dd.
     */
    public static int edad(String fechaNacimiento) {
        return Period.between(LocalDate.parse(fechaNacimiento.substring(0, 10)), LocalDate.now()).getYears();
    }

    /**
     * Recargo por edad de las tasas: 1 hasta la edad base y luego recargoEdad por cada año.
     */
    public double factorEdad(String fechaNacimiento) {
        JsonNode calculo = raiz.get("calculo");
        return 1 + Math.max(0, edad(fechaNacimiento) - calculo.get("edadBase").asInt()) * calculo.get("recargoEdad").asDouble();
    }

    public static class NoEncontradoException extends RuntimeException {
        public NoEncontradoException(String titulo) {
            super(titulo);
        }
    }

    @RestControllerAdvice
    public static class Errores {

        @ExceptionHandler(NoEncontradoException.class)
        public ResponseEntity<Map<String, Object>> noEncontrado(NoEncontradoException e) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).body(Map.of("titulo", e.getMessage(), "status", 404));
        }
    }
}
