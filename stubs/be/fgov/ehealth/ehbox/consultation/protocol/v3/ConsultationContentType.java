/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import java.util.ArrayList;
import java.util.List;

public class ConsultationContentType {

    private ConsultationDocumentType document;
    private byte[] encryptableINSSPatient;
    private List<ConsultationAnnexType> annices;

    public ConsultationDocumentType getDocument() {
        return document;
    }

    public void setDocument(ConsultationDocumentType document) {
        this.document = document;
    }

    public byte[] getEncryptableINSSPatient() {
        return encryptableINSSPatient;
    }

    public void setEncryptableINSSPatient(byte[] encryptableINSSPatient) {
        this.encryptableINSSPatient = encryptableINSSPatient;
    }

    public List<ConsultationAnnexType> getAnnices() {
        if (annices == null) {
            annices = new ArrayList<>();
        }
        return annices;
    }
}
