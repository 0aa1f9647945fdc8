package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.zalando.problem.AbstractThrowableProblem;
import org.zalando.problem.Status;

/**
 * Maps a bad request to a 400 problem; the detail names the entity and the error key.
 */
public class BadRequestAlertException extends AbstractThrowableProblem {

    private static final long serialVersionUID = 1L;

    public BadRequestAlertException(String mensaje, String entityName, String errorKey) {
        super(ErrorConstants.DEFAULT_TYPE, mensaje, Status.BAD_REQUEST, entityName + "." + errorKey);
    }

}
