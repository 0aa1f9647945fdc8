/*
 * Bundles five lists of ListadoDTO entries and diasCobro, a list of Integer values, into one
 * serializable object with plain getters and setters. equals, hashCode and toString each read all
 * six fields in the same order through the getters, so they stay consistent with one another.
 * Setters store the caller's list reference and getters return it, so later changes to those lists
 * change this object's equality and hash.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;
import java.util.List;

public class DatosMandatoClientOutput implements Serializable {
  private List<ListadoDTO> bancosPAT;
  private List<ListadoDTO> viasPago;
  private List<ListadoDTO> tiposCuenta;
  private List<ListadoDTO> tiposTarjeta;
  private List<ListadoDTO> bancosPAC;
  /**
   * Boxed Integer values compared with Integer.equals, so two lists holding 5 and 20 are equal
   * even when the Integer objects are distinct; the list may hold null elements.
   */
  private List<Integer> diasCobro;

  /**
   * Leaves all six lists null; callers fill them through the setters.
   */
  public DatosMandatoClientOutput() {
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<ListadoDTO> getBancosPAT() {
    return this.bancosPAT;
  }

  public List<ListadoDTO> getViasPago() {
    return this.viasPago;
  }

  public List<ListadoDTO> getTiposCuenta() {
    return this.tiposCuenta;
  }

  public List<ListadoDTO> getTiposTarjeta() {
    return this.tiposTarjeta;
  }

  public List<ListadoDTO> getBancosPAC() {
    return this.bancosPAC;
  }

  public List<Integer> getDiasCobro() {
    return this.diasCobro;
  }

  /**
   * Stores the reference as given, null included.
   */
  public void setBancosPAT(final List<ListadoDTO> bancosPAT) {
    this.bancosPAT = bancosPAT;
  }

  public void setViasPago(final List<ListadoDTO> viasPago) {
    this.viasPago = viasPago;
  }

  public void setTiposCuenta(final List<ListadoDTO> tiposCuenta) {
    this.tiposCuenta = tiposCuenta;
  }

  public void setTiposTarjeta(final List<ListadoDTO> tiposTarjeta) {
    this.tiposTarjeta = tiposTarjeta;
  }

  public void setBancosPAC(final List<ListadoDTO> bancosPAC) {
    this.bancosPAC = bancosPAC;
  }

  public void setDiasCobro(final List<Integer> diasCobro) {
    this.diasCobro = diasCobro;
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
    if (!(o instanceof DatosMandatoClientOutput)) {
      return false;
    }
    final DatosMandatoClientOutput other = (DatosMandatoClientOutput) o;
    // The other side's canEqual is asked so a subclass that narrows equality to its own type
    // cannot be equal to this one in only one direction.
    if (!other.canEqual(this)) {
      return false;
    }
    final Object this$bancosPAT = getBancosPAT();
    final Object other$bancosPAT = other.getBancosPAT();
    if (this$bancosPAT == null ? other$bancosPAT != null : !this$bancosPAT.equals(other$bancosPAT)) {
      return false;
    }
    final Object this$viasPago = getViasPago();
    final Object other$viasPago = other.getViasPago();
    if (this$viasPago == null ? other$viasPago != null : !this$viasPago.equals(other$viasPago)) {
      return false;
    }
    final Object this$tiposCuenta = getTiposCuenta();
    final Object other$tiposCuenta = other.getTiposCuenta();
    if (this$tiposCuenta == null ? other$tiposCuenta != null : !this$tiposCuenta.equals(other$tiposCuenta)) {
      return false;
    }
    final Object this$tiposTarjeta = getTiposTarjeta();
    final Object other$tiposTarjeta = other.getTiposTarjeta();
    if (this$tiposTarjeta == null ? other$tiposTarjeta != null
        : !this$tiposTarjeta.equals(other$tiposTarjeta)) {
      return false;
    }
    final Object this$bancosPAC = getBancosPAC();
    final Object other$bancosPAC = other.getBancosPAC();
    if (this$bancosPAC == null ? other$bancosPAC != null : !this$bancosPAC.equals(other$bancosPAC)) {
      return false;
    }
    final Object this$diasCobro = getDiasCobro();
    final Object other$diasCobro = other.getDiasCobro();
    // List.equals compares by index, so [5, 20] and [20, 5] count as different.
    if (this$diasCobro == null ? other$diasCobro != null : !this$diasCobro.equals(other$diasCobro)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof DatosMandatoClientOutput;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $bancosPAT = getBancosPAT();
    result = result * PRIME + ($bancosPAT == null ? 43 : $bancosPAT.hashCode());
    final Object $viasPago = getViasPago();
    result = result * PRIME + ($viasPago == null ? 43 : $viasPago.hashCode());
    final Object $tiposCuenta = getTiposCuenta();
    result = result * PRIME + ($tiposCuenta == null ? 43 : $tiposCuenta.hashCode());
    final Object $tiposTarjeta = getTiposTarjeta();
    result = result * PRIME + ($tiposTarjeta == null ? 43 : $tiposTarjeta.hashCode());
    final Object $bancosPAC = getBancosPAC();
    result = result * PRIME + ($bancosPAC == null ? 43 : $bancosPAC.hashCode());
    final Object $diasCobro = getDiasCobro();
    // List.hashCode starts at 1 and folds 31 times the running value plus each element's hash, and
    // Integer hashes to its value: [5, 20] gives 36 then 1136, while [20, 5] gives 51 then 1586.
    // An empty list gives 1, unlike the 43 used for null.
    result = result * PRIME + ($diasCobro == null ? 43 : $diasCobro.hashCode());
    return result;
  }

  /**
   * Concatenation prints null fields as null and each list through its own toString, so diasCobro
   * shows its numbers directly.
   */
  @Override
  public String toString() {
    return "DatosMandatoClientOutput(bancosPAT=" + getBancosPAT() + ", viasPago=" + getViasPago()
        + ", tiposCuenta=" + getTiposCuenta() + ", tiposTarjeta=" + getTiposTarjeta() + ", bancosPAC="
        + getBancosPAC() + ", diasCobro=" + getDiasCobro() + ")";
  }
}
