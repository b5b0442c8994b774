/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import javax.activation.DataHandler;

public class ConsultationDocumentType {

    private String title;
    private String downloadFileName;
    private byte[] encryptableTextContent;
    private DataHandler encryptableBinaryContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    public byte[] getEncryptableTextContent() {
        return encryptableTextContent;
    }

    public void setEncryptableTextContent(byte[] encryptableTextContent) {
        this.encryptableTextContent = encryptableTextContent;
    }

    public DataHandler getEncryptableBinaryContent() {
        return encryptableBinaryContent;
    }

    public void setEncryptableBinaryContent(DataHandler encryptableBinaryContent) {
        this.encryptableBinaryContent = encryptableBinaryContent;
    }
}
