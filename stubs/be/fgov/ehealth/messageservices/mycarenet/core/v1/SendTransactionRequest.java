/*
 * Stand-in for the eHealth MyCareNet core messages (no registry serves it): a Kmehr message sent
 * for a patient under a reference.
 */
package be.fgov.ehealth.messageservices.mycarenet.core.v1;

import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SendTransactionRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class SendTransactionRequest {

    private String id;
    private boolean isTest;
    private String patientSsin;
    private Date referenceDate;
    private Kmehrmessage kmehrmessage;

    public SendTransactionRequest() {
    }

    public SendTransactionRequest(String id, boolean isTest, String patientSsin, Date referenceDate, Kmehrmessage kmehrmessage) {
        this.id = id;
        this.isTest = isTest;
        this.patientSsin = patientSsin;
        this.referenceDate = referenceDate;
        this.kmehrmessage = kmehrmessage;
    }

    public String getId() {
        return id;
    }

    public Kmehrmessage getKmehrmessage() {
        return kmehrmessage;
    }
}
