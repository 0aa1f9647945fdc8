package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Clase DTO Salida para obtener las coberturas de un Producto
 *
 */
@Data
public class ProdOnboardingCoberturaDTO implements Serializable {

    /**
     * A fixed value keeps already serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 8762530489900233542L;

    private Integer cobertura;
}
