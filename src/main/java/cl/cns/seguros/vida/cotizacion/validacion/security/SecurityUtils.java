/*
 * Static helpers that turn JWT claims into Spring Security authorities. The private constructor
 * keeps the class from being instantiated.
 */
package cl.cns.seguros.vida.cotizacion.validacion.security;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * Utilidades de seguridad.
 */
public final class SecurityUtils {

    public static final String CLAIM_ROLES = "roles";

    private SecurityUtils() {
    }

    /**
     * The authorities are the names listed in the token's "roles" claim; without it, none.
     */
    public static Collection<GrantedAuthority> extractAuthorityFromClaims(Map<String, Object> claims) {
        Object roles = claims.get(CLAIM_ROLES);
        // A missing or null claim, or a single string instead of a list, gives no authorities
        // rather than an error.
        if (!(roles instanceof Collection)) {
            return Collections.emptyList();
        }
        // Each element becomes an authority through toString, unchanged, with no prefix added. For
        // example, roles ["ADMIN"] yields the authority ADMIN.
        return ((Collection<?>) roles).stream()
                .map(rol -> (GrantedAuthority) new SimpleGrantedAuthority(rol.toString()))
                .collect(Collectors.toList());
    }
}
