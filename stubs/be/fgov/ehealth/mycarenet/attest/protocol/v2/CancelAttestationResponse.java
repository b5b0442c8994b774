/*
 * Stand-in for the eHealth MyCareNet eAttest v2 protocol (no registry serves it): the business
 * content of a cancel response.
 */
package be.fgov.ehealth.mycarenet.attest.protocol.v2;

public class CancelAttestationResponse {

    private final byte[] businessContent;

    public CancelAttestationResponse(byte[] businessContent) {
        this.businessContent = businessContent;
    }

    public byte[] getBusinessContent() {
        return businessContent;
    }
}
