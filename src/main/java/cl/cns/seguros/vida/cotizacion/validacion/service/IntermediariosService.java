/*
 * Decides whether a given intermediary may sell to a client. It compares the intermediary with
 * those the policy core client reports as current for that client, and returns the list, a flag
 * and a message in an IntermediariosDTO.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.PolizasCoreClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.IntermediariosVigentesOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.IntermediariosDTO;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IntermediariosService {

	@Autowired
	PolizasCoreClient polizasCoreClient;

	private static final Logger log = LoggerFactory.getLogger(IntermediariosService.class);

	private static final String CHECK_INPUT = "Checking input: ";

	public IntermediariosDTO validarIntermediario(String rutContratante, Long intermediario) {
		log.info("Iniciando ----> " + "validarIntermediario");

		boolean resultado = true;
		IntermediariosDTO response = new IntermediariosDTO();

		IntermediariosVigentesOutput intermediariosVigentesDTO = polizasCoreClient.getIntermediariosVigentes(rutContratante);

		// A null client response or a null list is treated as no intermediaries.
		response.setIntermediarios(intermediariosVigentesDTO != null && intermediariosVigentesDTO.getIntermediarios() != null ? intermediariosVigentesDTO.getIntermediarios() : new ArrayList<>());

		// The result stays true only if every listed intermediary equals the given one; the first
		// mismatch sets it to false and stops the loop, so an empty list gives true. Example:
		// given 100, a list of 100 and 100 passes, while 100 and 200 fails at the second entry.
		for (int i = 0; i < response.getIntermediarios().size(); i++) {
			
			// Because equals is called on the given Long, a null argument throws
			// NullPointerException when the list has entries.
			if (!intermediario.equals(response.getIntermediarios().get(i).getIntermediario())) {
				resultado = false;
				break;
			}
		}

		response.setResultado(resultado);

		if (response.isResultado())
			response.setMensaje("Puede vender a éste cliente.");
		else
			response.setMensaje("No puede vender a éste cliente.");

		return response;
	}

}
