/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): a built send request, with its business
 * content and the transaction request it holds.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.domain;

import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;

public class SendAttestBuilderRequest {

    private final byte[] businessContent;
    private final SendTransactionRequest sendTransactionRequest;
    private final SendAttestationRequest sendAttestationRequest;

    public SendAttestBuilderRequest(byte[] businessContent, SendTransactionRequest sendTransactionRequest, SendAttestationRequest sendAttestationRequest) {
        this.businessContent = businessContent;
        this.sendTransactionRequest = sendTransactionRequest;
        this.sendAttestationRequest = sendAttestationRequest;
    }

    /**
     * @return the transaction request as it is sent, marshalled by JAXB
     */
    public byte[] getBusinessContent() {
        return businessContent;
    }

    public SendTransactionRequest getSendTransactionRequest() {
        return sendTransactionRequest;
    }

    public SendAttestationRequest getSendAttestationRequest() {
        return sendAttestationRequest;
    }
}
