/*
 * Stand-in for the eHealth ehbox business connector (no registry serves it): a message that ehbox refuses.
 */
package be.ehealth.businessconnector.ehbox.api.domain.exception;

import be.ehealth.technicalconnector.exception.ConnectorException;

public class EhboxBusinessConnectorException extends ConnectorException {

    public EhboxBusinessConnectorException(String message) {
        super(message, null);
    }
}
