/*
 * Holds an attachment's title and URI as plain mutable strings, both null until set; each setter
 * returns the same instance, so filling one object can be chained.
 */
package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.Attachment;

public class AttachmentImpl implements Attachment {
    private String uri;
    private String title;

    public String getTitle() {
        return title;
    }

    public AttachmentImpl setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUri() {
        return uri;
    }

    public AttachmentImpl setUri(String uri) {
        this.uri = uri;
        return this;
    }
}
