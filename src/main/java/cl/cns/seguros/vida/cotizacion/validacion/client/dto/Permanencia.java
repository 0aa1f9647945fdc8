/*
 * Mutable, serializable value holder for nine fields: five Long identifiers (ramo, producto,
 * modulo, cobertura, rol), two Dates, and the two Long values edadMaximaH and edadMaximaM.
 * Equality and hashing cover all nine fields in declaration order. Null is treated as a value that
 * matches only null, so two instances filled with the same data are interchangeable as map keys or
 * set members. The first five fields line up with PermanenciaInputDTO, and PermanenciaOutputDTO
 * wraps one instance, so its equality rests on this class's equality.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.Date;

public class Permanencia
implements Serializable
{
    /**
     * The five Long identifiers are compared with Long.equals in equals, and the setters store
     * whatever they receive, including null, with no range check.
     */
    private Long ramo;
    private Long producto;
    private Long modulo;
    private Long cobertura;
    private Long rol;
    /**
     * Both Dates are kept by the reference passed to the setter and returned as is by the getter,
     * so changing one later through that reference also changes this object's equals and hashCode
     * results.
     */
    private Date fechaEfecto;
    private Date fechaNula;
    private Long edadMaximaH;
    private Long edadMaximaM;
    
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
    
    public Date getFechaEfecto()
    {
        return this.fechaEfecto;
    }
    
    public Date getFechaNula()
    {
        return this.fechaNula;
    }
    
    public Long getEdadMaximaH()
    {
        return this.edadMaximaH;
    }
    
    public Long getEdadMaximaM()
    {
        return this.edadMaximaM;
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
    
    public void setFechaEfecto(final Date fechaEfecto)
    {
        this.fechaEfecto = fechaEfecto;
    }
    
    public void setFechaNula(final Date fechaNula)
    {
        this.fechaNula = fechaNula;
    }
    
    public void setEdadMaximaH(final Long edadMaximaH)
    {
        this.edadMaximaH = edadMaximaH;
    }
    
    public void setEdadMaximaM(final Long edadMaximaM)
    {
        this.edadMaximaM = edadMaximaM;
    }
    
    /**
     * Compares field by field and stops at the first mismatch; each labeled block breaks out when
     * both values are null or this value's equals returns true, and otherwise falls through to
     * return false, while the last field, edadMaximaM, returns the outcome directly.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Permanencia)) {
            return false;
        }
        final Permanencia other = (Permanencia)o;
        // Asks the other object whether it accepts this one as well, so a subclass that overrides
        // canEqual to require its own type keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$ramo = this.getRamo();
        final Object other$ramo = other.getRamo();
        checkRamo: {
            // A null here matches only a null on the other side; a non-null value against a null
            // one fails because Long.equals(null) returns false.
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
        checkRol: {
            if (this$rol == null) {
                if (other$rol == null) {
                    break checkRol;
                }
            }
            else if (this$rol.equals(other$rol)) {
                break checkRol;
            }
            return false;
        }
        // Date.equals compares the millisecond instants, so two separate Date objects for the same
        // moment count as equal.
        final Object this$fechaEfecto = this.getFechaEfecto();
        final Object other$fechaEfecto = other.getFechaEfecto();
        checkFechaEfecto: {
            if (this$fechaEfecto == null) {
                if (other$fechaEfecto == null) {
                    break checkFechaEfecto;
                }
            }
            else if (this$fechaEfecto.equals(other$fechaEfecto)) {
                break checkFechaEfecto;
            }
            return false;
        }
        final Object this$fechaNula = this.getFechaNula();
        final Object other$fechaNula = other.getFechaNula();
        checkFechaNula: {
            if (this$fechaNula == null) {
                if (other$fechaNula == null) {
                    break checkFechaNula;
                }
            }
            else if (this$fechaNula.equals(other$fechaNula)) {
                break checkFechaNula;
            }
            return false;
        }
        final Object this$edadMaximaH = this.getEdadMaximaH();
        final Object other$edadMaximaH = other.getEdadMaximaH();
        checkEdadMaximaH: {
            if (this$edadMaximaH == null) {
                if (other$edadMaximaH == null) {
                    break checkEdadMaximaH;
                }
            }
            else if (this$edadMaximaH.equals(other$edadMaximaH)) {
                break checkEdadMaximaH;
            }
            return false;
        }
        final Object this$edadMaximaM = this.getEdadMaximaM();
        final Object other$edadMaximaM = other.getEdadMaximaM();
        if (this$edadMaximaM == null) {
            if (other$edadMaximaM == null) {
                return true;
            }
        }
        else if (this$edadMaximaM.equals(other$edadMaximaM)) {
            return true;
        }
        return false;
    }
    
    /**
     * Overridable hook called on the other object during equals; as written it accepts any
     * Permanencia, including subclass instances that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Permanencia;
    }
    
    @Override
    public int hashCode() {
        // Folds each field into result as result*59 plus the field's hash, with 43 standing for
        // null, over the same fields and order as equals so that equal objects hash alike. With
        // every field null, the first step gives 1*59+43 = 102 and the second gives 6061, and
        // later steps wrap around silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $ramo = this.getRamo();
        // Long.hashCode XORs the high and low 32 bits of the value, so ramo = 7 contributes 7 and
        // this first step gives 1*59+7 = 66.
        result = result * PRIME + (($ramo == null) ? 43 : $ramo.hashCode());
        final Object $producto = this.getProducto();
        result = result * PRIME + (($producto == null) ? 43 : $producto.hashCode());
        final Object $modulo = this.getModulo();
        result = result * PRIME + (($modulo == null) ? 43 : $modulo.hashCode());
        final Object $cobertura = this.getCobertura();
        result = result * PRIME + (($cobertura == null) ? 43 : $cobertura.hashCode());
        final Object $rol = this.getRol();
        result = result * PRIME + (($rol == null) ? 43 : $rol.hashCode());
        final Object $fechaEfecto = this.getFechaEfecto();
        // Date.hashCode is derived from the millisecond time, which keeps it consistent with
        // Date.equals above.
        result = result * PRIME + (($fechaEfecto == null) ? 43 : $fechaEfecto.hashCode());
        final Object $fechaNula = this.getFechaNula();
        result = result * PRIME + (($fechaNula == null) ? 43 : $fechaNula.hashCode());
        final Object $edadMaximaH = this.getEdadMaximaH();
        result = result * PRIME + (($edadMaximaH == null) ? 43 : $edadMaximaH.hashCode());
        final Object $edadMaximaM = this.getEdadMaximaM();
        result = result * PRIME + (($edadMaximaM == null) ? 43 : $edadMaximaM.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Getter results are concatenated directly, so a null field prints as null and the Dates
        // print in Date.toString's format, which uses the JVM's default time zone.
        return "Permanencia(ramo=" + this.getRamo() + ", producto=" + this.getProducto() + ", modulo=" + this.getModulo() + ", cobertura=" + this.getCobertura() + ", rol=" + this.getRol() + ", fechaEfecto=" + this.getFechaEfecto() + ", fechaNula=" + this.getFechaNula() + ", edadMaximaH=" + this.getEdadMaximaH() + ", edadMaximaM=" + this.getEdadMaximaM() + ")";
    }
}
