/*
 * Stand-in for the eHealth technical connector (no registry serves it).
 */
package be.ehealth.technicalconnector.utils;

import be.ehealth.technicalconnector.exception.UnsealConnectorException;

public final class ConnectorExceptionUtils {

    private ConnectorExceptionUtils() {
    }

    /**
     * Gives back the content that the exception could still recover, else throws it again.
     */
    public static byte[] processUnsealConnectorException(UnsealConnectorException e) throws UnsealConnectorException {
        if (e.getContent() == null) {
            throw e;
        }
        return e.getContent();
    }
}
