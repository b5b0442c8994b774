/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): a built
 * cancel request, with the transaction request it holds.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.domain;

import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationRequest;

public class CancelAttestBuilderRequest {

    private final SendTransactionRequest sendTransactionRequest;
    private final CancelAttestationRequest cancelAttestationRequest;

    public CancelAttestBuilderRequest(SendTransactionRequest sendTransactionRequest, CancelAttestationRequest cancelAttestationRequest) {
        this.sendTransactionRequest = sendTransactionRequest;
        this.cancelAttestationRequest = cancelAttestationRequest;
    }

    public SendTransactionRequest getSendTransactionRequest() {
        return sendTransactionRequest;
    }

    public CancelAttestationRequest getCancelAttestationRequest() {
        return cancelAttestationRequest;
    }
}
