package cl.cns.seguros.vida.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in de lo que no se puede tener aquí: los diez servicios que llama cotizacion-validacion
 * (bajo /&lt;servicio&gt;/...) y el servidor de inicio de sesión OAuth2 (/oauth2/token, /oauth2/jwks).
 */
@SpringBootApplication
public class StubsApp {

    public static void main(String[] args) {
        SpringApplication.run(StubsApp.class, args);
    }
}
