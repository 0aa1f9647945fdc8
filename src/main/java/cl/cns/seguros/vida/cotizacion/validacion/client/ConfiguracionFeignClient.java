/*
 * Declares the GET calls this module makes to configuration-service, one method per lookup, each
 * mapping the JSON reply onto its own output type. Feign builds the implementation at runtime, so
 * each call blocks until the reply arrives or fails. The base address and every path are Spring
 * placeholders resolved from properties under config.cliente.configuracion, so a path can change
 * through configuration alone. Each configured path must contain the variables named by its
 * method's @PathVariable arguments. Those arguments bind by name, not by position, which is why
 * argument order can differ between methods without harm.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosAseguradosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosBeneficiariosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosDemograficosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosMandatoClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosPropuestaClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DescuentoBaseOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaMinimaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoIntermediarioOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RelacionCoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RespuestaPeriodicidadPagoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ValidarConvenioClientOutput;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The url placeholder supplies the base address that every method path below is appended to.
 */
@AuthorizedFeignClient(name = "configuracion-service", url = "${config.cliente.configuracion.base}")
public interface ConfiguracionFeignClient {
	
	/**
	 * The Integer fills {rutEjecutivo} in the path taken from the producto-intermediario property.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.producto-intermediario}", method = RequestMethod.GET)
	ProductoIntermediarioOutput obtenerProductosIntermediario(@PathVariable("rutEjecutivo") Integer rutEjecutivo);

	/**
	 * Binds {productoId}, {modulo} and {ramo}; the other product lookups name the product
	 * {codigoProducto}, so their paths use a different variable.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.cobertura}", method = RequestMethod.GET)
	CoberturaOutput getCoberturas(@PathVariable("productoId") Integer productoId,
								  @PathVariable("modulo") Integer modulo,
								  @PathVariable("ramo") Integer ramo);
	
	/**
	 * Takes codigoProducto, modulo and ramo in that order, the same as the prima-minima and
	 * frecuencia-pago calls below.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.producto}", method = RequestMethod.GET)
	ProductoDTO obtenerProducto(@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo, @PathVariable("ramo") Integer ramo);
	
	@RequestMapping(value = "${config.cliente.configuracion.prima-minima}", method = RequestMethod.GET)
	PrimaMinimaDTO obtenerPrimaMinima(@PathVariable("codigoProducto") Integer codigoProducto,
				@PathVariable("modulo") Integer modulo, @PathVariable("ramo") Integer ramo);
	
	@RequestMapping(value = "${config.cliente.configuracion.frecuencia-pago}", method = RequestMethod.GET)
	RespuestaPeriodicidadPagoDTO obtenerFrecuenciaPago(
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo, @PathVariable("ramo") Integer ramo);
	
	/**
	 * Uses {codigoRamo} where other methods use {ramo} and puts tipoRelacion first, so its
	 * configured path must name exactly these three variables.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.relacion-cobertura}", method = RequestMethod.GET)
	RelacionCoberturaOutput obtenerRelacionCobertura(@PathVariable("tipoRelacion") Integer tipoRelacion,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("codigoRamo") Integer codigoRamo);
	
	/**
	 * This and the other datos-* calls take ramo before codigoProducto, the reverse of the product
	 * calls above; all are Integers, so a call site that swaps them still compiles and sends each
	 * value into the wrong variable.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.datos-beneficiarios}", method = RequestMethod.GET)
	DatosBeneficiariosClientOutput obtenerDatosBeneficiarios(@PathVariable("ramo") Integer ramo,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo);
	
	@RequestMapping(value = "${config.cliente.configuracion.datos-asegurados}", method = RequestMethod.GET)
	DatosAseguradosClientOutput obtenerDatosAsegurados(
			@PathVariable("ramo") Integer ramo,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo);
	
	@RequestMapping(value = "${config.cliente.configuracion.datos-demograficos}", method = RequestMethod.GET)
	DatosDemograficosClientOutput obtenerDatosDemograficos(@PathVariable("ramo") Integer ramo,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo);
	
	@RequestMapping(value = "${config.cliente.configuracion.datos-mandato}", method = RequestMethod.GET)
	DatosMandatoClientOutput obtenerDatosMandato(@PathVariable("ramo") Integer ramo,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo);
	
	/**
	 * The only Long key here, so a codigoConvenio above the Integer range reaches the service
	 * intact.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.validar-convenio}", method = RequestMethod.GET)
	ValidarConvenioClientOutput validarConvenio(@PathVariable("codigoConvenio") Long codigoConvenio);
	
	/**
	 * Has no arguments, so its configured path needs no variables and every call sends an
	 * identical request.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.descuentos-vida-futura}", method = RequestMethod.GET)
	DescuentoBaseOutput obtenerDescuentosVidaFutura();
	
	/**
	 * Same argument order and variable names as the other datos-* calls.
	 */
	@RequestMapping(value = "${config.cliente.configuracion.datos-propuesta}", method = RequestMethod.GET)
	DatosPropuestaClientOutput obtenerDatosPropuesta(@PathVariable("ramo") Integer ramo,
			@PathVariable("codigoProducto") Integer codigoProducto,
			@PathVariable("modulo") Integer modulo);

}
