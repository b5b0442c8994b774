/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): unwraps the answers of the attest service.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.builders.impl;

import be.ehealth.businessconnector.mycarenet.attestv2.domain.AttestResult;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.CancelAttestBuilderRequest;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.SendAttestBuilderRequest;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationResponse;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXB;

public class ResponseObjectBuilderImpl {

    public AttestResult handleSendResponseType(SendAttestationResponse response, SendAttestBuilderRequest request) throws TechnicalConnectorException {
        return unwrap(response.getBusinessContent(), request.getSendTransactionRequest().getId());
    }

    public AttestResult handleCancelResponseType(CancelAttestationResponse response, CancelAttestBuilderRequest request) throws TechnicalConnectorException {
        return unwrap(response.getBusinessContent(), request.getSendTransactionRequest().getId());
    }

    /**
     * The answer must be the one of the request that was sent.
     */
    private static AttestResult unwrap(byte[] businessContent, String requestId) throws TechnicalConnectorException {
        SendTransactionResponse response = JAXB.unmarshal(new ByteArrayInputStream(businessContent), SendTransactionResponse.class);
        if (!requestId.equals(response.getRequestId())) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_GENERAL, null, "the answer is not the one of request " + requestId);
        }
        return new AttestResult(response);
    }
}
