/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

import be.fgov.ehealth.ehbox.core.v3.ContentSpecificationType;
import be.fgov.ehealth.ehbox.core.v3.CustomMetaType;

import java.util.ArrayList;
import java.util.List;

public class ContentContextType {

    private ContentSpecificationType contentSpecification;
    private ConsultationContentType content;
    private List<CustomMetaType> customMetas;

    public ContentSpecificationType getContentSpecification() {
        return contentSpecification;
    }

    public void setContentSpecification(ContentSpecificationType contentSpecification) {
        this.contentSpecification = contentSpecification;
    }

    public ConsultationContentType getContent() {
        return content;
    }

    public void setContent(ConsultationContentType content) {
        this.content = content;
    }

    public List<CustomMetaType> getCustomMetas() {
        if (customMetas == null) {
            customMetas = new ArrayList<>();
        }
        return customMetas;
    }
}
