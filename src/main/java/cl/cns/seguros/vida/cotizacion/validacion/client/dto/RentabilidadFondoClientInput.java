/*
 * Gathers three Integer codes (codigoRamo, codigoProducto, codigoModulo), a cantidadFondos count
 * and a list of PorcentajeParticipacionClientDTO entries into a mutable serializable bean with
 * chained setters. No value is checked. cantidadFondos is never compared with the list size, and
 * either one may be null while the other is set. equals, hashCode and toString use all five fields
 * in declaration order.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class RentabilidadFondoClientInput implements Serializable {

    private Integer codigoRamo;
    private Integer codigoProducto;
    private Integer codigoModulo;
    /**
     * An independent Integer. A caller that needs it to equal porcentajesdeParticipacion.size()
     * has to set both values itself.
     */
    private Integer cantidadFondos;
    /**
     * The field name keeps its lowercase "de", and the accessors getPorcentajesdeParticipacion and
     * setPorcentajesdeParticipacion match that spelling. Renaming one without the other changes
     * the bean property name.
     */
    private List<PorcentajeParticipacionClientDTO> porcentajesdeParticipacion;

    public Integer getCodigoRamo() {
        return codigoRamo;
    }

    public Integer getCodigoProducto() {
        return codigoProducto;
    }

    public Integer getCodigoModulo() {
        return codigoModulo;
    }

    public Integer getCantidadFondos() {
        return cantidadFondos;
    }

    public List<PorcentajeParticipacionClientDTO> getPorcentajesdeParticipacion() {
        return porcentajesdeParticipacion;
    }

    /**
     * Each setter returns this, so an input can be built as new
     * RentabilidadFondoClientInput().setCodigoRamo(1).setCodigoProducto(2).setCantidadFondos(2) on
     * a single instance.
     */
    public RentabilidadFondoClientInput setCodigoRamo(final Integer codigoRamo) {
        this.codigoRamo = codigoRamo;
        return this;
    }

    public RentabilidadFondoClientInput setCodigoProducto(final Integer codigoProducto) {
        this.codigoProducto = codigoProducto;
        return this;
    }

    public RentabilidadFondoClientInput setCodigoModulo(final Integer codigoModulo) {
        this.codigoModulo = codigoModulo;
        return this;
    }

    public RentabilidadFondoClientInput setCantidadFondos(final Integer cantidadFondos) {
        this.cantidadFondos = cantidadFondos;
        return this;
    }

    /**
     * Stores the given list reference without copying it. Later edits to that list change this
     * object's equals, hashCode and toString.
     */
    public RentabilidadFondoClientInput setPorcentajesdeParticipacion(final List<PorcentajeParticipacionClientDTO> porcentajesdeParticipacion) {
        this.porcentajesdeParticipacion = porcentajesdeParticipacion;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RentabilidadFondoClientInput)) {
            return false;
        }
        final RentabilidadFondoClientInput other = (RentabilidadFondoClientInput) o;
        // The reverse canEqual call keeps equality symmetric if a subclass overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$codigoRamo = this.getCodigoRamo();
        final Object other$codigoRamo = other.getCodigoRamo();
        if (this$codigoRamo == null ? other$codigoRamo != null : !this$codigoRamo.equals(other$codigoRamo)) {
            return false;
        }
        final Object this$codigoProducto = this.getCodigoProducto();
        final Object other$codigoProducto = other.getCodigoProducto();
        if (this$codigoProducto == null ? other$codigoProducto != null : !this$codigoProducto.equals(other$codigoProducto)) {
            return false;
        }
        final Object this$codigoModulo = this.getCodigoModulo();
        final Object other$codigoModulo = other.getCodigoModulo();
        if (this$codigoModulo == null ? other$codigoModulo != null : !this$codigoModulo.equals(other$codigoModulo)) {
            return false;
        }
        final Object this$cantidadFondos = this.getCantidadFondos();
        final Object other$cantidadFondos = other.getCantidadFondos();
        if (this$cantidadFondos == null ? other$cantidadFondos != null : !this$cantidadFondos.equals(other$cantidadFondos)) {
            return false;
        }
        final Object this$porcentajesdeParticipacion = this.getPorcentajesdeParticipacion();
        final Object other$porcentajesdeParticipacion = other.getPorcentajesdeParticipacion();
        // List equality is order-sensitive, so the same participation entries in a different order
        // make two inputs unequal.
        if (this$porcentajesdeParticipacion == null ? other$porcentajesdeParticipacion != null : !this$porcentajesdeParticipacion.equals(other$porcentajesdeParticipacion)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RentabilidadFondoClientInput;
    }

    @Override
    public int hashCode() {
        // Worked example with codigoRamo 1, codigoProducto 2 and the rest null: 1*59+1 = 60, then
        // 60*59+2 = 3542, then 3542*59+43 = 209021, followed by two more folds of 43. Int overflow
        // wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $codigoRamo = this.getCodigoRamo();
        result = result * PRIME + ($codigoRamo == null ? 43 : $codigoRamo.hashCode());
        final Object $codigoProducto = this.getCodigoProducto();
        result = result * PRIME + ($codigoProducto == null ? 43 : $codigoProducto.hashCode());
        final Object $codigoModulo = this.getCodigoModulo();
        result = result * PRIME + ($codigoModulo == null ? 43 : $codigoModulo.hashCode());
        final Object $cantidadFondos = this.getCantidadFondos();
        result = result * PRIME + ($cantidadFondos == null ? 43 : $cantidadFondos.hashCode());
        final Object $porcentajesdeParticipacion = this.getPorcentajesdeParticipacion();
        result = result * PRIME + ($porcentajesdeParticipacion == null ? 43 : $porcentajesdeParticipacion.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with null shown as the text null and the list
        // rendered through its own toString.
        return "RentabilidadFondoClientInput(codigoRamo=" + this.getCodigoRamo() + ", codigoProducto=" + this.getCodigoProducto() + ", codigoModulo=" + this.getCodigoModulo() + ", cantidadFondos=" + this.getCantidadFondos() + ", porcentajesdeParticipacion=" + this.getPorcentajesdeParticipacion() + ")";
    }
}
