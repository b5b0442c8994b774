package be.evvovia.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * A null or zero-length string is empty; blanks are not.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
