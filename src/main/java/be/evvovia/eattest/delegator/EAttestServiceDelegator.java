/*
 * Turns an EAttestRequest into a call to the MyCareNet attest v2 connector and maps the answer
 * into an EattestReply. The request mapper builds the Kmehr message, and
 * RequestObjectBuilderFactory wraps it into a send-attestation request.
 * AttestSessionServiceFactory sends that request, and ResponseObjectBuilderImpl unwraps the answer
 * before the reply mapper reads both sides. EAttestRoute runs this class as a processor right
 * after its authentication enrich step. The configuration supplies only the directory that
 * XadesSaver writes to.
 */
package be.evvovia.eattest.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper;
import be.evvovia.eattest.mapper.SendTransactionResponseToEAttestReplyMapper;
import be.evvovia.eattest.model.EAttestRequest;
import be.evvovia.eattest.model.EattestReply;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.utils.KmerhUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.builders.RequestObjectBuilderFactory;
import be.ehealth.businessconnector.mycarenet.attestv2.builders.impl.ResponseObjectBuilderImpl;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.SendAttestBuilderRequest;
import be.ehealth.businessconnector.mycarenet.attestv2.session.AttestSessionServiceFactory;
import be.ehealth.technicalconnector.exception.ConnectorException;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationResponse;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used to delegate the calls to the eattest service
 */
public class EAttestServiceDelegator extends Delegator<EAttestRequest, EattestReply> {
    /**
     * Used here only to log connector failures before they are rethrown.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(EAttestServiceDelegator.class);
    private final EattestToSendTransactionRequestMapper eattestToSendTransactionRequestMapper;
    private final SendTransactionResponseToEAttestReplyMapper sendTransactionResponseToEAttestReplyMapper;
    private final Configuration configuration;

    /**
     * The configuration is read three times on each call, once for each saved file.
     */
    @Inject
    public EAttestServiceDelegator(EattestToSendTransactionRequestMapper eattestToSendTransactionRequestMapper,

                                   SendTransactionResponseToEAttestReplyMapper sendTransactionResponseToEAttestReplyMapper, Configuration configuration) {
        this.eattestToSendTransactionRequestMapper = eattestToSendTransactionRequestMapper;
        this.sendTransactionResponseToEAttestReplyMapper = sendTransactionResponseToEAttestReplyMapper;
        this.configuration = configuration;
    }

    /**
     * Builds the Kmehr message, wraps it in a send-attestation request and calls the attest
     * service. The reply is then mapped back. Copies of the signed content, the request and the
     * reply are written under the configured XAdES path. Only a ConnectorException is converted,
     * into a EvvoviaException with the BAD_REQUEST code, which the route returns as plain text.
     * Other exceptions propagate unchanged.
     */
    @Override
    public EattestReply delegate(EAttestRequest input) {
        try {
            Kmehrmessage kmehrmessage = eattestToSendTransactionRequestMapper.map(input);
            // The test flag, a new InputReference and the NISS wrapped in an Ssin go into the
            // request. A null treatment date falls back to the moment of the call.
            SendAttestBuilderRequest sendAttestBuilderRequest = RequestObjectBuilderFactory.getRequestObjectBuilder()
                    .buildSendAttestationRequest(
                            input.getIsTest(),
                            new InputReference(),
                            new Ssin(input.getNiss()),
                            new DateTime(input.getTreatmentDate() == null ? new Date() : input.getTreatmentDate()),
                            kmehrmessage
                    );

            // A single timestamp is taken per call, so the xades, request and reply copies share
            // it together with the NISS and can be matched up.
            String dateAsString = KmerhUtils.getDateAsString();

            // The signed content and the transaction request are saved before the service is
            // called, so both copies exist even when the call then throws.
            XadesSaver.saveXades(
                    configuration.getXadesPath(),
                    "xades",
                    input.getNiss(),
                    dateAsString,
                    sendAttestBuilderRequest.getBusinessContent());

            XadesSaver.saveXades(
                    configuration.getXadesPath(),
                    "request",
                    input.getNiss(),
                    dateAsString,
                    sendAttestBuilderRequest.getSendTransactionRequest());

            SendAttestationRequest sendAttestationRequest = sendAttestBuilderRequest.getSendAttestationRequest();
            // Only the inner send-attestation request is sent; the builder request is kept because
            // unwrapping the answer needs it.
            SendAttestationResponse sendAttestationResponse = AttestSessionServiceFactory.getAttestService().sendAttestation(sendAttestationRequest);

            // handleSendResponseType takes the raw response together with the builder request, and
            // yields the SendTransactionResponse that is then saved and mapped.
            SendTransactionResponse sendTransactionResponse = new ResponseObjectBuilderImpl()
                    .handleSendResponseType(
                            sendAttestationResponse,
                            sendAttestBuilderRequest
                    ).getSendTransactionResponse();

            // This copy is written only after sending and unwrapping have both succeeded.
            XadesSaver.saveXades(
                    configuration.getXadesPath(),
                    "reply",
                    input.getNiss(),
                    dateAsString,
                    sendTransactionResponse);

            return sendTransactionResponseToEAttestReplyMapper.map(sendAttestBuilderRequest, sendTransactionResponse);
        } catch (ConnectorException e) {
            // A connector failure in building, sending or unwrapping ends here and is logged with
            // its stack trace before the rethrow.
            LOGGER.error("Cannot consult eattest", e);
            throw new EvvoviaException(EvvoviaConstants.BAD_REQUEST, "Cannot consult eattest ", e);
        }
    }
}
