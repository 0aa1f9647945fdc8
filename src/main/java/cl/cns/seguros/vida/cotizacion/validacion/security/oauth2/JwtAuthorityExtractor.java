package cl.cns.seguros.vida.cotizacion.validacion.security.oauth2;

import cl.cns.seguros.vida.cotizacion.validacion.security.SecurityUtils;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.oauth2.jwt.Jwt;
import org.springframework.security.oauth2.server.resource.authentication.JwtAuthenticationConverter;
import org.springframework.stereotype.Component;

/**
 * An implementation of {@link JwtAuthenticationConverter} to extract Authority from a Jwt
 * token then convert it into an Authentication object
 */
@Component
public class JwtAuthorityExtractor extends JwtAuthenticationConverter {

    /**
     * Authorities come from the token claims through SecurityUtils, not from the converter's
     * default scope-based mapping. A user's roles therefore follow whichever claim SecurityUtils
     * reads.
     */
    protected Collection<GrantedAuthority> extractAuthorities(Jwt jwt) {
        return SecurityUtils.extractAuthorityFromClaims(jwt.getClaims());
    }
}
