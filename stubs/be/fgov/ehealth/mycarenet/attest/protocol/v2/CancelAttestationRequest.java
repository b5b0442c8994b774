/*
 * Stand-in for the eHealth MyCareNet eAttest v2 protocol (no registry serves it): the business
 * content of a cancel request.
 */
package be.fgov.ehealth.mycarenet.attest.protocol.v2;

public class CancelAttestationRequest {

    private final byte[] businessContent;

    public CancelAttestationRequest(byte[] businessContent) {
        this.businessContent = businessContent;
    }

    public byte[] getBusinessContent() {
        return businessContent;
    }
}
