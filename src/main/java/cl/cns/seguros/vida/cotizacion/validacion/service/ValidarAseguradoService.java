/*
 * Validates the data of an insured person or policyholder in a quote and builds its normalized
 * output. validarAsegurado loads the product once through odFormClient and reads its attributes to
 * decide which fields are required. It checks RUT, role and the address list through
 * validarDirecciones before calling configuracionClient. It then fetches the insured and
 * demographic catalogs and replaces each submitted code with its uppercase description next to the
 * code. A failed rule or a code missing from a catalog throws BusinessClientException, and text
 * fields are trimmed and uppercased.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.client.ConfiguracionClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.OdFormClient;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CiudadDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosAseguradosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.DatosDemograficosClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ListadoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.ProductoRecibido;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.RegionDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DatosClienteDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DireccionClienteDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.DireccionClienteOutputDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarAseguradoInput;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarAseguradoOutput;
import cl.cns.seguros.vida.cotizacion.validacion.util.ProductosOnboardingUtils;
import cl.cns.seguros.vida.cotizacion.validacion.util.RutFormat;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.BusinessClientException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidarAseguradoService {

  /**
   * The collaborators are field-injected by Spring. Besides them the service holds only static
   * constants, so no state is kept between requests.
   */
  @Autowired
  private ConfiguracionClient configuracionClient;
  
  @Autowired
  private OdFormClient odFormClient;

  @Autowired
  private ProductosOnboardingUtils productosOnboardingUtils;

  private static final Logger log = LoggerFactory.getLogger(ValidarAseguradoService.class);
  /**
   * Prefix for the input dump that each method logs on entry.
   */
  private static final String CHECK_INPUT = "Checking input: ";
  /**
   * Start of every "value X is not valid for field Y" message thrown when a code is not found in a
   * catalog list.
   */
  private static final String TXT_INI_VALOR = "El valor ";

  /*
   * Metodo que valida los datos entregados en un asegurado o contratante de la
   * cotizacion
   *
   * @param ValidarAseguradoInput datos del asegurado
   * @return ValidarAseguradoOutput
   */
  public ValidarAseguradoOutput validarAsegurado(ValidarAseguradoInput input) {
    // Both input and input.getCliente() are dereferenced without null checks here and below, so
    // both must be present.
    log.info("Iniciando ----> validarAsegurado");
    log.info(CHECK_INPUT + input.toString());

    ValidarAseguradoOutput output = new ValidarAseguradoOutput();
    // The product is fetched once, and every validaPropiedadProducto call below reads this same
    // object, so each attribute test in the method sees one consistent product.
    ProductoRecibido productoRecibido = this.odFormClient.obtenerProductoOnboarding(input.getCodigoProducto());

    // Validar fumador productos permitidos
    if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_FUMADOR, Constante.TRUE_VALOR)) {
      if (input.getCliente().getFumador() == null) {
        throw new BusinessClientException("El campo clientes.fumador es obligatorio");
      }
    }

    //Validar casos en que para una categoria en particular se deben ingresar obligatoriamente los campos estadounidense,
    //ciudadanoNorteamericano, unicaResidencia y a su vez rol sea 1.
    if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)) {
      // Role is compared with the Long 1, so getRol() must be non-null. These three null checks
      // are what let the later output mapping unbox the same three flags for role 1 VIDA_AHORRO
      // products.
      if (input.getCliente().getRol().equals(1L)) {
        if (input.getCliente().getEstadounidense() == null) {
          throw new BusinessClientException("El campo clientes.estadounidense es obligatorio para este producto");
        }
        if (input.getCliente().getCiudadanoNorteamericano() == null) {
          throw new BusinessClientException(
                  "El campo clientes.ciudadanoNorteamericano es obligatorio para este producto");
        }
        if (input.getCliente().getUnicaResidencia() == null) {
          throw new BusinessClientException("El campo clientes.unicaResidencia es obligatorio para este producto");
        }
      }
    }
    
    // Validar rut
    if (!RutFormat.validarRut(input.getCliente().getRut())) {
      throw new BusinessClientException("El rut " + input.getCliente().getRut() + " no es un rut válido");
    }
    // Index 0 becomes the RUT number and index 1 the check digit. For example " 12345678-k " trims
    // and splits into "12345678" and "k", and the digit is later uppercased to "K".
    String[] rut = input.getCliente().getRut().trim().split("-");
    
    // Validar rol
    if (!Arrays.asList(Constante.ROL_ASEGURADO, Constante.ROL_CONTRATANTE).contains(input.getCliente().getRol().intValue())) {
      throw new BusinessClientException(
              "El rol " + input.getCliente().getRol() + " no es válido para el asegurado y/o contratante");
    }
    
    // Validar direcciones
    validarDirecciones(input.getCliente());
    
    // Recuperar parametros de validacion asegurados
    DatosAseguradosClientOutput parametrosAsegurados = configuracionClient.obtenerDatosAsegurados(
            input.getCodigoRamo(),
            input.getCodigoProducto(),
            input.getCodigoModulo());

    // Recuperar parametros de validacion demograficas
    DatosDemograficosClientOutput parametrosDemograficos = configuracionClient.obtenerDatosDemograficos(
      input.getCodigoRamo(),
      input.getCodigoProducto(),
      input.getCodigoModulo());
    
    // Stays null unless the product and role condition below matches.
    String descRelacionAsegurado = null;
    // The setters return the same output, so values are chained. tipoPersona is 1 when the RUT
    // number is below 50000000 and 2 otherwise; for example 12345678 gives 1 and 76543210 gives 2.
    // Nombres and apellidoPaterno must be present, while apellidoMaterno may be null.
    output.setRol(input.getCliente().getRol())
      .setFumador(validarFumador(input, productoRecibido))
      .setRut(rut[0].trim())
      .setDigito(rut[1].trim().toUpperCase())
      .setTipoPersona(Long.valueOf(rut[0].trim()).compareTo(50000000L) < 0 ? 1 : 2)
      .setNombres(input.getCliente().getNombres().trim().toUpperCase())
      .setApellidoPaterno(input.getCliente().getApellidoPaterno().trim().toUpperCase())
      .setApellidoMaterno(input.getCliente().getApellidoMaterno() != null ? input.getCliente().getApellidoMaterno().trim().toUpperCase() : null)
      .setFechaNacimiento(input.getCliente().getFechaNacimiento());
    // The relationship description is resolved only for role 1 on a VIDA_AHORRO product, or on a
    // VIDA_TRADICIONAL product whose ATRIBUTO_DIGITAL is FALSE_VALOR. It is also resolved only
    // when a value was sent. An id missing from the relacionAsegurado catalog throws.
    if (input.getCliente().getRol().equals(1L) && (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
    		|| (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL)
    				&& productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_DIGITAL, Constante.FALSE_VALOR)))
    		&& input.getCliente().getRelacionAsegurado() != null) {
    	descRelacionAsegurado = parametrosAsegurados.getRelacionAsegurado().stream()
    			.filter(item -> item.getId().equals(input.getCliente().getRelacionAsegurado()))
    			.findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
    			+ input.getCliente().getRelacionAsegurado() + " no es válido para el campo clientes.relacionAsegurado"))
    			.getDescripcion().toUpperCase();
    }
    output.setDescRelacionAsegurado(descRelacionAsegurado);
    Long relacionAsegurado = null;
    // Same product and role condition without the null test. The code is copied as sent, null
    // included, for these products, and forced to null for all others.
    if (input.getCliente().getRol().equals(1L) && (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
    		|| (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_TRADICIONAL)
    				&& productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_DIGITAL, Constante.FALSE_VALOR)))) {
    	relacionAsegurado = input.getCliente().getRelacionAsegurado();
    }
    // marcaPep is unboxed, so it must be non-null; it is mapped to the Constante true or false
    // value.
    output.setRelacionAsegurado(relacionAsegurado)
      .setMarcaPep(input.getCliente().getMarcaPep() ? Constante.TRUE_VALOR : Constante.FALSE_VALOR);
    // These three flags are emitted only for role 1 on VIDA_AHORRO products, the same case where
    // the earlier checks guaranteed they are non-null before unboxing. Otherwise the output gets
    // null.
    output.setEstadounidense(
      (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
        && input.getCliente().getRol().equals(1L))
        ? (input.getCliente().getEstadounidense() ? Constante.TRUE_VALOR : Constante.FALSE_VALOR)
        : null);
    output.setCiudadanoNorteamericano(
      (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
        && input.getCliente().getRol().equals(1L))
        ? (input.getCliente().getCiudadanoNorteamericano() ? Constante.TRUE_VALOR : Constante.FALSE_VALOR)
        : null);
    // Every catalog lookup in this chain throws when the id is absent, with two exceptions. An
    // unknown profesion falls back to ListadoDTO(0L, ""), giving an empty description. A null
    // paisResidencia skips its lookup and gives a null description. Addresses are mapped last,
    // with validation and conversion done in one pass per address.
    output
      .setUnicaResidencia(
        (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_VIDA_AHORRO)
          && input.getCliente().getRol().equals(1L))
          ? (input.getCliente().getUnicaResidencia() ? Constante.TRUE_VALOR : Constante.FALSE_VALOR)
          : null)
      .setDescGenero(
        parametrosAsegurados.getGeneros().stream()
          .filter(item -> item.getId().equals(input.getCliente().getGenero()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getGenero() + " no es válido para el campo clientes.genero"))
          .getDescripcion().toUpperCase())
      .setGenero(input.getCliente().getGenero())
      .setDescNacionalidad(
        parametrosAsegurados.getNacionalidades().stream()
          .filter(item -> item.getId().equals(input.getCliente().getNacionalidad()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getNacionalidad() + " no es válido para el campo clientes.nacionalidad"))
          .getDescripcion().toUpperCase())
      .setNacionalidad(input.getCliente().getNacionalidad())
      .setDescPaisResidencia(
        input.getCliente().getPaisResidencia() != null ? parametrosAsegurados.getPaises().stream()
          .filter(item -> item.getId().equals(input.getCliente().getPaisResidencia()))
          .findFirst()
          .orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getPaisResidencia() + " no es válido para el campo clientes.paisResidencia"))
          .getDescripcion().toUpperCase()
          : null)
      .setPaisResidencia(input.getCliente().getPaisResidencia())
      .setDescProfesion(parametrosAsegurados.getProfesiones().stream()
        .filter(item -> item.getId().equals(input.getCliente().getProfesion()))
        .findFirst().orElse(new ListadoDTO(0L, "")).getDescripcion()
        .toUpperCase())
      .setProfesion(input.getCliente().getProfesion())
      .setDescActividadEconomica(
        parametrosAsegurados.getActividadesEconomicas().stream()
          .filter(item -> item.getId().equals(input.getCliente().getActividadEconomica()))
          .findFirst()
          .orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getActividadEconomica() + " no es válido para el campo clientes.actividadEconomica"))
          .getDescripcion()
          .toUpperCase())
      .setActividadEconomica(input.getCliente().getActividadEconomica())
      .setDescEstadoCivil(
        parametrosAsegurados.getEstadoCivil().stream()
          .filter(item -> item.getId().equals(input.getCliente().getEstadoCivil()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getEstadoCivil() + " no es válido para el campo clientes.estadoCivil"))
          .getDescripcion().toUpperCase())
      .setEstadoCivil(input.getCliente().getEstadoCivil())
      .setDescTipoTrabajador(
        parametrosAsegurados.getTiposTrabajador().stream()
          .filter(item -> item.getId().equals(input.getCliente().getTipoTrabajador()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + input.getCliente().getTipoTrabajador() + " no es válido para el campo clientes.tipoTrabajador"))
          .getDescripcion().toUpperCase())
      .setTipoTrabajador(input.getCliente().getTipoTrabajador())
      .setDirecciones(input.getCliente().getDirecciones().stream().map(direccion -> {
        // Validar numero de la vivienda
        if (direccion.getTipoVivienda() != null && (direccion.getNumeroCasa() == null || direccion.getNumeroCasa().trim().isEmpty())) {
          // A non-blank numeroCasa is required whenever tipoVivienda is sent, which makes its trim
          // in the output mapping below work.
          throw new BusinessClientException(
            "El campo clientes.direcciones.numeroCasa es obligatorio cuando se ingresa el campo clientes.direcciones.tipoVivienda");
        }

        // Validar complemento y condominio/villa
        if (direccion.getComplementoVivienda() != null
          && (direccion.getCondominioVilla() == null || direccion.getCondominioVilla().trim().isEmpty())) {
          // The same rule ties condominioVilla to complementoVivienda and guards its trim in the
          // output mapping.
          throw new BusinessClientException(
            "El campo clientes.direcciones.condominioVilla es obligatorio cuando se ingresa el campo clientes.direcciones.complementoVivienda");
        }

        // Validar codigo de telefono
        if (direccion.getTelefonoOpcional() != null) {
          // An area code is required only when an optional phone is given; without
          // telefonoOpcional the area code is ignored and output as null.
          if (direccion.getCodigoTelefono() == null) {
            throw new BusinessClientException(
              "El campo clientes.direcciones.codigoTelefono es obligatorio cuando se ingresa el campo clientes.direcciones.telefonoOpcional");
          }

          // The matched entry is discarded; this only checks that the area code exists in the
          // demographic catalog.
          parametrosDemograficos.getCodigosArea().stream()
            .filter(item -> item.getId().equals(direccion.getCodigoTelefono()))
            .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
              + direccion.getCodigoTelefono() + " no es válido para el campo clientes.direcciones.codigoTelefono"));

          // Area code and number, joined as text, must total exactly 9 digits. For example code 2
          // with 23456789 gives "223456789" and passes, while code 32 with 23456789 gives 10
          // digits and is rejected as too long.
          String telefonoOpc =
            direccion.getCodigoTelefono().toString().concat(String.valueOf(direccion.getTelefonoOpcional()));

          if (telefonoOpc.length() > 9) {
            throw new BusinessClientException(
              "El campo clientes.direcciones.telefonoOpcional debe tener menos digitos");
          }
          // Fewer than 9 joined digits is rejected with its own message, so the two checks
          // together allow only length 9.
          if (telefonoOpc.length() < 9) {
            throw new BusinessClientException(
              "El campo clientes.direcciones.telefonoOpcional debe tener más digitos");
          }
        }

        // Validar region
        RegionDTO regionDTO = parametrosDemograficos.getRegiones().stream()
          .filter(item -> item.getCodigoRegion().equals(direccion.getRegion()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + direccion.getRegion() + " no es válido para el campo clientes.direcciones.region"));

        // Validar ciudad
        CiudadDTO ciudadDTO = regionDTO.getCiudades().stream()
          .filter(item -> item.getCodigoCiudad().equals(direccion.getCiudad()))
          .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
            + direccion.getCiudad() + " no es válido para el campo clientes.direcciones.ciudad"));

        // Region, city and comuna resolve as a hierarchy: the city is searched only in the matched
        // region's ciudades and the comuna only in that city's comunas. A code valid under another
        // region therefore fails. envioPoliza is unboxed and must be non-null. numeroCasa and
        // condominioVilla are set only when their triggering field is present, and both phone
        // parts only with telefonoOpcional.
        return new DireccionClienteOutputDTO()
          .setEnvioPoliza(direccion.getEnvioPoliza() ? Constante.TRUE_VALOR : Constante.FALSE_VALOR)
          .setDescTipoDireccion(
            parametrosDemograficos.getTiposDireccion().stream()
              .filter(item -> item.getId().equals(direccion.getTipoDireccion()))
              .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
                + direccion.getTipoDireccion() + " no es válido para el campo clientes.direcciones.tipoDireccion"))
              .getDescripcion().toUpperCase())
          .setTipoDireccion(direccion.getTipoDireccion())
          .setDescRegion(regionDTO.getDescripcion().toUpperCase())
          .setRegion(direccion.getRegion())
          .setDescCiudad(ciudadDTO.getDescripcion().toUpperCase())
          .setCiudad(direccion.getCiudad())
          .setDescComuna(
            ciudadDTO.getComunas().stream()
              .filter(item -> item.getCodigoComuna().equals(direccion.getComuna()))
              .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
                + direccion.getComuna() + " no es válido para el campo clientes.direcciones.comuna"))
              .getDescripcion().toUpperCase())
          .setComuna(direccion.getComuna())
          .setCalle(direccion.getCalle().trim().toUpperCase())
          .setNumeroCalle(direccion.getNumeroCalle())
          .setDescTipoVivienda(
            direccion.getTipoVivienda() != null
              ? parametrosDemograficos.getTiposVivienda().stream()
                .filter(item -> item.getId().equals(direccion.getTipoVivienda()))
                .findFirst().orElseThrow(() -> new BusinessClientException(TXT_INI_VALOR
                  + direccion.getTipoVivienda() + " no es válido para el campo clientes.direcciones.tipoVivienda"))
                .getDescripcion().toUpperCase()
              : null)
          .setTipoVivienda(direccion.getTipoVivienda())
          .setNumeroCasa(
            direccion.getTipoVivienda() != null ? direccion.getNumeroCasa().trim().toUpperCase() : null)
          .setDescComplementoVivienda(
            direccion.getComplementoVivienda() != null
              ? parametrosDemograficos.getComplementosVivienda().stream()
                .filter(item -> item.getId().equals(direccion.getComplementoVivienda()))
                .findFirst().orElseThrow(
                  () -> new BusinessClientException(TXT_INI_VALOR
                    + direccion.getComplementoVivienda() + " no es válido para el campo clientes.direcciones.complementoVivienda"))
                .getDescripcion().toUpperCase()
              : null)
          .setComplementoVivienda(direccion.getComplementoVivienda())
          .setCondominioVilla(direccion.getComplementoVivienda() != null ? direccion.getCondominioVilla().trim().toUpperCase()
            : null)
          .setEmail(direccion.getEmail().trim().toUpperCase())
          .setTelefonoCelular(Long.valueOf(direccion.getTelefonoCelular()))
          .setCodigoArea(direccion.getTelefonoOpcional() != null ? direccion.getCodigoTelefono() : null)
          .setTelefonoOpcional(direccion.getTelefonoOpcional() != null ? Long.valueOf(direccion.getTelefonoOpcional()) : null);
      }).collect(Collectors.toList()));

    // Reached only when every check passed, so the caller never receives a partly validated
    // output.
    return output;
  }

  /**
   * Metodo que valida las direcciones de los datos entregados por asegurado y/o contratante
   *
   * @param DatosClienteDTO datos del asegurado y/o contratante
   * @return void
   */
  private void validarDirecciones(DatosClienteDTO datosCliente) {
    // Checks only the shape of the list; codes are matched against catalogs later in
    // validarAsegurado. The address list must be non-null.
    log.info("Iniciando ----> validarDirecciones");
    log.info(CHECK_INPUT + datosCliente.toString());

    // envioPoliza records whether a policy-delivery address was already seen, and direcciones
    // collects each tipoDireccion seen so far.
    Boolean envioPoliza = false;
    List<Integer> direcciones = new ArrayList<>();

    // Validar numero máximo de direcciones
    if (datosCliente.getDirecciones().size() > 2) {
      throw new BusinessClientException(
        "Para el clientes.rol " + datosCliente.getRol() + " no se permiten más de dos direcciones");
    }

    for (DireccionClienteDTO direccion : datosCliente.getDirecciones()) {
      // getEnvioPoliza is unboxed, so it must be non-null. A second address also flagged for
      // delivery throws.
      if (direccion.getEnvioPoliza()) {
        if (envioPoliza) {
          throw new BusinessClientException("Solo se permite una dirección de envio de poliza");
        }

        envioPoliza = true;
      }

      // Types are compared as int, so two addresses both of type 1 fail on the second one.
      if (direcciones.contains(direccion.getTipoDireccion().intValue())) {
        throw new BusinessClientException(
          "Solo se permite una dirección por cada tipo de dirección (Particular, Comercial)");
      }

      direcciones.add(direccion.getTipoDireccion().intValue());
    }

    // Also covers an empty list. Passing lists hold one or two addresses of distinct types with
    // exactly one delivery address.
    if (!envioPoliza) {
      throw new BusinessClientException("No se encontró ninguna dirección de envio de poliza");
    }
  }

  /**
   * Returns the smoker code for the output. APV products always get 3, whatever was sent,
   * including null. Otherwise the sent value must be 1, 2 or 3 and is returned unchanged, so null
   * or 4 throws BusinessClientException.
   */
  private int validarFumador(ValidarAseguradoInput input, ProductoRecibido productoRecibido) {
    log.info("Iniciando ----> validarFumador");
    log.info(CHECK_INPUT + input.toString());

    final List<Integer> CODIGO_FUMADOR = Arrays.asList(1, 2, 3);
    if (productosOnboardingUtils.validaPropiedadProducto(productoRecibido, Constante.ATRIBUTO_CATEGORIA, Constante.VALOR_CATEGORIA_APV)) {
      return 3;
    }

    if (!CODIGO_FUMADOR.contains(input.getCliente().getFumador())) {
      throw new BusinessClientException(
              TXT_INI_VALOR + input.getCliente().getFumador() + " no es un valor válido para el clientes.fumador");
    }
    return input.getCliente().getFumador();
  }
}
