/*
 * Carries a client's address and contact data outward as pairs of numeric codes and description
 * strings; Lombok generates accessors, equals, hashCode and toString, and its setters return the
 * object so calls can be chained.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DireccionClienteOutputDTO {
    /**
     * Primitive int, so it reads 0 when never set, while every Long field reads null.
     */
    private int envioPoliza;
    private String descTipoDireccion;
    private Long tipoDireccion;
    private String descRegion;
    private Long region;
    private String descCiudad;
    private Long ciudad;
    private String descComuna;
    private Long comuna;
    private String calle;
    private Long numeroCalle;
    private String descTipoVivienda;
    private Long tipoVivienda;
    private String numeroCasa;
    private String descComplementoVivienda;
    private Long complementoVivienda;
    private String condominioVilla;
    private String email;
    private Long telefonoCelular;
    private Long codigoArea;
    private Long telefonoOpcional;
}
