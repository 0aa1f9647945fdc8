/*
 * Registers extra Jackson modules as beans, which Spring Boot's auto-configured ObjectMapper picks
 * up and applies to every request and response body.
 */
package cl.cns.seguros.vida.cotizacion.validacion.config;

import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.zalando.problem.jackson.ProblemModule;
import org.zalando.problem.violations.ConstraintViolationProblemModule;

/**
 * Jackson modules: problem+json errors and org.json values (SusPersonaValidaReglasDTO.respuestaDPS).
 */
@Configuration
public class JacksonConfiguration {

    /**
     * Serializes the Problem objects that ExceptionTranslator produces as problem+json bodies.
     */
    @Bean
    public ProblemModule problemModule() {
        return new ProblemModule();
    }

    /**
     * Adds the list of violations to constraint-violation problems, so bean-validation failures
     * report each offending field.
     */
    @Bean
    public ConstraintViolationProblemModule constraintViolationProblemModule() {
        return new ConstraintViolationProblemModule();
    }

    @Bean
    public JsonOrgModule jsonOrgModule() {
        return new JsonOrgModule();
    }
}
