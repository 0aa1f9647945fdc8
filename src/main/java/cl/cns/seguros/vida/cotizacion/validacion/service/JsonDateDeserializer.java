/*
 * Jackson deserializer that turns a yyyy-MM-dd JSON string into a Date at midnight in the JVM's
 * default time zone. It gives null for a missing or blank value and throws ServiceClientException
 * for text that does not parse.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsonDateDeserializer extends JsonDeserializer<Date>
{        
	@Override
    public Date deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
    	
    	// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    	// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them over
    	// into the next year.
    	format.setLenient(false);
    	
    	String fecha = jp.getText();
    	
    	try {	    	
	    	return fecha == null || fecha.isBlank() ? null : format.parse(fecha);
    	} catch (ParseException e) {
			throw new ServiceClientException("Cannot deserialize value of type `java.util.Date` from String \\"+fecha+"\\: expected format \\yyyy-MM-dd\\");
		}
    }
}
