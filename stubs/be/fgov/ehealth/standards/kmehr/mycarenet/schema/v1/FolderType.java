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
public class FolderType {

    private PersonType patient;
    @XmlElement(name = "transaction")
    private List<TransactionType> transactions;

    public PersonType getPatient() {
        return patient;
    }

    public void setPatient(PersonType patient) {
        this.patient = patient;
    }

    public List<TransactionType> getTransactions() {
        if (transactions == null) {
            transactions = new ArrayList<>();
        }
        return transactions;
    }
}
