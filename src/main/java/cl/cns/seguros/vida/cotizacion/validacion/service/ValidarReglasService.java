/*
 * Passes a subscription-rules validation request to the automatic subscription API client and
 * returns that client's result.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ApiSuscripcionAutomaticaClient;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidaReglasSuscripcionInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.SusValidarReglasOutputDTO;

import io.undertow.util.BadRequestException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarReglasService {
	
	@Autowired
	ApiSuscripcionAutomaticaClient susAutClient;
	
	private static final String CHECK_INPUT = "Checking input: ";
	/**
	 * No checks or mapping happen here; the output is exactly what the client returns.
	 */
	public SusValidarReglasOutputDTO validarReglasSus(SusValidaReglasSuscripcionInput input) throws BadRequestException {

        return susAutClient.validarReglas(input);
    }	
}
