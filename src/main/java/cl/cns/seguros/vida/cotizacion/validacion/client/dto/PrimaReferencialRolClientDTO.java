package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok supplies equals, hashCode, toString, the getters and the no-argument constructor. The
 * setters below are written by hand and return this, so calls can be chained, e.g. new
 * PrimaReferencialRolClientDTO().setRut(rut).setRol(1).
 */
@EqualsAndHashCode
@ToString
@Getter
@NoArgsConstructor
public class PrimaReferencialRolClientDTO implements Serializable {

    //Campo para obtener el rut del asegurado
    private String rut;
    //Campo para obtener la descripción del rol del asegurado
    private String descripcion;
    //Campo para obtener el capital del asegurado
    private Double capital;
    //Campo para obtener la prima referencial del asegurado
    private Double primaReferencial;
    //Campo para obtener la tasa anual del asegurado
    private Double tasaAnual;
    //Campo para obtener el rol del asegurado en la póliza
    private Integer rol;

    //Campo para obtener la fecha nacimiento del asegurado
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private Date fechaNacimiento;

    //Campo para obtener el idSexo del asegurado
    private Integer idSexo;

    //Campo para obtener la edad de permanencia del asegurado
    private Integer edadPermanencia;

    //Campo para obtener el periodo de cobertura del asegurado
    private Integer peridoCobertura;

    //Campo para obtener la condición de fumador del asegurado
    private Integer idFumador;


    /**
     * Each setter only stores the value it is given, null included, and checks nothing.
     */
    public PrimaReferencialRolClientDTO setRut(String rut) {
        this.rut = rut;
        return this;
    }

    public PrimaReferencialRolClientDTO setDescripcion(String descripcion) {
        this.descripcion = descripcion;
        return this;
    }

    public PrimaReferencialRolClientDTO setCapital(Double capital) {
        this.capital = capital;
        return this;
    }

    public PrimaReferencialRolClientDTO setPrimaReferencial(Double primaReferencial) {
        this.primaReferencial = primaReferencial;
        return this;
    }

    public PrimaReferencialRolClientDTO setTasaAnual(Double tasaAnual) {
        this.tasaAnual = tasaAnual;
        return this;
    }

    public PrimaReferencialRolClientDTO setRol(Integer rol) {
        this.rol = rol;
        return this;
    }

    public PrimaReferencialRolClientDTO setFechaNacimiento(Date fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
        return this;
    }

    public PrimaReferencialRolClientDTO setIdSexo(Integer idSexo) {
        this.idSexo = idSexo;
        return this;
    }

    public PrimaReferencialRolClientDTO setEdadPermanencia(Integer edadPermanencia) {
        this.edadPermanencia = edadPermanencia;
        return this;
    }

    public PrimaReferencialRolClientDTO setPeridoCobertura(Integer peridoCobertura) {
        this.peridoCobertura = peridoCobertura;
        return this;
    }

    public PrimaReferencialRolClientDTO setIdFumador(Integer idFumador) {
        this.idFumador = idFumador;
        return this;
    }
}
