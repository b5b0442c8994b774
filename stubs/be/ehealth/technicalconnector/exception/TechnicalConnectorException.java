/*
 * Stand-in for the eHealth technical connector (no registry serves it).
 */
package be.ehealth.technicalconnector.exception;

public class TechnicalConnectorException extends ConnectorException {

    public TechnicalConnectorException(TechnicalConnectorExceptionValues value, Throwable cause, Object... params) {
        super(String.format(value.getMessage(), params), cause);
    }
}
