/*
 * Supplies a Feign RequestInterceptor bean named oauth2RequestInterceptor, built from the injected
 * AuthorizationHeaderUtil, which Feign runs on each outgoing request of the clients that use this
 * configuration.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.security.oauth2.AuthorizationHeaderUtil;

import feign.RequestInterceptor;

import org.springframework.context.annotation.Bean;

public class OAuth2InterceptedFeignConfiguration {
	@Bean(name = "oauth2RequestInterceptor")
	public RequestInterceptor getOAuth2RequestInterceptor(AuthorizationHeaderUtil authorizationHeaderUtil) {
		return new TokenRelayRequestInterceptor(authorizationHeaderUtil);
	}
}
