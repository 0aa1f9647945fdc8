/*
 * Reads how much insured capital a client already accumulates in risk group 1, so that a new
 * proposal can be weighed against it. The single native query returns CumuloDTO rows of group,
 * description and summed capital. CumuloService passes the client identifier padded to fourteen
 * characters and the proposal number, then adds the capitals of the returned rows. A cover counts
 * only if it maps to group 1 with NACCUMULATE 1 and status '1' on both the cover-group link and
 * the group, so the result holds rows for group 1 only, or none.
 */
package cl.cns.seguros.vida.cotizacion.validacion.repository;

import cl.cns.seguros.vida.cotizacion.validacion.entity.CumuloDTO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * The minimum capital filter reads the first currently valid TBL_SUSC_CONST_CONFIG row that Oracle
 * returns for branch 0, product 0 and category 3, converted with TO_NUMBER. NVL turns a missing
 * row into 0, which lets every capital through. For example, with a minimum of 1000, covers of
 * 800, 1500 and 2500 give one row with 4000.
 */
@Repository
public interface CumuloRepository extends JpaRepository<CumuloDTO, Long> {

	/**
	 * ?1 is rutCliente and ?2 is propuesta. The first UNION ALL branch takes certificate type '2'
	 * covers of branches 1 and 6 on policies in status 4 or 5 that are not annulled or expired,
	 * and skips proposal number ?2. The second branch takes type '1' covers whose certificate has
	 * NSTATQUOTA 1 and skips policy ?2. It also skips any policy number that already has a type
	 * '2' policy in status 4 or 5, so a cover is not counted in both branches. Both branches keep
	 * only covers effective today that meet the minimum, and the outer query sums NCAPITAL per
	 * group.
	 */
	@Query(nativeQuery = true, 
			value = "SELECT CAPITALES.NGROUP, CAPITALES.SDESCRIPT, SUM(CAPITALES.NCAPITAL) AS CUMULATIVE_CAPITAL\n" + 
					"FROM (SELECT CVR.NGROUP, RG.SDESCRIPT, COV.NCAPITAL\n" + 
					"		FROM INSUDB.COVER COV,\n" + 
					"		     INSUDB.POLICY POL,\n" + 
					"		     SUBSCRIPTION.TBL_SUSC_COVER_RISKGROUP CVR, --GRUPO DE COBERTURAS DE RIESGO PARA ACUMULACION DE CAPITALES\n" + 
					"		     SUBSCRIPTION.TBL_SUSC_RISK_GROUPS RG\n" + 
					"		WHERE COV.SCERTYPE = '2'\n" + 
					"		AND COV.NBRANCH IN (1,6)\n" + 
					"		AND COV.SCLIENT = ?1 --FILTRO POR CLIENTE\n" + 
					"		AND COV.DEFFECDATE <= TRUNC(SYSDATE) --COBERTURAS EFECTIVAS\n" + 
					"		AND (COV.DNULLDATE IS NULL OR COV.DNULLDATE > TRUNC(SYSDATE)) --COBERTURAS VIGENTES\n" + 
					"		AND COV.NCAPITAL >= NVL((SELECT TO_NUMBER(CONF.SVALOR_MINIMO) --SOLO COBERTUTAS CUYO CAPITAL ES MAYOR O IGUAL AL MINIMO CONFIGURADO\n" + 
					"		                     FROM SUBSCRIPTION.TBL_SUSC_CONST_CONFIG CONF\n" + 
					"		                     WHERE CONF.NBRANCH = 0 AND CONF.NPRODUCT = 0 AND CONF.NID_CATEGORIA = 3 --CAPITAL MINIMO CONFIGURADO\n" + 
					"		                     AND CONF.DEFFECDATE <= TRUNC(SYSDATE)\n" + 
					"		                     AND (CONF.DNULLDATE IS NULL OR CONF.DNULLDATE > TRUNC(SYSDATE))\n" + 
					"		                     AND ROWNUM <= 1),0)\n" + 
					"		AND POL.SCERTYPE = COV.SCERTYPE \n" + 
					"		AND POL.NBRANCH = COV.NBRANCH \n" + 
					"		AND POL.NPRODUCT = COV.NPRODUCT \n" + 
					"		AND POL.NPOLICY = COV.NPOLICY \n" + 
					"		AND POL.SSTATUS_POL IN (4,5)  --POLIZAS VIGENTES\n" + 
					"		AND (POL.DNULLDATE  > SYSDATE OR POL.DNULLDATE IS NULL) \n" + 
					"		AND (POL.DEXPIRDAT  > SYSDATE OR POL.DEXPIRDAT IS NULL)\n" + 
					"		AND POL.NPROPONUM <> ?2 --FILTRO POR NUMERO DE PROPUESTA. NO DEBE SER LA MISMA PROPUESTA QUE SE ESTA EVALUANDO, PARA NO CONSIDERAR EL MISMO CAPITAL 2 VECES\n" + 
					"		AND CVR.NBRANCH = COV.NBRANCH \n" + 
					"		AND CVR.NCOVER = COV.NCOVER\n" + 
					"		AND CVR.NACCUMULATE = 1 --SOLO GRUPOS DE RIESGO CUYAS COBERTURAS ACUMULAN CAPITAL\n" + 
					"		AND CVR.SSTATREGT = '1'\n" + 
					"		AND CVR.NGROUP = RG.NGROUP\n" + 
					"		AND CVR.NGROUP = 1\n" + 
					"		AND RG.SSTATREGT = '1'\n" + 
					"		\n" + 
					"		UNION ALL\n" + 
					"		\n" + 
					"		SELECT CVR.NGROUP, RG.SDESCRIPT, COV.NCAPITAL\n" + 
					"		FROM INSUDB.COVER COV,\n" + 
					"		     INSUDB.CERTIFICAT CER,\n" + 
					"		     SUBSCRIPTION.TBL_SUSC_COVER_RISKGROUP CVR, --GRUPO DE COBERTURAS DE RIESGO PARA ACUMULACION DE CAPITALES\n" + 
					"		     SUBSCRIPTION.TBL_SUSC_RISK_GROUPS RG\n" + 
					"		WHERE COV.SCERTYPE = '1'\n" + 
					"		AND COV.NBRANCH IN (1,6)\n" + 
					"		AND COV.SCLIENT = ?1 --FILTRO POR CLIENTE\n" + 
					"		AND COV.NPOLICY <> ?2 --FILTRO POR NUMERO DE PROPUESTA. NO DEBE SER LA MISMA PROPUESTA QUE SE ESTA EVALUANDO, PARA NO CONSIDERAR EL MISMO CAPITAL 2 VECES\n" + 
					"		AND COV.DEFFECDATE <= TRUNC(SYSDATE) --COBERTURAS EFECTIVAS\n" + 
					"		AND (COV.DNULLDATE IS NULL OR COV.DNULLDATE > TRUNC(SYSDATE)) --COBERTURAS VIGENTES\n" + 
					"		AND COV.NCAPITAL >= NVL((SELECT TO_NUMBER(CONF.SVALOR_MINIMO) --SOLO COBERTUTAS CUYO CAPITAL ES MAYOR O IGUAL AL MINIMO CONFIGURADO\n" + 
					"		                     FROM SUBSCRIPTION.TBL_SUSC_CONST_CONFIG CONF\n" + 
					"		                     WHERE CONF.NBRANCH = 0 AND CONF.NPRODUCT = 0 AND CONF.NID_CATEGORIA = 3 --CAPITAL MINIMO CONFIGURADO\n" + 
					"		                     AND CONF.DEFFECDATE <= TRUNC(SYSDATE)\n" + 
					"		                     AND (CONF.DNULLDATE IS NULL OR CONF.DNULLDATE > TRUNC(SYSDATE))\n" + 
					"		                     AND ROWNUM <= 1),0)\n" + 
					"		AND CER.SCERTYPE = COV.SCERTYPE \n" + 
					"		AND CER.NBRANCH = COV.NBRANCH \n" + 
					"		AND CER.NPRODUCT = COV.NPRODUCT \n" + 
					"		AND CER.NPOLICY = COV.NPOLICY \n" + 
					"		AND CER.NSTATQUOTA = 1  --PROPUESTAS PENDIENTES\n" + 
					"		AND CVR.NBRANCH = COV.NBRANCH \n" + 
					"		AND CVR.NCOVER = COV.NCOVER\n" + 
					"		AND CVR.NACCUMULATE = 1 --SOLO GRUPOS DE RIESGO CUYAS COBERTURAS ACUMULAN CAPITAL\n" + 
					"		AND CVR.SSTATREGT = '1'\n" + 
					"		AND CVR.NGROUP = RG.NGROUP\n" + 
					"		AND CVR.NGROUP = 1\n" + 
					"		AND RG.SSTATREGT = '1'\n" + 
					"		AND NOT EXISTS (SELECT 1 FROM INSUDB.POLICY POL WHERE POL.SCERTYPE = '2' AND POL.NBRANCH = COV.NBRANCH AND POL.NPRODUCT = COV.NPRODUCT AND POL.NPOLICY = COV.NPOLICY AND POL.SSTATUS_POL IN (4,5)) --POLIZAS VIGENTES\n" + 
					") CAPITALES\n" + 
					"GROUP BY CAPITALES.NGROUP, CAPITALES.SDESCRIPT")
	public List<CumuloDTO> cumulos(String rutCliente, Integer propuesta);

}
