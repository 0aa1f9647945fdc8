/*
 * JPA entity that receives each row of CumuloRepository's native query: the risk group number,
 * used as the id, the group's description, and the capital summed over the client's accumulating
 * covers in that group.
 */
package cl.cns.seguros.vida.cotizacion.validacion.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CumuloDTO {

    @Id
    private Integer ngroup;
    
    private String sdescript;

    private Long cumulativeCapital;

    public Integer getNgroup() {
        return ngroup;
    }

    public void setNgroup(Integer ngroup) {
        this.ngroup = ngroup;
    }

    public String getSdescript() {
        return sdescript;
    }

    public void setSdescript(String sdescript) {
        this.sdescript = sdescript;
    }

    public Long getCumulativeCapital() {
        return cumulativeCapital;
    }

    public void setCumulativeCapital(Long cumulativeCapital) {
        this.cumulativeCapital = cumulativeCapital;
    }

}
