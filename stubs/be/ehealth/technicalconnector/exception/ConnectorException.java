/*
 * Stand-in for the eHealth technical connector (no registry serves it): the root of its checked errors.
 */
package be.ehealth.technicalconnector.exception;

public class ConnectorException extends Exception {

    public ConnectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
