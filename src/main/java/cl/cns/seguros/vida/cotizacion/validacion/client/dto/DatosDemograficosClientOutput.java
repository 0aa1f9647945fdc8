/*
 * Bundles five lists into one serializable object: regiones of RegionDTO entries and four of
 * ListadoDTO entries. Each list is reached only through its getter and setter. equals, hashCode
 * and toString each read all five fields in the same order. The setters keep the caller's list
 * reference, so the object's equality and hash follow later edits to those lists.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class DatosDemograficosClientOutput implements Serializable {
  /**
   * All five fields start null and are only ever changed by their setters.
   */
  private List<RegionDTO> regiones;
  private List<ListadoDTO> tiposDireccion;
  private List<ListadoDTO> tiposVivienda;
  private List<ListadoDTO> complementosVivienda;
  private List<ListadoDTO> codigosArea;

  /**
   * Leaves every list null until a setter is called.
   */
  public DatosDemograficosClientOutput() {
  }

  public List<RegionDTO> getRegiones() {
    return this.regiones;
  }

  public List<ListadoDTO> getTiposDireccion() {
    return this.tiposDireccion;
  }

  public List<ListadoDTO> getTiposVivienda() {
    return this.tiposVivienda;
  }

  public List<ListadoDTO> getComplementosVivienda() {
    return this.complementosVivienda;
  }

  public List<ListadoDTO> getCodigosArea() {
    return this.codigosArea;
  }

  /**
   * Stores the reference as given, null included; no copy is made.
   */
  public void setRegiones(final List<RegionDTO> regiones) {
    this.regiones = regiones;
  }

  public void setTiposDireccion(final List<ListadoDTO> tiposDireccion) {
    this.tiposDireccion = tiposDireccion;
  }

  public void setTiposVivienda(final List<ListadoDTO> tiposVivienda) {
    this.tiposVivienda = tiposVivienda;
  }

  public void setComplementosVivienda(final List<ListadoDTO> complementosVivienda) {
    this.complementosVivienda = complementosVivienda;
  }

  public void setCodigosArea(final List<ListadoDTO> codigosArea) {
    this.codigosArea = codigosArea;
  }

  /**
   * Returns false at the first field that differs, in declaration order; null and objects of
   * another type are rejected by the instanceof test.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DatosDemograficosClientOutput)) {
      return false;
    }
    final DatosDemograficosClientOutput other = (DatosDemograficosClientOutput) o;
    // Asking the other side's canEqual keeps equals symmetric when a subclass narrows it to its
    // own type.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$regiones = getRegiones();
    final Object other$regiones = other.getRegiones();
    // Null equals only null; otherwise List.equals compares entries index by index, and for
    // regiones each pair is judged by RegionDTO's equals.
    if (this$regiones == null ? other$regiones != null : !this$regiones.equals(other$regiones)) {
      return false;
    }
    final Object this$tiposDireccion = getTiposDireccion();
    final Object other$tiposDireccion = other.getTiposDireccion();
    if (this$tiposDireccion == null ? other$tiposDireccion != null
        : !this$tiposDireccion.equals(other$tiposDireccion)) {
      return false;
    }
    final Object this$tiposVivienda = getTiposVivienda();
    final Object other$tiposVivienda = other.getTiposVivienda();
    if (this$tiposVivienda == null ? other$tiposVivienda != null
        : !this$tiposVivienda.equals(other$tiposVivienda)) {
      return false;
    }
    final Object this$complementosVivienda = getComplementosVivienda();
    final Object other$complementosVivienda = other.getComplementosVivienda();
    if (this$complementosVivienda == null ? other$complementosVivienda != null
        : !this$complementosVivienda.equals(other$complementosVivienda)) {
      return false;
    }
    final Object this$codigosArea = getCodigosArea();
    final Object other$codigosArea = other.getCodigosArea();
    if (this$codigosArea == null ? other$codigosArea != null
        : !this$codigosArea.equals(other$codigosArea)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof DatosDemograficosClientOutput;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    // Each field adds its hash, or 43 for null, after multiplying by 59. All five null gives
    // 1244954382, which fits under Integer.MAX_VALUE, so no wrap occurs here. With tiposDireccion
    // set to an empty list, which hashes to 1, the steps are 102, 6019, 355164, 20954719 and
    // 1236328464, so null and empty differ.
    int result = 1;
    final Object $regiones = getRegiones();
    result = result * PRIME + ($regiones == null ? 43 : $regiones.hashCode());
    final Object $tiposDireccion = getTiposDireccion();
    result = result * PRIME + ($tiposDireccion == null ? 43 : $tiposDireccion.hashCode());
    final Object $tiposVivienda = getTiposVivienda();
    result = result * PRIME + ($tiposVivienda == null ? 43 : $tiposVivienda.hashCode());
    final Object $complementosVivienda = getComplementosVivienda();
    result = result * PRIME + ($complementosVivienda == null ? 43 : $complementosVivienda.hashCode());
    final Object $codigosArea = getCodigosArea();
    result = result * PRIME + ($codigosArea == null ? 43 : $codigosArea.hashCode());
    return result;
  }

  /**
   * Null fields appear as the text null; each set list adds its own toString output.
   */
  @Override
  public String toString() {
    return "DatosDemograficosClientOutput(regiones=" + getRegiones() + ", tiposDireccion=" + getTiposDireccion()
        + ", tiposVivienda=" + getTiposVivienda() + ", complementosVivienda=" + getComplementosVivienda()
        + ", codigosArea=" + getCodigosArea() + ")";
  }
}
