/*
 * Stand-in for the eHealth technical connector (no registry serves it): content that could not be unsealed, with
 * whatever part of it could be recovered (null when none).
 */
package be.ehealth.technicalconnector.exception;

public class UnsealConnectorException extends TechnicalConnectorException {

    private final byte[] content;

    public UnsealConnectorException(Throwable cause, byte[] content, String reason) {
        super(TechnicalConnectorExceptionValues.ERROR_GENERAL, cause, reason);
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
