/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): wraps a Kmehr message into the requests
 * of the attest service. The business content is the transaction request marshalled by JAXB; it
 * is not signed, as signing is the eHealth platform's.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.builders.impl;

import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.CancelAttestBuilderRequest;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.SendAttestBuilderRequest;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXB;

import org.joda.time.DateTime;

public class RequestObjectBuilderImpl {

    public SendAttestBuilderRequest buildSendAttestationRequest(Boolean isTest, InputReference inputReference, Ssin ssin, DateTime referenceDate, Kmehrmessage kmehrmessage) throws TechnicalConnectorException {
        SendTransactionRequest request = buildTransactionRequest(isTest, inputReference, ssin, referenceDate, kmehrmessage);
        byte[] businessContent = marshal(request);
        return new SendAttestBuilderRequest(businessContent, request, new SendAttestationRequest(businessContent));
    }

    public CancelAttestBuilderRequest buildCancelAttestationRequest(Boolean isTest, InputReference inputReference, Ssin ssin, DateTime referenceDate, Kmehrmessage kmehrmessage) throws TechnicalConnectorException {
        SendTransactionRequest request = buildTransactionRequest(isTest, inputReference, ssin, referenceDate, kmehrmessage);
        return new CancelAttestBuilderRequest(request, new CancelAttestationRequest(marshal(request)));
    }

    private static SendTransactionRequest buildTransactionRequest(Boolean isTest, InputReference inputReference, Ssin ssin, DateTime referenceDate, Kmehrmessage kmehrmessage) throws TechnicalConnectorException {
        if (!isValid(ssin.getValue())) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_INPUT, null, "invalid SSIN " + ssin.getValue());
        }
        return new SendTransactionRequest(inputReference.getInputReference(), Boolean.TRUE.equals(isTest), ssin.getValue(), referenceDate.toDate(), kmehrmessage);
    }

    /**
     * Eleven digits, the last two being 97 less the first nine modulo 97; for those born from 2000
     * on, the first nine are read with a 2 in front.
     */
    private static boolean isValid(String ssin) {
        if (ssin == null || !ssin.matches("\\d{11}")) {
            return false;
        }
        long check = Long.parseLong(ssin.substring(9));
        long base = Long.parseLong(ssin.substring(0, 9));
        return 97 - base % 97 == check || 97 - (2_000_000_000L + base) % 97 == check;
    }

    private static byte[] marshal(SendTransactionRequest request) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JAXB.marshal(request, out);
        return out.toByteArray();
    }
}
