/*
 * Stand-in for the insurers' eAttest service behind the eHealth platform, a billing service that
 * is not rebuilt here: it needs an open session, accepts every attestation it can read, answers
 * its transactions with an invoicing number made for the call, and keeps them in memory under that
 * number until they are cancelled.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionRequest;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationResponse;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.CodeType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.TransactionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.bind.JAXB;

public class AttestService {

    /**
     * The scheme of the transaction id that holds the invoicing number.
     */
    private static final String INVOICING_NUMBER = "INVOICING-NUMBER";

    private final AtomicLong sequence = new AtomicLong();
    private final Map<String, Kmehrmessage> accepted = new ConcurrentHashMap<>();

    public SendAttestationResponse sendAttestation(SendAttestationRequest request) throws TechnicalConnectorException {
        SendTransactionRequest transactionRequest = read(request.getBusinessContent());
        String invoicingNumber = System.currentTimeMillis() + String.format("%04d", sequence.incrementAndGet() % 10000);
        Kmehrmessage kmehrmessage = transactionRequest.getKmehrmessage();
        for (FolderType folder : kmehrmessage.getFolders()) {
            for (TransactionType transaction : folder.getTransactions()) {
                transaction.getIds().add(new CodeType(INVOICING_NUMBER, invoicingNumber));
            }
        }
        accepted.put(invoicingNumber, kmehrmessage);
        return new SendAttestationResponse(answer(transactionRequest, kmehrmessage));
    }

    /**
     * Cancels the attestation whose invoicing number the cancellation's transaction holds, and
     * answers its transactions.
     */
    public CancelAttestationResponse cancelAttestation(CancelAttestationRequest request) throws TechnicalConnectorException {
        SendTransactionRequest transactionRequest = read(request.getBusinessContent());
        String invoicingNumber = null;
        for (FolderType folder : transactionRequest.getKmehrmessage().getFolders()) {
            for (TransactionType transaction : folder.getTransactions()) {
                for (CodeType id : transaction.getIds()) {
                    if (INVOICING_NUMBER.equals(id.getS())) {
                        invoicingNumber = id.getValue();
                    }
                }
            }
        }
        Kmehrmessage cancelled = invoicingNumber == null ? null : accepted.remove(invoicingNumber);
        if (cancelled == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_INPUT, null, "no attestation under invoicing number " + invoicingNumber);
        }
        return new CancelAttestationResponse(answer(transactionRequest, cancelled));
    }

    private static SendTransactionRequest read(byte[] businessContent) throws TechnicalConnectorException {
        if (!Session.getInstance().hasValidSession()) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.NO_VALID_SESSION, null, "sign in first");
        }
        return JAXB.unmarshal(new ByteArrayInputStream(businessContent), SendTransactionRequest.class);
    }

    private static byte[] answer(SendTransactionRequest request, Kmehrmessage kmehrmessage) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JAXB.marshal(new SendTransactionResponse(request.getId(), kmehrmessage), out);
        return out.toByteArray();
    }
}
