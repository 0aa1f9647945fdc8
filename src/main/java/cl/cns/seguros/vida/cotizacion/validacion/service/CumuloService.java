/*
 * Computes a client's accumulated death capital for a proposal. It queries CumuloRepository with
 * the padded client identifier and the proposal number, and returns the total of the rows'
 * capitals.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.entity.CumuloDTO;
import cl.cns.seguros.vida.cotizacion.validacion.repository.CumuloRepository;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.CumuloCapitalAseguradoDTO;
import cl.cns.seguros.vida.cotizacion.validacion.service.dto.ValidarRutAseguradoInput;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CumuloService {

	@Autowired
	private CumuloRepository repoCumulo;

	public CumuloCapitalAseguradoDTO cumulos(ValidarRutAseguradoInput input) {

		List<CumuloDTO> cumulo = repoCumulo.cumulos(convierteRutBD(input.getRutAsegurado()), input.getPropuesta());

		CumuloCapitalAseguradoDTO sumaCapital = new CumuloCapitalAseguradoDTO();
		sumaCapital.setCumuloFallecimiento(SumarCumulo(cumulo));

		return sumaCapital;
	}

	private Long SumarCumulo(List<CumuloDTO> cumulo) {

		Long capitalCumulo = 0L;

		for (CumuloDTO fila : cumulo) {
			// Each row adds its group's summed capital; an empty result list gives 0.
			capitalCumulo = capitalCumulo + fila.getCumulativeCapital();
		}

		return capitalCumulo;
	}

	private String convierteRutBD(Integer rut) {

		// Left-pads to 14 characters with zeros, so 12345678 becomes 00000012345678; a null rut
		// throws NullPointerException at toString.
		return String.format("%14s", rut.toString()).replace(' ', '0');
	}

}
