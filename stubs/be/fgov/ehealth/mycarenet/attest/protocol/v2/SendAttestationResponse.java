/*
 * Stand-in for the eHealth MyCareNet eAttest v2 protocol (no registry serves it): the business
 * content of a send response.
 */
package be.fgov.ehealth.mycarenet.attest.protocol.v2;

public class SendAttestationResponse {

    private final byte[] businessContent;

    public SendAttestationResponse(byte[] businessContent) {
        this.businessContent = businessContent;
    }

    public byte[] getBusinessContent() {
        return businessContent;
    }
}
