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

@XmlAccessorType(XmlAccessType.FIELD)
public class HcpartyType {

    @XmlElement(name = "id")
    private List<CodeType> ids;

    public List<CodeType> getIds() {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        return ids;
    }
}
