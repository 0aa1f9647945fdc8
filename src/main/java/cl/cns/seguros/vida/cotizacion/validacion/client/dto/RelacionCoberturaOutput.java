/*
 * Groups a list of RelacionCoberturaDTO entries with a codigoProducto and a codigoRamo in a
 * mutable serializable bean whose setters return this for chaining. The list is stored by
 * reference, and equals and hashCode read all three fields. Changing the list's contents after the
 * object is used as a map key or set element therefore changes its hash.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class RelacionCoberturaOutput implements Serializable {

    /**
     * Null until setRelaciones is called, so readers must handle null as well as an empty list.
     */
    private List<RelacionCoberturaDTO> relaciones;
    private Integer codigoProducto;
    private Integer codigoRamo;

    public List<RelacionCoberturaDTO> getRelaciones() {
        return relaciones;
    }

    public Integer getCodigoProducto() {
        return codigoProducto;
    }

    public Integer getCodigoRamo() {
        return codigoRamo;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller and this object share it.
     */
    public RelacionCoberturaOutput setRelaciones(final List<RelacionCoberturaDTO> relaciones) {
        this.relaciones = relaciones;
        return this;
    }

    public RelacionCoberturaOutput setCodigoProducto(final Integer codigoProducto) {
        this.codigoProducto = codigoProducto;
        return this;
    }

    public RelacionCoberturaOutput setCodigoRamo(final Integer codigoRamo) {
        this.codigoRamo = codigoRamo;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelacionCoberturaOutput)) {
            return false;
        }
        final RelacionCoberturaOutput other = (RelacionCoberturaOutput) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$relaciones = this.getRelaciones();
        final Object other$relaciones = other.getRelaciones();
        // Delegates to the list's equals, which compares the RelacionCoberturaDTO elements in
        // order using their field-by-field equals.
        if (this$relaciones == null ? other$relaciones != null : !this$relaciones.equals(other$relaciones)) {
            return false;
        }
        final Object this$codigoProducto = this.getCodigoProducto();
        final Object other$codigoProducto = other.getCodigoProducto();
        if (this$codigoProducto == null ? other$codigoProducto != null : !this$codigoProducto.equals(other$codigoProducto)) {
            return false;
        }
        final Object this$codigoRamo = this.getCodigoRamo();
        final Object other$codigoRamo = other.getCodigoRamo();
        if (this$codigoRamo == null ? other$codigoRamo != null : !this$codigoRamo.equals(other$codigoRamo)) {
            return false;
        }
        return true;
    }

    /**
     * Protected hook used by equals on the other object, so a subclass can refuse equality with
     * this type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RelacionCoberturaOutput;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $relaciones = this.getRelaciones();
        // relaciones is folded first, so its hash is multiplied by 59 twice more. With all fields
        // null the value goes 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
        result = result * PRIME + ($relaciones == null ? 43 : $relaciones.hashCode());
        final Object $codigoProducto = this.getCodigoProducto();
        result = result * PRIME + ($codigoProducto == null ? 43 : $codigoProducto.hashCode());
        final Object $codigoRamo = this.getCodigoRamo();
        result = result * PRIME + ($codigoRamo == null ? 43 : $codigoRamo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The relaciones part expands through the list's toString into each RelacionCoberturaDTO's
        // text form.
        return "RelacionCoberturaOutput(relaciones=" + this.getRelaciones() + ", codigoProducto=" + this.getCodigoProducto() + ", codigoRamo=" + this.getCodigoRamo() + ")";
    }
}
