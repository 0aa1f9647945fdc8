package cl.cns.seguros.vida.stubs;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in simple del servidor de inicio de sesión OAuth2: emite un JWT RS256 con el sujeto y los
 * roles pedidos (claim "roles", que lee SecurityUtils) y publica la clave pública. La clave se crea
 * al iniciar; no hay usuarios ni consentimiento.
 */
@RestController
public class SignInStub {

    private static final long DURACION_SEGUNDOS = 3600;

    private RSAKey clave;

    @PostConstruct
    void crearClave() throws JOSEException {
        clave = new RSAKeyGenerator(2048).keyID(UUID.randomUUID().toString()).generate();
    }

    @PostMapping("/oauth2/token")
    public Map<String, Object> token(@RequestParam(defaultValue = "usuario") String username,
                                     @RequestParam(defaultValue = "ROLE_USER") List<String> roles) throws JOSEException {
        Instant ahora = Instant.now();
        JWTClaimsSet claims = new JWTClaimsSet.Builder().subject(username).claim("roles", roles)
                .issueTime(Date.from(ahora)).expirationTime(Date.from(ahora.plusSeconds(DURACION_SEGUNDOS))).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(clave.getKeyID()).build(), claims);
        jwt.sign(new RSASSASigner(clave));
        return Map.of("access_token", jwt.serialize(), "token_type", "Bearer", "expires_in", DURACION_SEGUNDOS);
    }

    @GetMapping("/oauth2/jwks")
    public Map<String, Object> jwks() {
        return new JWKSet(clave.toPublicJWK()).toJSONObject();
    }
}
