/*
 * Turns a failed Feign response into an exception. The body is read as UTF-8 text, and when it is
 * JSON holding titulo, that value becomes the message for 404, 409 and 500. A 404 always yields
 * ElementoNoExisteException, and every other status yields ServiceClientException.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ElementoNoExisteException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import feign.Response;
import feign.codec.ErrorDecoder;

import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FeignErrorDecoder implements ErrorDecoder{
	
	
	private static final Logger log = LoggerFactory.getLogger(FeignErrorDecoder.class);
	
	/**
	 * JSON key whose value becomes the exception message.
	 */
	private static final String TITULO = "titulo";
	
	@Override
	public Exception decode(String methodKey, Response response) {
		log.debug("methodKey " + methodKey);
		log.debug("response.status " + response.status());
		log.debug("response.reason " + response.reason());
		// Stays empty when there is no body or reading fails, which makes the JSON parse below
		// throw and sends control to the fallback message.
		String body = "";
		String msg = "";
		if (response.body() != null) {
			try {
				body = IOUtils.toString(response.body().asInputStream(), Charset.forName("UTF-8"));
			} catch (IOException excp) {
				log.error(excp.getMessage());
			}
			log.debug("response.body " + body);
		}
		// The body is parsed before the status is checked. A non-JSON body or a missing titulo
		// therefore falls to the catch, where the message is the reason plus the request.
		try {
			JSONObject json = new JSONObject(body);
			switch (response.status()) {
				case 404:
					msg = json.get(TITULO).toString();
					return new ElementoNoExisteException(msg);
				// Example: a 409 with body {"titulo":"X"} yields ServiceClientException("X"),
				// because only 404 returns inside the switch.
				case 409:
					msg = json.get(TITULO).toString();
					break;
				case 500:
					msg = json.get(TITULO).toString();
					break;
				default:
					msg = response.reason() + ", " + response.request().toString();
					break;
			}			
		}catch (Exception e) {
			msg = response.reason() + ", " + response.request().toString();
			if (response.status() == 404) {
				return new ElementoNoExisteException(msg);
			}
		}
		return new ServiceClientException(msg);
	}
	

}
