/*
 * A mail party; for recipients, the send mapper reads only getId.
 */
package be.evvovia.ehbox.model;

public interface Sender {

    String getId();

    String getFirstName();

    String getLastName();

    String getType();

    String getQuality();
}
