/*
 * Stand-in for the eHealth connector's session, the sign-in to the eHealth platform, which is not
 * rebuilt here: opening it signs nobody in, it only makes the key pair that the session's crypto
 * and the key depot stand-in use.
 */
package be.ehealth.technicalconnector.session;

import be.ehealth.technicalconnector.service.etee.Crypto;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public final class Session {

    private static final Session INSTANCE = new Session();

    private Crypto encryptionCrypto;

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasValidSession() {
        return encryptionCrypto != null;
    }

    public synchronized void createSession() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            encryptionCrypto = new Crypto(generator.generateKeyPair());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void unloadSession() {
        encryptionCrypto = null;
    }

    /**
     * @return the crypto of the session, or null when none is open
     */
    public synchronized Crypto getEncryptionCrypto() {
        return encryptionCrypto;
    }
}
