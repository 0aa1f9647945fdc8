/*
 * Meta-annotation that declares a Feign client and forwards name, url and configuration to
 * @FeignClient through @AliasFor, so interfaces marked with it are registered like ordinary Feign
 * clients.
 */
package cl.cns.seguros.vida.cotizacion.validacion.client;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.core.annotation.AliasFor;

/**
 * A FeignClient whose requests carry the caller's bearer token (OAuth2InterceptedFeignConfiguration).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@FeignClient
public @interface AuthorizedFeignClient {

	@AliasFor(annotation = FeignClient.class, attribute = "name")
	String name() default "";

	@AliasFor(annotation = FeignClient.class, attribute = "url")
	String url() default "";

	/**
	 * Giving an explicit configuration replaces this default array rather than adding to it, so a
	 * client that sets one loses the default class unless it lists that class too.
	 */
	@AliasFor(annotation = FeignClient.class, attribute = "configuration")
	Class<?>[] configuration() default OAuth2InterceptedFeignConfiguration.class;
}
