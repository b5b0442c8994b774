package be.evvovia.utils;

import be.evvovia.ehbox.model.Mail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public final class KmerhUtils {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private KmerhUtils() {
    }

    /**
     * The current time down to the millisecond, e.g. "20261217153000123", so the files of one call
     * share a name part and sort by time.
     */
    public static String getDateAsString() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /**
     * An id for a mail that has none: the time in base 36 and a five-digit sequence, 13 characters
     * in all, so that the ehbox limit of 13 keeps it whole and no two calls give the same id.
     */
    public static String createPublicationId(Mail mail) {
        return Long.toString(System.currentTimeMillis(), 36) + String.format("%05d", SEQUENCE.incrementAndGet() % 100000);
    }
}
