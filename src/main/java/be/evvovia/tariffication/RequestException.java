package be.evvovia.tariffication;

/**
 * Error of a request whose value alone is answered to the caller, with no code in front of it.
 */
public class RequestException extends RuntimeException {

    private final String value;

    public RequestException(String value) {
        super(value);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
