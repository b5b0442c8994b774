/*
 * Stand-in for the eHealth Kmehr schema (no registry serves it): the subset that this service writes
 * and reads, shaped as Kmehr is.
 */
package be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TransactionType {

    @XmlElement(name = "id")
    private List<CodeType> ids;
    @XmlElement(name = "cd")
    private List<CodeType> cds;
    private Date date;
    @XmlElement(name = "item")
    private List<ItemType> items;

    public List<CodeType> getIds() {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        return ids;
    }

    public List<CodeType> getCds() {
        if (cds == null) {
            cds = new ArrayList<>();
        }
        return cds;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<ItemType> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
