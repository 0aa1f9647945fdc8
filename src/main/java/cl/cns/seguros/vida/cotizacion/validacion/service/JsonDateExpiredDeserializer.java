/*
 * Jackson deserializer that turns a "MM/yy" string into a Date. Blank text gives null, text the
 * strict format rejects ends in a ServiceClientException, and the exact text "12/99" is moved 100
 * years forward.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JsonDateExpiredDeserializer extends JsonDeserializer<Date> {

	@Override
	public Date deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		// A new formatter is built on each call, so no SimpleDateFormat instance, which is not
		// thread-safe, is ever shared.
		final SimpleDateFormat format = new SimpleDateFormat("MM/yy");
		// Strict parsing rejects out-of-range parts such as month 13 instead of rolling them into
		// the next year.
		format.setLenient(false);
		
		String fecha = jp.getText();
		try {
			if (fecha == null || fecha.isBlank()) {
				return null;
			}
			
			Date parsedDate = format.parse(fecha);
			
			// La fecha 12/99 se desplaza 100 años hacia adelante
			if ("12/99".equals(fecha)) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(parsedDate);
				cal.add(Calendar.YEAR, 100);
				parsedDate = cal.getTime();
			}
			
			return parsedDate;
		} catch (ParseException e) {
			throw new ServiceClientException("Cannot deserialize value of type `java.util.Date` "
					+ "from String \\" + fecha + "\\: expected format \\MM/YY\\");
		}
	}

}
