/*
 * Stand-in for the eHealth ehbox business connector (no registry serves it): a message whose document is its text.
 */
package be.ehealth.businessconnector.ehbox.api.domain;

public class NewsMessage<T> extends DocumentMessage<T> {

    public NewsMessage() {
        setDocument(new Document());
    }
}
