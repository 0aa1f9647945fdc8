/*
 * Raises a problem of the service-client-error type, with the given message as its title and HTTP
 * 500 Internal Server Error as its status.
 */
package cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors;

import org.zalando.problem.AbstractThrowableProblem;
import org.zalando.problem.Status;

public class ServiceClientException extends AbstractThrowableProblem {

    private static final long serialVersionUID = 1L;

    public ServiceClientException(String mensaje) {
        super(ErrorConstants.SERVICE_CLIENT_ERROR, mensaje, Status.INTERNAL_SERVER_ERROR);
    }

}
