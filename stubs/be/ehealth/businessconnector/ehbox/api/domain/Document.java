/*
 * Stand-in for the eHealth ehbox business connector (no registry serves it): a document or an annex of a message.
 */
package be.ehealth.businessconnector.ehbox.api.domain;

public class Document {

    private String title;
    private byte[] content;
    private String filename;
    private String mimeType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
