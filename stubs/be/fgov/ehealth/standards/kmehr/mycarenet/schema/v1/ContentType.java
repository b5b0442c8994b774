/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One value of an item, named by its cd: a text, a decimal or a date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ContentType {

    private CodeType cd;
    private String text;
    private BigDecimal decimal;
    private Date date;

    public CodeType getCd() {
        return cd;
    }

    public void setCd(CodeType cd) {
        this.cd = cd;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BigDecimal getDecimal() {
        return decimal;
    }

    public void setDecimal(BigDecimal decimal) {
        this.decimal = decimal;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
