package cl.cns.seguros.vida.cotizacion.validacion.util;

/**
 * Validación de rut chileno con formato "digitos-DV".
 */
public final class RutFormat {

    private RutFormat() {
    }

    /**
     * True when the rut is digits, a hyphen and the modulo 11 check digit (k or K for 10). Null,
     * dots or any other shape give false.
     */
    public static boolean validarRut(String rut) {
        if (rut == null || !rut.trim().matches("^[0-9]{1,9}-[0-9kK]$")) {
            return false;
        }
        String[] partes = rut.trim().toUpperCase().split("-");
        int suma = 0;
        int factor = 2;
        for (int i = partes[0].length() - 1; i >= 0; i--) {
            suma += Character.getNumericValue(partes[0].charAt(i)) * factor;
            factor = factor == 7 ? 2 : factor + 1;
        }
        int resto = 11 - (suma % 11);
        char digito = resto == 11 ? '0' : resto == 10 ? 'K' : (char) ('0' + resto);
        return partes[1].charAt(0) == digito;
    }
}
