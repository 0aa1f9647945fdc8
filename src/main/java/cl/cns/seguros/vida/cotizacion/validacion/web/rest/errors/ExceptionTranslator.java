package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.zalando.problem.spring.web.advice.ProblemHandling;

/**
 * Turns the problem exceptions (BusinessClientException, ElementoNoExisteException, ...) and the
 * bean-validation failures into application/problem+json responses with their status.
 */
@ControllerAdvice
public class ExceptionTranslator implements ProblemHandling {

}
