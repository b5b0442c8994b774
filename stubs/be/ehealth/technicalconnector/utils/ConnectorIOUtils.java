/*
 * Stand-in for the eHealth technical connector (no registry serves it): stream and Base64 helpers, handed on to
 * the JDK.
 */
package be.ehealth.technicalconnector.utils;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

public final class ConnectorIOUtils {

    private ConnectorIOUtils() {
    }

    /**
     * Decodes Base64 content. Content that is not Base64 is returned as it is, unless strict.
     */
    public static byte[] base64Decode(byte[] content, boolean strict) throws TechnicalConnectorException {
        try {
            return Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            if (strict) {
                throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_INPUT, e, "content is not Base64");
            }
            return content;
        }
    }

    public static byte[] getBytes(InputStream inputStream) throws TechnicalConnectorException {
        try {
            return inputStream.readAllBytes();
        } catch (IOException e) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_GENERAL, e, e.getMessage());
        }
    }
}
