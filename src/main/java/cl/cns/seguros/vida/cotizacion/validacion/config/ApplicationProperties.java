/*
 * When bound, reads settings under the application prefix and fails on any key without a matching
 * property.
 */
package cl.cns.seguros.vida.cotizacion.validacion.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "application", ignoreUnknownFields = false)
public class ApplicationProperties {

}
