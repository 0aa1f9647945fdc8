/*
 * Serializable Lombok holder of three boolean flags; being primitives, they read false until set.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class ValidarOncoRpmClientOut implements Serializable {
	private boolean coberturaOnco;
	private boolean coberturaRPM;
	private boolean tieneCoberturas;
}
