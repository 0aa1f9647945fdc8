/*
 * Builds the only security filter chain in the service. The resource server validates bearer JWTs,
 * and JwtAuthorityExtractor turns their claims into the request's authentication.
 */
package cl.cns.seguros.vida.cotizacion.validacion.config;

import cl.cns.seguros.vida.cotizacion.validacion.security.oauth2.JwtAuthorityExtractor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Servidor de recursos OAuth2 sin estado: la edad actuarial es pública, el resto de /api pide un
 * JWT válido.
 */
@Configuration
public class SecurityConfiguration {

    @Autowired
    private JwtAuthorityExtractor jwtAuthorityExtractor;

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        http.csrf().disable()
            .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
        .and()
            .authorizeRequests()
            .antMatchers("/api/edad-actuarial/**").permitAll()
            .antMatchers("/api/**").authenticated()
        .and()
            .oauth2ResourceServer().jwt().jwtAuthenticationConverter(jwtAuthorityExtractor);
        return http.build();
    }
}
