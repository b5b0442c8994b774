/*
 * A file reference to attach; when sending, getUri is read as a local path.
 */
package be.evvovia.ehbox.model;

public interface Attachment {

    String getUri();
    String getTitle();
}
