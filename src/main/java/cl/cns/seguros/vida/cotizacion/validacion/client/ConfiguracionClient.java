package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosAseguradosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosBeneficiariosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosDemograficosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosMandatoClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosPropuestaClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DescuentoBaseOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DescuentoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaMinimaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoIntermediarioOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RelacionCoberturaDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RelacionCoberturaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RespuestaPeriodicidadPagoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ValidarConvenioClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import feign.FeignException;

import java.util.List;

import javax.cache.annotation.CacheResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Servicio encargado de la parte de configuracion .
 *
 */
@Service
public class ConfiguracionClient {

  private static final Logger log = LoggerFactory.getLogger(ConfiguracionClient.class);
  @Autowired
  ConfiguracionFeignClient configuracionCliente;

  /**
   * Permite obtener los productos que puede el ejecutivo cotizar asociados a un
   * intermediario.
   * @param rutEjecutivo el rut del ejecutivo para obtener los productos
   * @return los productos que puede obtener el ejecutivo asociado a un intermediario
   */
  @CacheResult
  public ProductoIntermediarioOutput obtenerProductosIntermediario(Integer rutEjecutivo) {

    // Cached per executive rut. Only a null body is an error.
    ProductoIntermediarioOutput output = configuracionCliente.obtenerProductosIntermediario(rutEjecutivo);

    if (output != null) {
      return output;
    }
    throw new ServiceClientException("Error al obtener los productos del intermediario, el servicio no entrego resultados");
  }

  /**
   * Obtiene las coberturas segun la consulta que se ingrese
   * @param prodCodigo el código de producto
   * @param modulo el módulo
   * @param ramo el ramo
   * @return las coberturas
   */
  @CacheResult
  public CoberturaOutput getCoberturas(Integer prodCodigo, Integer modulo, Integer ramo) {
    // A 404 from the configuration service means the product and module combination has no
    // coverages, so it becomes a BusinessClientException; any other Feign error is rethrown
    // unchanged.
    try {
      
      CoberturaOutput output = configuracionCliente.getCoberturas(prodCodigo, modulo, ramo);
      if (output != null && output.getCoberturas() != null) {
        return output;
      }
      // Reached for a null body or a null coverage list. This exception is not a FeignException,
      // so the catch below lets it through.
      throw new ServiceClientException("Error al obtener las coberturas, el servicio no entrego resultados");
    } catch (FeignException e) {
      if (e.status() == 404) {
        throw new BusinessClientException("No existen coberturas para la combinación producto y módulo entregada.");
      }
      throw e;
    }

  }

  /**
   * Obtiene el producto
   * @param prod el código de producto
   * @param modulo el módulo
   * @param ramo el ramo
   * @return el producto
   */
  @CacheResult
  public ProductoDTO obtenerProducto(Integer prod, Integer modulo, Integer ramo) {

    // No null check; whatever the service returns, null included, goes to the caller.
    return configuracionCliente.obtenerProducto(prod, modulo, ramo);
  }

  /**
   * Obtiene la prima minima
   * @param prod el código de producto
   * @param modulo el módulo
   * @param ramo el ramo
   * @return la prima minima
   */
  @CacheResult
  public PrimaMinimaDTO obtenerPrimaMinima(Integer prod, Integer modulo, Integer ramo) {

    // Same as obtenerProducto: the response is returned without checks.
    return configuracionCliente.obtenerPrimaMinima(prod, modulo, ramo);
  }


  /**
   * Obtiene la frecuencia de pago
   * @param prod el código de producto
   * @param modulo el módulo
   * @param ramo el ramo
   * @return Retorna frecuencia de pago
   */
  @CacheResult
  public RespuestaPeriodicidadPagoDTO obtenerFrecuenciaPago(Integer prod, Integer modulo, Integer ramo) {
    try {
      
      // Same 404 mapping as getCoberturas. A body without factores is treated like no body at all.
      RespuestaPeriodicidadPagoDTO output = configuracionCliente.obtenerFrecuenciaPago(prod, modulo, ramo);

      if (output != null && output.getFactores() != null) {
        return output;
      }

      throw new ServiceClientException("Error al obtener los productos del intermediario, el servicio no entrego resultados");

    } catch (FeignException e) {
      if (e.status() == 404) {
        throw new BusinessClientException("No existen coberturas para la combinación producto y módulo entregada.");
      }
      throw e;
    }
  }


  /**
   * encargado de consumir el web service que retorna una lista de coberturas
   * @param tipoOperacion el tipo de relación
   * @param prodCodigo el código de producto
   * @param codigoRamo el código de ramo
   * @return la lista de relaciones de coberturas
   */
  @CacheResult
  public List<RelacionCoberturaDTO> obtenerRelacionCobertura(Integer tipoOperacion, Integer prodCodigo, Integer codigoRamo) {
    try {
      // Returns the unwrapped list, so the cached value is the list itself. An empty list is
      // valid; only a null body or null relaciones fails, and a 404 becomes a business error.
      RelacionCoberturaOutput output = configuracionCliente.obtenerRelacionCobertura(tipoOperacion, prodCodigo, codigoRamo);
  
      if (output != null && output.getRelaciones() != null) {
        return output.getRelaciones();
      }

      throw new ServiceClientException("Error al obtener las relaciones de coberturas, el servicio no entrego resultados");
    } catch (FeignException e) {
      if (e.status() == 404) {
        throw new BusinessClientException("No existen coberturas para la combinación tipo relación, producto y ramo entregada.");
      }
      throw e;
    }
  }

