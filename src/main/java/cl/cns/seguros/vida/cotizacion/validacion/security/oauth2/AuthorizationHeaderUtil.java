/*
 * Reads the authentication in the current security context and rebuilds a Bearer header from the
 * raw JWT text. TokenRelayRequestInterceptor uses it on outgoing Feign calls.
 */
package cl.cns.seguros.vida.cotizacion.validacion.security.oauth2;

import java.util.Optional;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.server.resource.authentication.JwtAuthenticationToken;
import org.springframework.stereotype.Component;

/**
 * Entrega la cabecera Authorization del token con que llegó la petición en curso.
 */
@Component
public class AuthorizationHeaderUtil {

    public Optional<String> getAuthorizationHeader() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Any other authentication type, or none, gives an empty Optional. For example, a token
        // value abc gives "Bearer abc".
        if (authentication instanceof JwtAuthenticationToken) {
            return Optional.of("Bearer " + ((JwtAuthenticationToken) authentication).getToken().getTokenValue());
        }
        return Optional.empty();
    }
}
