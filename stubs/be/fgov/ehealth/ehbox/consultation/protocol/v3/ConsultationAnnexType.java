/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import javax.activation.DataHandler;

public class ConsultationAnnexType {

    private byte[] encryptableTitle;
    private String downloadFileName;
    private byte[] encryptableTextContent;
    private DataHandler encryptableBinaryContent;

    public byte[] getEncryptableTitle() {
        return encryptableTitle;
    }

    public void setEncryptableTitle(byte[] encryptableTitle) {
        this.encryptableTitle = encryptableTitle;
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