  /**
   * Obtiene los datos de la ventana de beneficiarios
   * @param ramo el ramo
   * @param codProducto el código de producto
   * @param modulo el módulo
   * @return Retorna datos de la ventana de beneficiarios
   */
  @CacheResult
  public DatosBeneficiariosClientOutput obtenerDatosBeneficiarios(Integer ramo, Integer codProducto, Integer modulo) {
    
    // Argument order here is ramo, codProducto, modulo, unlike the prod, modulo, ramo order used
    // above; swapped Integers still compile but hit a different cache entry and request.
    DatosBeneficiariosClientOutput output = configuracionCliente.obtenerDatosBeneficiarios(ramo, codProducto, modulo);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos de la ventana beneficiarios, el servicio no arrojó resultados");

  }

  /**
   * Obtiene los datos de asegurados
   * @param ramo el ramo
   * @param codProducto el código de producto
   * @param modulo el módulo
   * @return Retorna datos de la ventana de asegurados
   */
  @CacheResult
  public DatosAseguradosClientOutput obtenerDatosAsegurados(Integer ramo, Integer codProducto, Integer modulo) {

    // Same ramo, codProducto, modulo order as obtenerDatosBeneficiarios. Only a null body is an
    // error.
    DatosAseguradosClientOutput output = configuracionCliente.obtenerDatosAsegurados(ramo, codProducto, modulo);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos de la ventana asegurados, el servicio no arrojó resultados");

  }
  /**
   * Obtiene los datos demograficos del asegurado
   * @param ramo el ramo
   * @param codProducto el código de producto
   * @param modulo el módulo
   * @return Retorna datos demograficos del asegurado
   */
  @CacheResult
  public DatosDemograficosClientOutput obtenerDatosDemograficos(Integer ramo, Integer codProducto, Integer modulo) {

    // Same argument order and null rule as the other window lookups.
    DatosDemograficosClientOutput output = configuracionCliente.obtenerDatosDemograficos(ramo, codProducto, modulo);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos de la ventana de"
        + " datos demograficos del asegurado, el servicio no arrojó resultados");

  }
  /**
   * Obtiene los datos de la ventana de mandatos
   * @param ramo el ramo
   * @param codProducto el código de producto
   * @param modulo el módulo
   * @return Retorna datos de la ventana de mandatos
   */
  @CacheResult
  public DatosMandatoClientOutput obtenerDatosMandato(Integer ramo, Integer codProducto, Integer modulo) {

    // Same argument order and null rule as above.
    DatosMandatoClientOutput output = configuracionCliente.obtenerDatosMandato(ramo, codProducto, modulo);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos de la ventana de"
        + " mandatos, el servicio no arrojó resultados");

  }
  /**
   * Obtiene los datos del convenio
   * @param convenio el convenio a validar
   * @return Retorna datos del convenio
   */
  @CacheResult
  public ValidarConvenioClientOutput validarConvenio(Long convenio) {

    // Cached per convenio value. Only a null body fails; whether the convenio is valid is left to
    // the returned object.
    ValidarConvenioClientOutput output = configuracionCliente.validarConvenio(convenio);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos del convenio, el servicio no arrojó resultados");

  }

  /**
   * Obtiene los datos para la ventana de propuesta
   * @param ramo el ramo
   * @param codProducto el código de producto
   * @param modulo el módulo
   * @return Retorna datos de la ventana de propuesta
   */
  @CacheResult
  public DatosPropuestaClientOutput obtenerDatosPropuesta(Integer ramo, Integer codProducto, Integer modulo) {

    // Same ramo, codProducto, modulo order; only a null body is an error.
    DatosPropuestaClientOutput output = configuracionCliente.obtenerDatosPropuesta(ramo, codProducto, modulo);

    if (output != null) {
      return output;
    }

    throw new ServiceClientException("Error al obtener los datos de la ventana de"
        + " propuesta, el servicio no arrojó resultados");

  }

  /**
   * Obtiene los descuentos de vida futura
   * @return Retorna el listado de descuentos
   */
  @CacheResult
  public List<DescuentoOutput> obtenerDescuentosVidaFutura() {

    // With no arguments there is a single cache entry shared by every caller, so one successful
    // response serves all later calls while the cache keeps it. A null listado fails; an empty one
    // is returned.
    DescuentoBaseOutput output = configuracionCliente.obtenerDescuentosVidaFutura();

    if (output != null && output.getListado() != null) {
      return output.getListado();
    }

    throw new ServiceClientException("Error al obtener los descuentos");
  }
}
