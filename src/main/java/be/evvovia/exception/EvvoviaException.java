package be.evvovia.exception;

/**
 * Unchecked error of this service. The routes answer it as plain text, "code - value".
 */
public class EvvoviaException extends RuntimeException {

    private final int code;
    private final String value;

    public EvvoviaException(int code, String value) {
        super(code + " - " + value);
        this.code = code;
        this.value = value;
    }

    public EvvoviaException(int code, String value, Throwable cause) {
        super(code + " - " + value, cause);
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
