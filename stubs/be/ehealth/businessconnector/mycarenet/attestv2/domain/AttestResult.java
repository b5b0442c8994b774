/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): an answer of the attest service,
 * unwrapped.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.domain;

import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;

public class AttestResult {

    private final SendTransactionResponse sendTransactionResponse;

    public AttestResult(SendTransactionResponse sendTransactionResponse) {
        this.sendTransactionResponse = sendTransactionResponse;
    }

    public SendTransactionResponse getSendTransactionResponse() {
        return sendTransactionResponse;
    }
}
