/*
 * A key-value pair copied into a message's custom metadata.
 */
package be.evvovia.ehbox.model;

public interface MetaData {

    String getKey();

    String getValue();
}
