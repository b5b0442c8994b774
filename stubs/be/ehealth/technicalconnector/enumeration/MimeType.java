/*
 * Stand-in for the eHealth technical connector (no registry serves it): MIME types by name.
 */
package be.ehealth.technicalconnector.enumeration;

public enum MimeType {
    plaintext("text/plain");

    private final String value;

    MimeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
