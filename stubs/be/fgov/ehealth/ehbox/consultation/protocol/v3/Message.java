/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import java.util.ArrayList;
import java.util.List;

public class Message {

    private ContentContextType contentContext;
    private List<DestinationContextType> destinationContexts;

    public ContentContextType getContentContext() {
        return contentContext;
    }

    public void setContentContext(ContentContextType contentContext) {
        this.contentContext = contentContext;
    }

    public List<DestinationContextType> getDestinationContexts() {
        if (destinationContexts == null) {
            destinationContexts = new ArrayList<>();
        }
        return destinationContexts;
    }
}
