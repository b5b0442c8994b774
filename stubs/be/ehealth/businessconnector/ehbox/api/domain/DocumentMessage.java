/*
 * Stand-in for the eHealth ehbox business connector (no registry serves it): a message to send, with its document and
 * annexes.
 */
package be.ehealth.businessconnector.ehbox.api.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentMessage<T> {

    private String id;
    private boolean encrypted;
    private boolean important;
    private boolean usePublicationReceipt;
    private boolean useReadReceipt;
    private boolean useReceivedReceipt;
    private boolean hasAnnex;
    private List<Addressee> destinations = new ArrayList<>();
    private final List<Document> annexList = new ArrayList<>();
    private final Map<String, String> customMetas = new HashMap<>();
    private String patientInss;
    private Document document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public boolean isUsePublicationReceipt() {
        return usePublicationReceipt;
    }

    public void setUsePublicationReceipt(boolean usePublicationReceipt) {
        this.usePublicationReceipt = usePublicationReceipt;
    }

    public boolean isUseReadReceipt() {
        return useReadReceipt;
    }

    public void setUseReadReceipt(boolean useReadReceipt) {
        this.useReadReceipt = useReadReceipt;
    }

    public boolean isUseReceivedReceipt() {
        return useReceivedReceipt;
    }

    public void setUseReceivedReceipt(boolean useReceivedReceipt) {
        this.useReceivedReceipt = useReceivedReceipt;
    }

    public void setHasAnnex(boolean hasAnnex) {
        this.hasAnnex = hasAnnex;
    }

    public List<Addressee> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Addressee> destinations) {
        this.destinations = destinations;
    }

    public List<Document> getAnnexList() {
        return annexList;
    }

    public Map<String, String> getCustomMetas() {
        return customMetas;
    }

    public String getPatientInss() {
        return patientInss;
    }

    public void setPatientInss(String patientInss) {
        this.patientInss = patientInss;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}
