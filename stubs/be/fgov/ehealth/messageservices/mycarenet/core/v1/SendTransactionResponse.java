/*
 * Stand-in for the eHealth MyCareNet core messages (no registry serves it): the Kmehr message that
 * answers a transaction request.
 */
package be.fgov.ehealth.messageservices.mycarenet.core.v1;

import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SendTransactionResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class SendTransactionResponse {

    private String requestId;
    private Kmehrmessage kmehrmessage;

    public SendTransactionResponse() {
    }

    public SendTransactionResponse(String requestId, Kmehrmessage kmehrmessage) {
        this.requestId = requestId;
        this.kmehrmessage = kmehrmessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public Kmehrmessage getKmehrmessage() {
        return kmehrmessage;
    }
}
