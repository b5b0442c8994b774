/*
 * Stand-in for the eHealth technical connector (no registry serves it): reads the open session.
 */
package be.ehealth.technicalconnector.utils;

import be.ehealth.technicalconnector.service.etee.Crypto;
import be.ehealth.technicalconnector.session.Session;

public final class SessionUtil {

    private SessionUtil() {
    }

    /**
     * @return the crypto of the open session, or null when no session is open
     */
    public static Crypto getEncryptionCrypto() {
        return Session.getInstance().getEncryptionCrypto();
    }
}
