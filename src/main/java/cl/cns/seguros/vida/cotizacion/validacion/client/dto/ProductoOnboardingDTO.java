/*
 * Holds onboarding product settings read from JSON: Integer fields, a name, a category and a list
 * of coverage entries; Lombok supplies accessors, and setters return this so calls can be chained.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(chain = true)
public class ProductoOnboardingDTO implements Serializable {

    private static final long serialVersionUID = -7783098319896999331L;

    private Integer pdfCierre;
    private Integer perfilInversionista;
    private Integer tasaGarantizada;
    private Integer cobertura;
    private Integer prime;
    private String categoria;
    private Integer datosAsegurable;
    private Integer digital;
    private Integer producto;
    private Integer fumador;
    private Integer ahorro;
    private Integer validaEdad;
    private Integer vigenciaSuscriptor;
    private String productoNombre;
    private Integer saludSuscripcion;
    private Integer cotizador;
    private Integer documatico;

    /**
     * Stays null when the JSON omits it, since no default is assigned.
     */
    private List<ProdOnboardingCoberturaDTO> validaCobertura;
}
