/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Family name, sex and membership can be set but not read here, unlike the Kmehr class with
 * getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonType {

    @XmlElement(name = "id")
    private List<CodeType> ids;
    @XmlElement(name = "firstname")
    private List<String> firstnames;
    private String familyname;
    private String sex;
    private MemberinsuranceType insurancymembership;

    public List<CodeType> getIds() {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        return ids;
    }

    public List<String> getFirstnames() {
        if (firstnames == null) {
            firstnames = new ArrayList<>();
        }
        return firstnames;
    }

    public void setFamilyname(String familyname) {
        this.familyname = familyname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setInsurancymembership(MemberinsuranceType insurancymembership) {
        this.insurancymembership = insurancymembership;
    }
}
