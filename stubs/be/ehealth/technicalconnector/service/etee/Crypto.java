/*
 * Stand-in for the eHealth connector's end-to-end encryption: CMS enveloped data made with
 * BouncyCastle, for the public keys of the addressees, opened with the session's private key. No
 * signature is made or checked.
 */
package be.ehealth.technicalconnector.service.etee;

import be.ehealth.technicalconnector.exception.UnsealConnectorException;

import java.io.IOException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Collection;

import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;

public class Crypto {

    public enum SigningPolicySelector {
        WITH_NON_REPUDIATION
    }

    private final KeyPair keyPair;

    public Crypto(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public PublicKey getPublicKey() {
        return keyPair.getPublic();
    }

    public static byte[] seal(Collection<PublicKey> addresseeKeys, byte[] content) throws CMSException, IOException {
        CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
        for (PublicKey key : addresseeKeys) {
            generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(keyId(key), key));
        }
        return generator.generate(new CMSProcessableByteArray(content),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build()).getEncoded();
    }

    /**
     * The policy is taken as given: this stand-in checks no signature.
     */
    public UnsealedData unseal(SigningPolicySelector policy, byte[] sealed) throws UnsealConnectorException {
        try {
            RecipientInformation recipient = new CMSEnvelopedData(sealed).getRecipientInfos()
                    .get(new KeyTransRecipientId(keyId(keyPair.getPublic())));
            if (recipient == null) {
                throw new UnsealConnectorException(null, null, "not sealed for this session");
            }
            return new UnsealedData(recipient.getContent(new JceKeyTransEnvelopedRecipient(keyPair.getPrivate())));
        } catch (CMSException e) {
            throw new UnsealConnectorException(e, null, e.getMessage());
        }
    }

    private static byte[] keyId(PublicKey key) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(key.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class UnsealedData {
        private final byte[] content;

        UnsealedData(byte[] content) {
            this.content = content;
        }

        public byte[] getContentAsByte() {
            return content;
        }
    }
}
