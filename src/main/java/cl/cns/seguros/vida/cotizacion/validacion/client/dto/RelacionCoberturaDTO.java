/*
 * Holds four code-and-description pairs (rolSeleccionado, rolNecesario, coberturaSeleccionado,
 * coberturaNecesaria) in a mutable serializable bean, which RelacionCoberturaOutput carries in a
 * list. Every setter returns this, so a whole relation can be built in one chained expression.
 * equals, hashCode and toString use all eight fields in declaration order, so descriptions count
 * toward identity just as the codes do.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

public class RelacionCoberturaDTO implements Serializable {

    /**
     * Each Integer code and its desc* text are stored independently. Nothing in this class keeps a
     * description in step with its code.
     */
    private Integer rolSeleccionado;
    private String descRolSeleccionado;
    private Integer rolNecesario;
    private String descRolNecesario;
    private Integer coberturaSeleccionado;
    private String descCoberturaSeleccionado;
    private Integer coberturaNecesaria;
    private String descCoberturaNecesaria;

    public Integer getRolSeleccionado() {
        return rolSeleccionado;
    }

    public String getDescRolSeleccionado() {
        return descRolSeleccionado;
    }

    public Integer getRolNecesario() {
        return rolNecesario;
    }

    public String getDescRolNecesario() {
        return descRolNecesario;
    }

    public Integer getCoberturaSeleccionado() {
        return coberturaSeleccionado;
    }

    public String getDescCoberturaSeleccionado() {
        return descCoberturaSeleccionado;
    }

    public Integer getCoberturaNecesaria() {
        return coberturaNecesaria;
    }

    public String getDescCoberturaNecesaria() {
        return descCoberturaNecesaria;
    }

    /**
     * Returns the same object, not a copy, so calls chain: new
     * RelacionCoberturaDTO().setRolSeleccionado(1).setRolNecesario(2) sets both fields on one
     * instance.
     */
    public RelacionCoberturaDTO setRolSeleccionado(final Integer rolSeleccionado) {
        this.rolSeleccionado = rolSeleccionado;
        return this;
    }

    public RelacionCoberturaDTO setDescRolSeleccionado(final String descRolSeleccionado) {
        this.descRolSeleccionado = descRolSeleccionado;
        return this;
    }

    public RelacionCoberturaDTO setRolNecesario(final Integer rolNecesario) {
        this.rolNecesario = rolNecesario;
        return this;
    }

    public RelacionCoberturaDTO setDescRolNecesario(final String descRolNecesario) {
        this.descRolNecesario = descRolNecesario;
        return this;
    }

    public RelacionCoberturaDTO setCoberturaSeleccionado(final Integer coberturaSeleccionado) {
        this.coberturaSeleccionado = coberturaSeleccionado;
        return this;
    }

    public RelacionCoberturaDTO setDescCoberturaSeleccionado(final String descCoberturaSeleccionado) {
        this.descCoberturaSeleccionado = descCoberturaSeleccionado;
        return this;
    }

    public RelacionCoberturaDTO setCoberturaNecesaria(final Integer coberturaNecesaria) {
        this.coberturaNecesaria = coberturaNecesaria;
        return this;
    }

    public RelacionCoberturaDTO setDescCoberturaNecesaria(final String descCoberturaNecesaria) {
        this.descCoberturaNecesaria = descCoberturaNecesaria;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelacionCoberturaDTO)) {
            return false;
        }
        final RelacionCoberturaDTO other = (RelacionCoberturaDTO) o;
        // The reverse canEqual check keeps equality symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$rolSeleccionado = this.getRolSeleccionado();
        final Object other$rolSeleccionado = other.getRolSeleccionado();
        if (this$rolSeleccionado == null ? other$rolSeleccionado != null : !this$rolSeleccionado.equals(other$rolSeleccionado)) {
            return false;
        }
        final Object this$descRolSeleccionado = this.getDescRolSeleccionado();
        final Object other$descRolSeleccionado = other.getDescRolSeleccionado();
        // Two null descriptions match, but a null against an empty string does not.
        if (this$descRolSeleccionado == null ? other$descRolSeleccionado != null : !this$descRolSeleccionado.equals(other$descRolSeleccionado)) {
            return false;
        }
        final Object this$rolNecesario = this.getRolNecesario();
        final Object other$rolNecesario = other.getRolNecesario();
        if (this$rolNecesario == null ? other$rolNecesario != null : !this$rolNecesario.equals(other$rolNecesario)) {
            return false;
        }
        final Object this$descRolNecesario = this.getDescRolNecesario();
        final Object other$descRolNecesario = other.getDescRolNecesario();
        if (this$descRolNecesario == null ? other$descRolNecesario != null : !this$descRolNecesario.equals(other$descRolNecesario)) {
            return false;
        }
        final Object this$coberturaSeleccionado = this.getCoberturaSeleccionado();
        final Object other$coberturaSeleccionado = other.getCoberturaSeleccionado();
        if (this$coberturaSeleccionado == null ? other$coberturaSeleccionado != null : !this$coberturaSeleccionado.equals(other$coberturaSeleccionado)) {
            return false;
        }
        final Object this$descCoberturaSeleccionado = this.getDescCoberturaSeleccionado();
        final Object other$descCoberturaSeleccionado = other.getDescCoberturaSeleccionado();
        if (this$descCoberturaSeleccionado == null ? other$descCoberturaSeleccionado != null : !this$descCoberturaSeleccionado.equals(other$descCoberturaSeleccionado)) {
            return false;
        }
        final Object this$coberturaNecesaria = this.getCoberturaNecesaria();
        final Object other$coberturaNecesaria = other.getCoberturaNecesaria();
        if (this$coberturaNecesaria == null ? other$coberturaNecesaria != null : !this$coberturaNecesaria.equals(other$coberturaNecesaria)) {
            return false;
        }
        final Object this$descCoberturaNecesaria = this.getDescCoberturaNecesaria();
        final Object other$descCoberturaNecesaria = other.getDescCoberturaNecesaria();
        if (this$descCoberturaNecesaria == null ? other$descCoberturaNecesaria != null : !this$descCoberturaNecesaria.equals(other$descCoberturaNecesaria)) {
            return false;
        }
        return true;
    }

    /**
     * Protected so subclasses can restrict which objects they accept as equal. equals invokes it
     * on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RelacionCoberturaDTO;
    }

    @Override
    public int hashCode() {
        // Eight folds of result*59 + fieldHash, with 43 for null. Integer codes add their own
        // value and Strings add String.hashCode. With only rolSeleccionado = 3 set: 1*59+3 = 62,
        // then 62*59+43 = 3701, and so on through the remaining six fields. The int arithmetic
        // wraps on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $rolSeleccionado = this.getRolSeleccionado();
        result = result * PRIME + ($rolSeleccionado == null ? 43 : $rolSeleccionado.hashCode());
        final Object $descRolSeleccionado = this.getDescRolSeleccionado();
        result = result * PRIME + ($descRolSeleccionado == null ? 43 : $descRolSeleccionado.hashCode());
        final Object $rolNecesario = this.getRolNecesario();
        result = result * PRIME + ($rolNecesario == null ? 43 : $rolNecesario.hashCode());
        final Object $descRolNecesario = this.getDescRolNecesario();
        result = result * PRIME + ($descRolNecesario == null ? 43 : $descRolNecesario.hashCode());
        final Object $coberturaSeleccionado = this.getCoberturaSeleccionado();
        result = result * PRIME + ($coberturaSeleccionado == null ? 43 : $coberturaSeleccionado.hashCode());
        final Object $descCoberturaSeleccionado = this.getDescCoberturaSeleccionado();
        result = result * PRIME + ($descCoberturaSeleccionado == null ? 43 : $descCoberturaSeleccionado.hashCode());
        final Object $coberturaNecesaria = this.getCoberturaNecesaria();
        result = result * PRIME + ($coberturaNecesaria == null ? 43 : $coberturaNecesaria.hashCode());
        final Object $descCoberturaNecesaria = this.getDescCoberturaNecesaria();
        result = result * PRIME + ($descCoberturaNecesaria == null ? 43 : $descCoberturaNecesaria.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, with null shown as the text null.
        return "RelacionCoberturaDTO(rolSeleccionado=" + this.getRolSeleccionado() + ", descRolSeleccionado=" + this.getDescRolSeleccionado() + ", rolNecesario=" + this.getRolNecesario() + ", descRolNecesario=" + this.getDescRolNecesario() + ", coberturaSeleccionado=" + this.getCoberturaSeleccionado() + ", descCoberturaSeleccionado=" + this.getDescCoberturaSeleccionado() + ", coberturaNecesaria=" + this.getCoberturaNecesaria() + ", descCoberturaNecesaria=" + this.getDescCoberturaNecesaria() + ")";
    }
}
