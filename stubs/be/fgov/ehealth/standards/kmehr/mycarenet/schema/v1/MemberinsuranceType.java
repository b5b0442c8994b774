/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class MemberinsuranceType {

    private String id;
    private String membership;

    public void setId(String id) {
        this.id = id;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }
}
