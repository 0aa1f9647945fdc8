/*
 * Shared numeric codes and string keys for payment methods, products, participant roles, gender,
 * address type, coverages, payment frequency, product categories and product attributes. Every
 * member is public static final. The int and String members are compile-time constants, which the
 * compiler copies into each class that uses them, so changing one means recompiling those classes.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

public class Constante {
	
	public static final int CODIGO_PAC = 1;
	public static final int CODIGO_PAT = 2;
	public static final int CODIGO_DESCUENTO_PLANILLA = 3;
	
	
	public static final int CODIGO_VIDA_FUTURA = 801;
	public static final int CODIGO_VIDA_FUTURA_DIGITAL = 1801;
	
	public static final int ROL_ASEGURADO = 2; 
	public static final int ROL_CONTRATANTE = 1;
	public static final int TIPO_DURACION_ANIOS = 2;
	public static final int TIPO_DURACION_EDAD_ALCANZADA = 1;

    public static final int ROL_CONVIVIENTE = 28;
	public static final int ROL_CONYUGE = 23;
    public static final int ROL_PADRE = 21;
    public static final int ROL_HIJO = 22;
    
    /**
     * Masculine is 2 and feminine is 1, not the other way round.
     */
    public static final int GENERO_MASCULINO = 2;
    public static final int GENERO_FEMENINO = 1;
	
	public static final int TIPO_DIRECCION_PARTICULAR = 2;
	
	public static final int MAX_BENEFICIARIOS = 20;
	public static final int MAX_FAMILIARES = 10;
	
	/**
	 * Value 6 matches CapitalFallecimientoService.CODIGO_COBERTURA_FALLECIMIENTO, which is
	 * declared on its own, so a change here is not seen there.
	 */
	public static final int FUTURA_COBERTURA_FALLECIMIENTO = 6;
	public static final int FLEX_COBERTURA_FALLECIMIENTO = 900;
	public static final int COBERTURA_INVALIDEZ = 903;
	public static final int COBERTURA_FALLECIMIENTO_CONYUGE = 914;
	public static final int COBERTURA_INVALIDEZ_CONYUGE = 915;
	
	public static final int MEDIO_PAGO_ONECLICK_DEBITO = 9;
	public static final int MEDIO_PAGO_ONECLICK_CREDITO = 10;
	public static final int FRECUENCIA_PAGO_UNICO = 6;
	
	/**
	 * Category values and attribute names are exact strings, so a String.equals comparison against
	 * them is case-sensitive.
	 */
	public static final String  VALOR_CATEGORIA_APV = "APV";
	public static final String  VALOR_CATEGORIA_VIDA_TRADICIONAL = "VIDATRADICIONAL";
	public static final String  VALOR_CATEGORIA_SALUD = "SALUD";
	public static final String  VALOR_CATEGORIA_VIDA_AHORRO = "VIDAAHORRO";
	
	public static final String ATRIBUTO_CATEGORIA = "categoria";
	public static final String ATRIBUTO_COPIA = "copia";
	public static final String ATRIBUTO_DIGITAL = "digital";
	public static final String ATRIBUTO_FUMADOR = "fumador";
	public static final String ATRIBUTO_TASA_GARANTIZADA = "tasaGarantizada";
    public static final String ATRIBUTO_PRIME = "prime";
    public static final String ATRIBUTO_PERFIL_INVERSIONISTA = "perfilInversionista";
	public static final String ATRIBUTO_VALIDA_EDAD = "validaEdad";
	
	/**
	 * Unlike the int members, these are boxed Integer values and not compile-time constants, so
	 * they cannot be used as switch case labels.
	 */
	public static final Integer FALSE_VALOR = 0;
	public static final Integer TRUE_VALOR = 1; 
}
