/*
 * Stand-in for the eHealth MyCareNet eAttest v2 protocol (no registry serves it): the business
 * content of a send request.
 */
package be.fgov.ehealth.mycarenet.attest.protocol.v2;

public class SendAttestationRequest {

    private final byte[] businessContent;

    public SendAttestationRequest(byte[] businessContent) {
        this.businessContent = businessContent;
    }

    public byte[] getBusinessContent() {
        return businessContent;
    }
}
