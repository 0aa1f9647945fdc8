/*
 * Computes ages between a birth date and a cut-off date. Both methods reject a birth date after
 * the cut-off, convert each Date to a calendar date in the JVM's default time zone, and take the
 * Period between the two dates. edadActuarial rounds the years up from six months on, while
 * edadCumplida returns completed years only.
 */
package cl.cns.seguros.vida.cotizacion.validacion.service;

import cl.cns.seguros.vida.cotizacion.validacion.service.dto.EdadActuarialDTO;
import cl.cns.seguros.vida.cotizacion.validacion.web.rest.errors.ServiceClientException;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class EdadActuarialService {

	/**
	 * Number of months into the current year at which the actuarial age goes up by one.
	 */
	public static final int CORTE_MES_EDAD_ACTUARIAL = 6;

	private static final Logger log = LoggerFactory.getLogger(EdadActuarialService.class);

	private static final String CHECK_INPUT = "Checking input: ";

	public EdadActuarialDTO edadActuarial(Date fechaNacimiento, Date fechaCorte) {
		log.info("Iniciando ----> " + "edadActuarial");
		log.info(CHECK_INPUT + " fechaNacimiento: [{}] fechaCorte: [{}]", fechaNacimiento, fechaCorte);

		// after is strict, so equal dates pass and give an age of 0.
		if(fechaNacimiento.after(fechaCorte))
			throw new ServiceClientException("La fecha de nacimiento debe ser anterior a la fecha actual");
		
		// The conversion uses the system default zone, so the calendar day, and possibly the age,
		// can differ between servers set to different zones.
		LocalDate antes = fechaNacimiento.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate ahora = fechaCorte.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

		Period diff = Period.between(antes, ahora);

		Integer edadActuarial = diff.getYears();
		// Example: a period of 30 years, 6 months and 10 days gives 31, while 30 years, 5 months
		// and 29 days stays 30.
		if (diff.getMonths() >= CORTE_MES_EDAD_ACTUARIAL) {
			edadActuarial++;
		}

		EdadActuarialDTO resultado = new EdadActuarialDTO();
		resultado.setEdadActuarial(edadActuarial);
		resultado.setNumeroMesCorte(CORTE_MES_EDAD_ACTUARIAL);
		// The unrounded period parts are returned along with the rounded age.
		resultado.setAnyosTemporal(diff.getYears());
		resultado.setMesesTemporal(diff.getMonths());
		resultado.setDiasTemporal(diff.getDays());

		return resultado;
	}

	public int edadCumplida(Date fechaNacimiento, Date fechaCorte) {
		log.info("Iniciando ----> " + "edadCumplida");
		log.info(CHECK_INPUT + " fechaNacimiento: [{}] fechaCorte: [{}]", fechaNacimiento, fechaCorte);

		if(fechaNacimiento.after(fechaCorte))
			throw new ServiceClientException("La fecha de nacimiento debe ser anterior a la fecha actual");
		
		LocalDate antes = fechaNacimiento.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate ahora = fechaCorte.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

		Period diff = Period.between(antes, ahora);

		return diff.getYears();
	}

}
