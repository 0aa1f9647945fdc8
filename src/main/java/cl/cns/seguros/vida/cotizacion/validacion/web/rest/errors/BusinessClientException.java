/*
 * Signals a business-rule conflict as a problem with the business error type, the given message as
 * its title, and HTTP 409 Conflict.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.zalando.problem.AbstractThrowableProblem;
import org.zalando.problem.Status;

public class BusinessClientException extends AbstractThrowableProblem {
    private static final long serialVersionUID = 1L;

    public BusinessClientException(String mensaje) {
        super(ErrorConstants.BUSINESS_ERROR, mensaje, Status.CONFLICT);
    }
}
