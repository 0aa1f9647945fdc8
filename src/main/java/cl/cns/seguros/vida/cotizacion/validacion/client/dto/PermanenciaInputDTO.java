/*
 * Serializable holder for the five Long identifiers ramo, producto, modulo, cobertura and rol.
 * These are the same first five fields that Permanencia declares, without its dates or edadMaxima
 * values. Equality, hashing and toString use exactly these five fields, each nullable, so two
 * inputs with the same values are equal and hash alike whatever their instance.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

public class PermanenciaInputDTO
implements Serializable
{
    /**
     * With an explicit value, the serialization stream version stays 1 rather than being computed
     * from the class shape, so compatibility across changes depends only on the field changes
     * themselves.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Setters store values without checks, so any field may be null when equals, hashCode or
     * toString run, and all three handle that case.
     */
    private Long ramo;
    private Long producto;
    private Long modulo;
    private Long cobertura;
    private Long rol;
    
    public Long getRamo()
    {
        return this.ramo;
    }
    
    public Long getProducto()
    {
        return this.producto;
    }
    
    public Long getModulo()
    {
        return this.modulo;
    }
    
    public Long getCobertura()
    {
        return this.cobertura;
    }
    
    public Long getRol()
    {
        return this.rol;
    }
    
    public void setRamo(final Long ramo)
    {
        this.ramo = ramo;
    }
    
    public void setProducto(final Long producto)
    {
        this.producto = producto;
    }
    
    public void setModulo(final Long modulo)
    {
        this.modulo = modulo;
    }
    
    public void setCobertura(final Long cobertura)
    {
        this.cobertura = cobertura;
    }
    
    public void setRol(final Long rol)
    {
        this.rol = rol;
    }
    
    /**
     * Compares the five fields in declaration order and leaves at the first mismatch. From ramo
     * through cobertura, a labeled block breaks out on a match and otherwise reaches return false,
     * while rol returns the outcome directly.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PermanenciaInputDTO)) {
            return false;
        }
        final PermanenciaInputDTO other = (PermanenciaInputDTO)o;
        // Lets a subclass refuse the comparison through its own canEqual, keeping equals
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$ramo = this.getRamo();
        final Object other$ramo = other.getRamo();
        checkRamo: {
            if (this$ramo == null) {
                if (other$ramo == null) {
                    break checkRamo;
                }
            }
            else if (this$ramo.equals(other$ramo)) {
                break checkRamo;
            }
            return false;
        }
        final Object this$producto = this.getProducto();
        final Object other$producto = other.getProducto();
        checkProducto: {
            if (this$producto == null) {
                if (other$producto == null) {
                    break checkProducto;
                }
            }
            else if (this$producto.equals(other$producto)) {
                break checkProducto;
            }
            return false;
        }
        final Object this$modulo = this.getModulo();
        final Object other$modulo = other.getModulo();
        checkModulo: {
            if (this$modulo == null) {
                if (other$modulo == null) {
                    break checkModulo;
                }
            }
            else if (this$modulo.equals(other$modulo)) {
                break checkModulo;
            }
            return false;
        }
        final Object this$cobertura = this.getCobertura();
        final Object other$cobertura = other.getCobertura();
        checkCobertura: {
            if (this$cobertura == null) {
                if (other$cobertura == null) {
                    break checkCobertura;
                }
            }
            else if (this$cobertura.equals(other$cobertura)) {
                break checkCobertura;
            }
            return false;
        }
        final Object this$rol = this.getRol();
        final Object other$rol = other.getRol();
        // A null rol equals only a null rol; a non-null rol against a null one fails because
        // Long.equals(null) is false.
        if (this$rol == null) {
            if (other$rol == null) {
                return true;
            }
        }
        else if (this$rol.equals(other$rol)) {
            return true;
        }
        return false;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof PermanenciaInputDTO;
    }
    
    @Override
    public int hashCode() {
        // Same scheme as in Permanencia: result = result*59 + field hash, with 43 for null. For
        // example, ramo 1, producto 2 and a null modulo give 59+1 = 60, then 60*59+2 = 3542, then
        // 3542*59+43 = 209021.
        final int PRIME = 59;
        int result = 1;
        final Object $ramo = this.getRamo();
        result = result * PRIME + (($ramo == null) ? 43 : $ramo.hashCode());
        final Object $producto = this.getProducto();
        result = result * PRIME + (($producto == null) ? 43 : $producto.hashCode());
        final Object $modulo = this.getModulo();
        result = result * PRIME + (($modulo == null) ? 43 : $modulo.hashCode());
        final Object $cobertura = this.getCobertura();
        result = result * PRIME + (($cobertura == null) ? 43 : $cobertura.hashCode());
        final Object $rol = this.getRol();
        result = result * PRIME + (($rol == null) ? 43 : $rol.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Null fields appear as the text null in the output.
        return "PermanenciaInputDTO(ramo=" + this.getRamo() + ", producto=" + this.getProducto() + ", modulo=" + this.getModulo() + ", cobertura=" + this.getCobertura() + ", rol=" + this.getRol() + ")";
    }
}
