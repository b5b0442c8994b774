/*
 * Stand-in for the eHealth key depot, the platform's key service, which is not rebuilt here: it
 * answers the open session's own public key for every addressee, so that what is sealed here can
 * be read back here.
 */
package be.ehealth.technicalconnector.service.keydepot;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.service.etee.Crypto;
import be.ehealth.technicalconnector.utils.SessionUtil;

import java.security.PublicKey;

public class KeyDepotManager {

    public PublicKey getEncryptionKey(String addresseeId) throws TechnicalConnectorException {
        Crypto crypto = SessionUtil.getEncryptionCrypto();
        if (crypto == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.NO_VALID_SESSION, null, "no key for " + addresseeId);
        }
        return crypto.getPublicKey();
    }
}
