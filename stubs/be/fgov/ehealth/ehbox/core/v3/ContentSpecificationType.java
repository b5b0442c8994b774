/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.core.v3;

/**
 * Receipt flags can be set but not read back here, unlike the platform class, which has getters
 * for them.
 */
public class ContentSpecificationType {

    private boolean isEncrypted;
    private boolean isImportant;
    private String contentType;
    private boolean publicationReceipt;
    private boolean readReceipt;
    private boolean receivedReceipt;

    public boolean isIsEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public boolean isIsImportant() {
        return isImportant;
    }

    public void setIsImportant(boolean isImportant) {
        this.isImportant = isImportant;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPublicationReceipt(boolean publicationReceipt) {
        this.publicationReceipt = publicationReceipt;
    }

    public void setReadReceipt(boolean readReceipt) {
        this.readReceipt = readReceipt;
    }

    public void setReceivedReceipt(boolean receivedReceipt) {
        this.receivedReceipt = receivedReceipt;
    }
}
