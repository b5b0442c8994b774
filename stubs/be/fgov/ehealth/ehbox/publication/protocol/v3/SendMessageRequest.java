/*
 * Stand-in for the ehbox v3 send request of the eHealth platform (no registry serves it); its parts
 * are the consultation types, as a sent message is read back with them.
 */
package be.fgov.ehealth.ehbox.publication.protocol.v3;

import be.fgov.ehealth.ehbox.consultation.protocol.v3.ContentContextType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.DestinationContextType;

import java.util.ArrayList;
import java.util.List;

public class SendMessageRequest {

    private String publicationId;
    private List<DestinationContextType> destinationContexts;
    private ContentContextType contentContext;

    public String getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    public List<DestinationContextType> getDestinationContexts() {
        if (destinationContexts == null) {
            destinationContexts = new ArrayList<>();
        }
        return destinationContexts;
    }

    public ContentContextType getContentContext() {
        return contentContext;
    }

    public void setContentContext(ContentContextType contentContext) {
        this.contentContext = contentContext;
    }
}
