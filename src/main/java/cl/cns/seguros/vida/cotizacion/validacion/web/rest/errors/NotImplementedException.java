/*
 * Marks an unsupported operation as a problem with the not-implemented type, the given message as
 * its title, and HTTP 409 Conflict.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.zalando.problem.AbstractThrowableProblem;
import org.zalando.problem.Status;

public class NotImplementedException extends AbstractThrowableProblem {

    private static final long serialVersionUID = 1L;

    public NotImplementedException(String mensaje) {
        super(ErrorConstants.NOT_IMPLEMENTED_ERROR, mensaje, Status.CONFLICT);
    }

}
