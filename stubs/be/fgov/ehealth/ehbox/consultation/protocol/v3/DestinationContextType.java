/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

public class DestinationContextType {

    private String id;
    private String quality;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
