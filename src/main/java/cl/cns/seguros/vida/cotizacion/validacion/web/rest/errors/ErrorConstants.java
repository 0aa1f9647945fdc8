/*
 * Holds the problem type URIs and the validation message key used by the error exceptions. Each
 * URI is built by appending a path to one shared base URL, so changing that base moves all of them
 * together.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import java.net.URI;

public final class ErrorConstants {

    public static final String ERR_VALIDATION = "error.validation";
    public static final String PROBLEM_BASE_URL = "https://problems.example/problem";
    public static final URI DEFAULT_TYPE = URI.create(PROBLEM_BASE_URL + "/problem-with-message");
    public static final URI CONSTRAINT_VIOLATION_TYPE = URI.create(PROBLEM_BASE_URL + "/constraint-violation");
    public static final URI ENTITY_NOT_FOUND_TYPE = URI.create(PROBLEM_BASE_URL + "/entity-not-found");
    public static final URI SERVICE_CLIENT_ERROR = URI.create(PROBLEM_BASE_URL + "/service_cliente_error");
    public static final URI BUSINESS_ERROR = URI.create(PROBLEM_BASE_URL + "/business_error");
    public static final URI NOT_IMPLEMENTED_ERROR = URI.create(PROBLEM_BASE_URL + "/not_implement_error");

    /**
     * The private constructor blocks instantiation, since the class only carries constants.
     */
    private ErrorConstants() {
    }
}
