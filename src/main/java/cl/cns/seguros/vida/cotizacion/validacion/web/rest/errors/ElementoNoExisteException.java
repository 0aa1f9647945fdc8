/*
 * Reports a missing element as a problem with the entity-not-found type, the given message as its
 * title, and HTTP 404 Not Found.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.zalando.problem.AbstractThrowableProblem;
import org.zalando.problem.Status;

public class ElementoNoExisteException extends AbstractThrowableProblem {
    private static final long serialVersionUID = 1L;

    private String mensaje;
    private Integer status;

    public ElementoNoExisteException(String mensaje) {
        super(ErrorConstants.ENTITY_NOT_FOUND_TYPE, mensaje, Status.NOT_FOUND);
        // Keeps a plain numeric copy of the same 404 status handed to the superclass.
        this.status = 404;
    }
}
