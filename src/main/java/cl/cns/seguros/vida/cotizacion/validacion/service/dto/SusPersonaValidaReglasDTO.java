package cl.cns.seguros.vida.cotizacion.validacion.service.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * SusPersonaValidaReglasDTO
 */
@Data
@ToString
public class SusPersonaValidaReglasDTO implements Serializable {
    
    @ApiModelProperty private long codigo;
	@ApiModelProperty private String rut;
	@ApiModelProperty private long rol;
	@ApiModelProperty private int sexo;
	@ApiModelProperty private String fechaNacimiento;
	@ApiModelProperty private int nacionalidad;
	@ApiModelProperty private int paisResidencia;
    @ApiModelProperty private long actividad;
    @ApiModelProperty private List<SusCoberturaDTO> cobertura;
    /**
     * JSONObject does not implement Serializable. Marking it transient lets Java serialization
     * succeed, but the field comes back null after a round trip. equals/hashCode (the cache key of
     * validarReglas) take its contents through respuestaDPSComoMapa().
     */
    @ApiModelProperty private transient JSONObject respuestaDPS;

    @EqualsAndHashCode.Include
    private Map<String, Object> respuestaDPSComoMapa() {
        return respuestaDPS == null ? null : respuestaDPS.toMap();
    }

}
