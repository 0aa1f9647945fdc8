/*
 * Groups product, modulo, ramo, periodo, descuento, frecuenciaPago, rutTitular and coverages.
 * Because of @Accessors(chain = true), each setter returns this, so calls chain, as in new
 * PrimaReferencialClientInput().setModulo(1).setRamo(2).
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>PrimaReferencialClientInput.java</p>
 *
 */
@Data
@Accessors(chain = true)
public class PrimaReferencialClientInput implements Serializable
{
    private Integer idProducto;
    private Integer modulo;
    private Integer ramo;
    private Integer periodo;
    private Double descuento;
    private Long frecuenciaPago;
    private String rutTitular;
    private List<PrimaReferencialCoberturaClientDTO> coberturas;
}
