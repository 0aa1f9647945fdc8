/*
 * Feign interceptor that, before each outgoing request, asks AuthorizationHeaderUtil for the
 * caller's header and copies it onto the request template.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.security.oauth2.AuthorizationHeaderUtil;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.springframework.http.HttpHeaders;

/**
 * Reenvía a los servicios llamados el token bearer de quien llamó a este servicio.
 */
public class TokenRelayRequestInterceptor implements RequestInterceptor {

	private final AuthorizationHeaderUtil authorizationHeaderUtil;

	public TokenRelayRequestInterceptor(AuthorizationHeaderUtil authorizationHeaderUtil) {
		this.authorizationHeaderUtil = authorizationHeaderUtil;
	}

	@Override
	public void apply(RequestTemplate template) {
		// When the current authentication is not a JWT, for example on an anonymous request, no
		// header is added and the call goes out without one.
		authorizationHeaderUtil.getAuthorizationHeader()
				.ifPresent(header -> template.header(HttpHeaders.AUTHORIZATION, header));
	}
}
