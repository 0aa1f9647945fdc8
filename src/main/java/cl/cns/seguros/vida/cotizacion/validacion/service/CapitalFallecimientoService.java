/*
 * Checks how much death-cover capital a client may still take out on a product.
 * validarCapitalAsegurado gets the client's existing death products from the policy core client
 * and the product's coverages from the configuration client. It adds up the existing capital for
 * the same product and subtracts it from the coverage maximum, then fills a CapitalAseguradoDTO
 * with a yes/no result and a message. sumaCúmuloCapitalFallecimiento only totals the client's
 * death capital.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.PolizasCoreClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductosFallecimientoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CumuloCapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CapitalFallecimientoService {

	/**
	 * Coverage id looked for in the configuration response; it has the same value as
	 * Constante.FUTURA_COBERTURA_FALLECIMIENTO but is declared separately.
	 */
	public static final Integer CODIGO_COBERTURA_FALLECIMIENTO = 6;

	@Autowired
	ConfiguracionClient configuracionClient;

	@Autowired
	PolizasCoreClient polizasCoreClient;

	private static final Logger log = LoggerFactory.getLogger(CapitalFallecimientoService.class);

	private static final String CHECK_INPUT = "Checking input: ";

	public CapitalAseguradoDTO validarCapitalAsegurado(String rutContratante, Integer producto, Integer modulo,
			Integer ramo) {
		log.info("Iniciando ----> " + "edadActuarial");

		CapitalAseguradoDTO response = new CapitalAseguradoDTO();
		log.info("Llamando al servicio ----> getProductosFallecimiento");
		ProductosFallecimientoOutput productosFallecimiento = polizasCoreClient.getProductosFallecimiento(rutContratante);

		log.info("Llamando al servicio ----> getCoberturas");
		CoberturaOutput coberturaOutput = configuracionClient.getCoberturas(producto,modulo,ramo);

		Integer sumaCapital = 0;
		// Only products whose code equals the requested producto count toward sumaCapital; modulo
		// and ramo are used only to look up coverages.
		for (int i = 0; i < productosFallecimiento.getProductos().size(); i++) {
			if (producto.intValue() == productosFallecimiento.getProductos().get(i).getProducto().intValue()) {
				sumaCapital = sumaCapital + productosFallecimiento.getProductos().get(i).getCapital();
			}
		}
		response.setSumaCapital(sumaCapital);

		Integer capitalMax = 0;
		Integer capitalMin = 0;
		// Both remote calls have already run at this point; an empty coverage list ends the
		// validation with ServiceClientException.
		if (coberturaOutput.getCoberturas().size() == 0) {
			throw new ServiceClientException("No existe cobertura de fallecimiento para el producto ingresado.");
		} else {
			for (int i = 0; i < coberturaOutput.getCoberturas().size(); i++) {
				// The first coverage with id 6 supplies the limits; if none matches, capitalMax
				// and capitalMin stay 0, which gives maximoVenta 0 and a negative result.
				if (coberturaOutput.getCoberturas().get(i).getId().equals(CODIGO_COBERTURA_FALLECIMIENTO)) {
					capitalMax = coberturaOutput.getCoberturas().get(i).getCapitalMax();
					capitalMin = coberturaOutput.getCoberturas().get(i).getCapitalMin();
					break;
				}
			}
		}

		response.setSumaCapitalVenta(capitalMax);

		// The remaining room is kept only if it reaches the coverage minimum; otherwise it is 0.
		// Example: maximum 5000, existing 3000 and minimum 1000 give 2000 and a positive result,
		// while existing 4500 leaves 500, below 1000, so the result is 0.
		response.setMaximoVenta(
				response.getSumaCapitalVenta() - response.getSumaCapital() >= capitalMin
						? response.getSumaCapitalVenta() - response.getSumaCapital()
						: 0);

		if (response.getMaximoVenta() > 0) {
			response.setResultado(true);
			response.setMensaje("Asegurado puede cotizar con un capital igual o menor a " + response.getMaximoVenta());
		} else {
			response.setResultado(false);
			response.setMensaje("Asegurado no puede cotizar.");
		}

		return response;
	}

	public CumuloCapitalAseguradoDTO sumaCúmuloCapitalFallecimiento(String rutContratante) {

		CumuloCapitalAseguradoDTO cumulo = new CumuloCapitalAseguradoDTO();
		// Unlike validarCapitalAsegurado, this sums every returned product as a long without
		// filtering by product code; an empty list gives 0.
		cumulo.setCumuloFallecimiento(polizasCoreClient.getProductosFallecimiento(rutContratante).getProductos().stream().mapToLong(p -> p.getCapital()).sum());

		return cumulo;
	}

}
