/*
 * Serializable wrapper around a single Permanencia whose equality, hash and text all delegate to
 * that nested object. Two outputs are equal exactly when both hold null or their Permanencia
 * values are equal under Permanencia.equals.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

public class PermanenciaOutputDTO
implements Serializable
{
    /**
     * Held by reference, so changing the Permanencia after setting it also changes this wrapper's
     * equals and hashCode.
     */
    private Permanencia permanencia;
    
    public Permanencia getPermanencia()
    {
        return this.permanencia;
    }
    
    public void setPermanencia(final Permanencia permanencia)
    {
        this.permanencia = permanencia;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PermanenciaOutputDTO)) {
            return false;
        }
        final PermanenciaOutputDTO other = (PermanenciaOutputDTO)o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$permanencia = this.getPermanencia();
        final Object other$permanencia = other.getPermanencia();
        if (this$permanencia == null) {
            if (other$permanencia == null) {
                return true;
            }
        }
        else if (this$permanencia.equals(other$permanencia)) {
            return true;
        }
        return false;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof PermanenciaOutputDTO;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $permanencia = this.getPermanencia();
        // With no Permanencia the hash is 1*59+43 = 102; otherwise it is 59 plus
        // Permanencia.hashCode, wrapping on int overflow.
        result = result * PRIME + (($permanencia == null) ? 43 : $permanencia.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "PermanenciaOutputDTO(permanencia=" + this.getPermanencia() + ")";
    }
}
