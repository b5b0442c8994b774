/*
 * Stand-in for the eHealth technical connector (no registry serves it): the kinds of technical error, each with its message.
 */
package be.ehealth.technicalconnector.exception;

public enum TechnicalConnectorExceptionValues {
    ERROR_GENERAL("A general error occurred: %s"),
    ERROR_INPUT("Invalid input: %s"),
    NO_VALID_SESSION("No valid eHealth session: %s");

    private final String message;

    TechnicalConnectorExceptionValues(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
