/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * An id or a code: the value and the scheme it belongs to (S).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeType {

    @XmlAttribute(name = "S")
    private String s;
    @XmlValue
    private String value;

    public CodeType() {
    }

    public CodeType(String s, String value) {
        this.s = s;
        this.value = value;
    }

    public String getS() {
        return s;
    }

    public String getValue() {
        return value;
    }
}
