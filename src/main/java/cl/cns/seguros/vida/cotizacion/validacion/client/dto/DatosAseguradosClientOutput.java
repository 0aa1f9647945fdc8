/*
 * Bundles eight lists of ListadoDTO entries into one serializable object, with plain getters and
 * setters and value-based equals, hashCode and toString. All three of those methods read the same
 * eight fields, through the getters and in declaration order, so a field added here has to be
 * added to each of them to keep equal objects hashing alike. Nothing is validated or defaulted: a
 * new instance holds eight nulls until a setter runs. Each setter keeps the caller's list
 * reference, so later edits to that list show through the getter and change equality and the hash.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class DatosAseguradosClientOutput implements Serializable {
  /**
   * Each list starts null and stays null unless its setter is called; no method here replaces a
   * null with an empty list.
   */
  private List<ListadoDTO> relacionAsegurado;
  private List<ListadoDTO> generos;
  private List<ListadoDTO> nacionalidades;
  private List<ListadoDTO> estadoCivil;
  private List<ListadoDTO> paises;
  private List<ListadoDTO> profesiones;
  private List<ListadoDTO> actividadesEconomicas;
  private List<ListadoDTO> tiposTrabajador;

  /**
   * Leaves all eight lists null, so every getter returns null until the matching setter is called.
   */
  public DatosAseguradosClientOutput() {
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that adds to or clears it changes this
   * object's state and its hash code.
   */
  public List<ListadoDTO> getRelacionAsegurado() {
    return this.relacionAsegurado;
  }

  public List<ListadoDTO> getGeneros() {
    return this.generos;
  }

  public List<ListadoDTO> getNacionalidades() {
    return this.nacionalidades;
  }

  public List<ListadoDTO> getEstadoCivil() {
    return this.estadoCivil;
  }

  public List<ListadoDTO> getPaises() {
    return this.paises;
  }

  public List<ListadoDTO> getProfesiones() {
    return this.profesiones;
  }

  public List<ListadoDTO> getActividadesEconomicas() {
    return this.actividadesEconomicas;
  }

  public List<ListadoDTO> getTiposTrabajador() {
    return this.tiposTrabajador;
  }

  /**
   * Accepts null or any list as given; the reference is stored directly, so the caller and this
   * object share the same list afterwards.
   */
  public void setRelacionAsegurado(final List<ListadoDTO> relacionAsegurado) {
    this.relacionAsegurado = relacionAsegurado;
  }

  public void setGeneros(final List<ListadoDTO> generos) {
    this.generos = generos;
  }

  public void setNacionalidades(final List<ListadoDTO> nacionalidades) {
    this.nacionalidades = nacionalidades;
  }

  public void setEstadoCivil(final List<ListadoDTO> estadoCivil) {
    this.estadoCivil = estadoCivil;
  }

  public void setPaises(final List<ListadoDTO> paises) {
    this.paises = paises;
  }

  public void setProfesiones(final List<ListadoDTO> profesiones) {
    this.profesiones = profesiones;
  }

  public void setActividadesEconomicas(final List<ListadoDTO> actividadesEconomicas) {
    this.actividadesEconomicas = actividadesEconomicas;
  }

  public void setTiposTrabajador(final List<ListadoDTO> tiposTrabajador) {
    this.tiposTrabajador = tiposTrabajador;
  }

  /**
   * Compares the eight fields in declaration order and returns false at the first mismatch,
   * leaving the rest unchecked; an instance compared with itself returns true without reading any
   * field.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test is false for null, so equals(null) returns false without a separate null
    // check.
    if (!(o instanceof DatosAseguradosClientOutput)) {
      return false;
    }
    final DatosAseguradosClientOutput other = (DatosAseguradosClientOutput) o;
    // Asking the other object's canEqual, and not only this one's, lets a subclass that accepts
    // only its own type refuse equality from both sides, which keeps equals symmetric.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$relacionAsegurado = getRelacionAsegurado();
    final Object other$relacionAsegurado = other.getRelacionAsegurado();
    // Both null counts as equal, one null and one set counts as different, otherwise List.equals
    // decides: same size and equal elements at each index, so the same entries in another order
    // are not equal.
    if (this$relacionAsegurado == null ? other$relacionAsegurado != null
        : !this$relacionAsegurado.equals(other$relacionAsegurado)) {
      return false;
    }
    final Object this$generos = getGeneros();
    final Object other$generos = other.getGeneros();
    if (this$generos == null ? other$generos != null : !this$generos.equals(other$generos)) {
      return false;
    }
    final Object this$nacionalidades = getNacionalidades();
    final Object other$nacionalidades = other.getNacionalidades();
    if (this$nacionalidades == null ? other$nacionalidades != null
        : !this$nacionalidades.equals(other$nacionalidades)) {
      return false;
    }
    final Object this$estadoCivil = getEstadoCivil();
    final Object other$estadoCivil = other.getEstadoCivil();
    if (this$estadoCivil == null ? other$estadoCivil != null : !this$estadoCivil.equals(other$estadoCivil)) {
      return false;
    }
    final Object this$paises = getPaises();
    final Object other$paises = other.getPaises();
    if (this$paises == null ? other$paises != null : !this$paises.equals(other$paises)) {
      return false;
    }
    final Object this$profesiones = getProfesiones();
    final Object other$profesiones = other.getProfesiones();
    if (this$profesiones == null ? other$profesiones != null : !this$profesiones.equals(other$profesiones)) {
      return false;
    }
    final Object this$actividadesEconomicas = getActividadesEconomicas();
    final Object other$actividadesEconomicas = other.getActividadesEconomicas();
    if (this$actividadesEconomicas == null ? other$actividadesEconomicas != null
        : !this$actividadesEconomicas.equals(other$actividadesEconomicas)) {
      return false;
    }
    final Object this$tiposTrabajador = getTiposTrabajador();
    final Object other$tiposTrabajador = other.getTiposTrabajador();
    if (this$tiposTrabajador == null ? other$tiposTrabajador != null
        : !this$tiposTrabajador.equals(other$tiposTrabajador)) {
      return false;
    }
    return true;
  }

  /**
   * Accepts this class and every subclass, which is what equals relies on when it calls this on
   * the other object.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof DatosAseguradosClientOutput;
  }

  /**
   * Reads the fields through the getters, as equals does, so a subclass that overrides a getter
   * changes both methods the same way.
   */
  @Override
  public int hashCode() {
    // Fields are folded in the same order equals checks them: result = result * PRIME + field hash,
    // with 43 standing for null. An empty list hashes to 1, so null and empty give different
    // codes. With eight fields the int overflows and wraps silently, which is harmless because
    // only equal inputs must give equal codes.
    final int PRIME = 59;
    int result = 1;
    final Object $relacionAsegurado = getRelacionAsegurado();
    result = result * PRIME + ($relacionAsegurado == null ? 43 : $relacionAsegurado.hashCode());
    final Object $generos = getGeneros();
    result = result * PRIME + ($generos == null ? 43 : $generos.hashCode());
    final Object $nacionalidades = getNacionalidades();
    result = result * PRIME + ($nacionalidades == null ? 43 : $nacionalidades.hashCode());
    final Object $estadoCivil = getEstadoCivil();
    result = result * PRIME + ($estadoCivil == null ? 43 : $estadoCivil.hashCode());
    final Object $paises = getPaises();
    result = result * PRIME + ($paises == null ? 43 : $paises.hashCode());
    final Object $profesiones = getProfesiones();
    result = result * PRIME + ($profesiones == null ? 43 : $profesiones.hashCode());
    final Object $actividadesEconomicas = getActividadesEconomicas();
    result = result * PRIME + ($actividadesEconomicas == null ? 43 : $actividadesEconomicas.hashCode());
    final Object $tiposTrabajador = getTiposTrabajador();
    result = result * PRIME + ($tiposTrabajador == null ? 43 : $tiposTrabajador.hashCode());
    return result;
  }

  /**
   * String concatenation prints a null field as the text null, and each set list adds its own
   * toString output, so the result grows with the number of entries.
   */
  @Override
  public String toString() {
    return "DatosAseguradosClientOutput(relacionAsegurado=" + getRelacionAsegurado() + ", generos=" + getGeneros()
        + ", nacionalidades=" + getNacionalidades() + ", estadoCivil=" + getEstadoCivil() + ", paises="
        + getPaises() + ", profesiones=" + getProfesiones() + ", actividadesEconomicas="
        + getActividadesEconomicas() + ", tiposTrabajador=" + getTiposTrabajador() + ")";
  }
}
