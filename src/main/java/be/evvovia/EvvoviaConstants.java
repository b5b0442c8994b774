package be.evvovia;

/**
 * Error codes carried by an {@link be.evvovia.exception.EvvoviaException}. The route answers them as
 * "code - message", e.g. "400 - Cannot consult eattest ".
 */
public final class EvvoviaConstants {

    public static final Integer BAD_REQUEST = 400;

    public static final Integer ERROR = 500;

    public static final Integer CANNOT_READ_FILE = 601;

    public static final Integer FILE_NOT_EXISTS = 602;

    public static final Integer EMAIL_NO_BODY = 603;

    private EvvoviaConstants() {
    }
}
