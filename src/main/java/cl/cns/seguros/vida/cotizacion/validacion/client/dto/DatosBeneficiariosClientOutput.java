/*
 * Bundles six lists into one serializable object: five of ListadoDTO entries and regiones of
 * RegionDTO entries, each set and read through plain accessors. equals, hashCode and toString all
 * read the same six fields in the same order, so a field added here must be added to all three to
 * keep equal objects hashing alike. Setters store the given list reference and getters return it,
 * so this object's value follows any later change made to those lists.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class DatosBeneficiariosClientOutput implements Serializable {
  private List<ListadoDTO> periocidadRenta;
  private List<ListadoDTO> beneficiarios;
  private List<ListadoDTO> anioPagoRenta;
  private List<ListadoDTO> inicioPagoRenta;
  private List<RegionDTO> regiones;
  private List<ListadoDTO> generos;

  /**
   * Leaves all six lists null; nothing fills them until the setters are called.
   */
  public DatosBeneficiariosClientOutput() {
  }

  /**
   * Returns the stored list itself, so changes made through the returned list alter this object.
   */
  public List<ListadoDTO> getPeriocidadRenta() {
    return this.periocidadRenta;
  }

  public List<ListadoDTO> getBeneficiarios() {
    return this.beneficiarios;
  }

  public List<ListadoDTO> getAnioPagoRenta() {
    return this.anioPagoRenta;
  }

  public List<ListadoDTO> getInicioPagoRenta() {
    return this.inicioPagoRenta;
  }

  public List<RegionDTO> getRegiones() {
    return this.regiones;
  }

  public List<ListadoDTO> getGeneros() {
    return this.generos;
  }

  /**
   * Stores the reference as given, null included, without copying.
   */
  public void setPeriocidadRenta(final List<ListadoDTO> periocidadRenta) {
    this.periocidadRenta = periocidadRenta;
  }

  public void setBeneficiarios(final List<ListadoDTO> beneficiarios) {
    this.beneficiarios = beneficiarios;
  }

  public void setAnioPagoRenta(final List<ListadoDTO> anioPagoRenta) {
    this.anioPagoRenta = anioPagoRenta;
  }

  public void setInicioPagoRenta(final List<ListadoDTO> inicioPagoRenta) {
    this.inicioPagoRenta = inicioPagoRenta;
  }

  public void setRegiones(final List<RegionDTO> regiones) {
    this.regiones = regiones;
  }

  public void setGeneros(final List<ListadoDTO> generos) {
    this.generos = generos;
  }

  /**
   * Checks the six fields in declaration order and returns false at the first difference;
   * identical references return true at once, and null or another type returns false.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DatosBeneficiariosClientOutput)) {
      return false;
    }
    final DatosBeneficiariosClientOutput other = (DatosBeneficiariosClientOutput) o;
    // The other object's canEqual is asked so that a subclass limiting equality to its own type
    // rejects the comparison from either side.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$periocidadRenta = getPeriocidadRenta();
    final Object other$periocidadRenta = other.getPeriocidadRenta();
    // Null matches only null; otherwise List.equals compares size and then elements index by
    // index, so order counts.
    if (this$periocidadRenta == null ? other$periocidadRenta != null
        : !this$periocidadRenta.equals(other$periocidadRenta)) {
      return false;
    }
    final Object this$beneficiarios = getBeneficiarios();
    final Object other$beneficiarios = other.getBeneficiarios();
    if (this$beneficiarios == null ? other$beneficiarios != null
        : !this$beneficiarios.equals(other$beneficiarios)) {
      return false;
    }
    final Object this$anioPagoRenta = getAnioPagoRenta();
    final Object other$anioPagoRenta = other.getAnioPagoRenta();
    if (this$anioPagoRenta == null ? other$anioPagoRenta != null
        : !this$anioPagoRenta.equals(other$anioPagoRenta)) {
      return false;
    }
    final Object this$inicioPagoRenta = getInicioPagoRenta();
    final Object other$inicioPagoRenta = other.getInicioPagoRenta();
    if (this$inicioPagoRenta == null ? other$inicioPagoRenta != null
        : !this$inicioPagoRenta.equals(other$inicioPagoRenta)) {
      return false;
    }
    final Object this$regiones = getRegiones();
    final Object other$regiones = other.getRegiones();
    // Element comparison is left to RegionDTO's own equals, so whatever that class counts as equal
    // decides this field.
    if (this$regiones == null ? other$regiones != null : !this$regiones.equals(other$regiones)) {
      return false;
    }
    final Object this$generos = getGeneros();
    final Object other$generos = other.getGeneros();
    if (this$generos == null ? other$generos != null : !this$generos.equals(other$generos)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof DatosBeneficiariosClientOutput;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    // Starting from 1, each field multiplies the running value by 59 and adds its hash, or 43 for
    // null. For a fresh instance with all six fields null this gives 102, 6061, 357642, 21100921,
    // 1244954382 and then 73452308581, which wraps in int arithmetic to 437864549.
    int result = 1;
    final Object $periocidadRenta = getPeriocidadRenta();
    result = result * PRIME + ($periocidadRenta == null ? 43 : $periocidadRenta.hashCode());
    final Object $beneficiarios = getBeneficiarios();
    result = result * PRIME + ($beneficiarios == null ? 43 : $beneficiarios.hashCode());
    final Object $anioPagoRenta = getAnioPagoRenta();
    result = result * PRIME + ($anioPagoRenta == null ? 43 : $anioPagoRenta.hashCode());
    final Object $inicioPagoRenta = getInicioPagoRenta();
    result = result * PRIME + ($inicioPagoRenta == null ? 43 : $inicioPagoRenta.hashCode());
    final Object $regiones = getRegiones();
    result = result * PRIME + ($regiones == null ? 43 : $regiones.hashCode());
    final Object $generos = getGeneros();
    result = result * PRIME + ($generos == null ? 43 : $generos.hashCode());
    return result;
  }

  /**
   * A null field prints as null; set lists print through their own toString.
   */
  @Override
  public String toString() {
    return "DatosBeneficiariosClientOutput(periocidadRenta=" + getPeriocidadRenta() + ", beneficiarios="
        + getBeneficiarios() + ", anioPagoRenta=" + getAnioPagoRenta() + ", inicioPagoRenta="
        + getInicioPagoRenta() + ", regiones=" + getRegiones() + ", generos=" + getGeneros() + ")";
  }
}
