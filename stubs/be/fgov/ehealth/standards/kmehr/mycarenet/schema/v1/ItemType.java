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
public class ItemType {

    @XmlElement(name = "cd")
    private List<CodeType> cds;
    @XmlElement(name = "content")
    private List<ContentType> contents;

    public List<CodeType> getCds() {
        if (cds == null) {
            cds = new ArrayList<>();
        }
        return cds;
    }

    public List<ContentType> getContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }
}
