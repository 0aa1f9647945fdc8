package cl.cns.seguros.vida.cotizacion.validacion.client;

import cl.cns.seguros.vida.cotizacion.validacion.client.dto.CalculoFactoresClientOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaComparativaOutput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialClientInput;
import cl.cns.seguros.vida.cotizacion.validacion.client.dto.PrimaReferencialOutput;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * Componente cliente para llegar a Calculo.
 *
 */
@Service
public class CalculoFeign {

    @Autowired
    private CalculoFeignClient calculoFeignClient;

    /**
     * Obtiene la prima referencial a traves de feign
     * @param primaReferencialClientInput parametros de entrada para el servicio Feign.
     * @return salida con los dateos del servicio propiamente tal.
     */
    public PrimaReferencialOutput obtenerPrimaReferencial(PrimaReferencialClientInput primaReferencialClientInput) {

        // None of the calls in this class is cached, so each one reaches the calculation service.
        // Only a null body is turned into ServiceClientException here; HTTP errors propagate as
        // Feign raises them.
        PrimaReferencialOutput output = calculoFeignClient.obtenerPrimaReferencial(primaReferencialClientInput);

        if (output == null) { 
            throw new ServiceClientException("El servicio de prima referencial no entregó resultados");
        }

        return output;
    }

    /**
     * Obtiene la prima comparativa a través de feign 
     * @param primaComparativaClientInput parametros de entrada para el servicio Feign.
     * @return salida con los dateos del servicio propiamente tal.
     */
    public PrimaComparativaOutput obtenerPrimaComparativa(PrimaReferencialClientInput primaComparativaClientInput) {

        // Uses the same input type as the reference premium; only the configured endpoint differs.
        PrimaComparativaOutput output = calculoFeignClient.obtenerPrimaComparativa(primaComparativaClientInput);

        if (output == null) {
            throw new ServiceClientException("El servicio de prima comparativa no entregó resultados");
        }

        return output;
    }


    /**
     * Obtiene los factores de periodicidad pago a través de feign 
     * @param codigoProducto  el código de producto
     * @param codigoModulo el código de módulo
     * @param codigoRamo el código de ramo
     * @param montoUF el monto en UF
     * @return los factores periodicidad pago
     */
    public CalculoFactoresClientOutput calcularFactoresPeriodicidad(Integer codigoProducto, Integer codigoModulo, Integer codigoRamo,
            Double montoUF) {

        // The four arguments fill path variables of the configured GET URL. montoUF is a Double,
        // so its text form keeps the decimal point: 1500 UF is sent as 1500.0.
        CalculoFactoresClientOutput output = calculoFeignClient.calcularFactoresPeriodicidad(codigoProducto, codigoModulo, codigoRamo, montoUF);

        if (output == null) {
            throw new ServiceClientException("El servicio de factores de periodicidad pago no entregó resultados");
        }

        return output;
    }
}
