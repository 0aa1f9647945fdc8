/*
 * Starts the Spring Boot service with Feign clients, caching and the binding of
 * ApplicationProperties switched on. Components are found by scanning from this package downward.
 */
package cl.cns.seguros.vida.cotizacion.validacion;

import cl.cns.seguros.vida.cotizacion.validacion.config.ApplicationProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
@EnableCaching
@EnableConfigurationProperties(ApplicationProperties.class)
public class ValidacionApp {

    public static void main(String[] args) {
        SpringApplication.run(ValidacionApp.class, args);
    }
}
