/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it).
 */
package be.ehealth.businessconnector.mycarenet.attestv2.session;

public final class AttestSessionServiceFactory {

    private static final AttestService ATTEST_SERVICE = new AttestService();

    private AttestSessionServiceFactory() {
    }

    public static AttestService getAttestService() {
        return ATTEST_SERVICE;
    }
}
