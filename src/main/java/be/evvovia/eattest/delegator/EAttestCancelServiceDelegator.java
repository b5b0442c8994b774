/*
 * Cancels an attestation at the eHealth attest service. The request is first mapped to a Kmehr
 * message and wrapped in the connector's cancel request, which is then sent. The connector's
 * response builder turns the raw answer into a SendTransactionResponse, and that is mapped to an
 * EattestReply. The two injected mappers hold no fields of their own, so one delegator instance
 * can serve every call.
 */
package be.evvovia.eattest.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper;
import be.evvovia.eattest.mapper.SendTransactionResponseToEAttestReplyMapper;
import be.evvovia.eattest.model.EAttestCancellationRequest;
import be.evvovia.eattest.model.EattestReply;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.builders.RequestObjectBuilderFactory;
import be.ehealth.businessconnector.mycarenet.attestv2.builders.impl.ResponseObjectBuilderImpl;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.CancelAttestBuilderRequest;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.ehealth.businessconnector.mycarenet.attestv2.session.AttestSessionServiceFactory;
import be.ehealth.technicalconnector.exception.ConnectorException;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.CancelAttestationResponse;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used to delegate the cancellations to the eattest service
 */
public class EAttestCancelServiceDelegator extends Delegator<EAttestCancellationRequest, EattestReply> {
    public static final Logger LOGGER = LoggerFactory.getLogger(EAttestCancelServiceDelegator.class);
    /**
     * Both mappers are given by the constructor and never replaced; the first writes the Kmehr
     * body, the second reads the insurer's answer.
     */
    private final EattestToSendTransactionRequestMapper eattestToSendTransactionRequestMapper;
    private final SendTransactionResponseToEAttestReplyMapper sendTransactionResponseToEAttestReplyMapper;

    @Inject
    public EAttestCancelServiceDelegator(EattestToSendTransactionRequestMapper eattestToSendTransactionRequestMapper,
                                         SendTransactionResponseToEAttestReplyMapper sendTransactionResponseToEAttestReplyMapper) {
        this.eattestToSendTransactionRequestMapper = eattestToSendTransactionRequestMapper;
        this.sendTransactionResponseToEAttestReplyMapper = sendTransactionResponseToEAttestReplyMapper;
    }

    /**
     * Builds the cancellation's Kmehr message, wraps it in a cancel-attestation request and calls
     * the attest service. The reply, the lines of the cancelled attestation, is mapped back. Only a
     * ConnectorException is converted, into a EvvoviaException with the BAD_REQUEST code.
     */
    @Override
    public EattestReply delegate(EAttestCancellationRequest input) {
        try {
            // The static type of input, EAttestCancellationRequest, selects the cancellation
            // overload of map, which puts the invoicing number in the transaction ids.
            Kmehrmessage kmehrmessage = eattestToSendTransactionRequestMapper.map(input);
            // The isTest flag picks the environment, a new InputReference is made per call and the
            // NISS becomes the Ssin. A null start period becomes the current time here, while the
            // transaction date inside the Kmehr message stays null, since the mapper copies the
            // field as given.
            CancelAttestBuilderRequest cancelAttestBuilderRequest = RequestObjectBuilderFactory.getRequestObjectBuilder()
                    .buildCancelAttestationRequest(
                            input.getIsTest(),
                            new InputReference(),
                            new Ssin(input.getNiss()),
                            new DateTime(input.getStartPeriod() == null ? new Date() : input.getStartPeriod()),
                            kmehrmessage
                    );

            // Sends the request built above; a ConnectorException from the service lands in the
            // catch below.
            CancelAttestationResponse cancelAttestationResponse = AttestSessionServiceFactory.getAttestService()
                    .cancelAttestation(cancelAttestBuilderRequest.getCancelAttestationRequest());

            // The response builder reads the raw cancel answer together with the request it
            // answers and yields the transaction response that holds the insurer's Kmehr message.
            SendTransactionResponse sendTransactionResponse = new ResponseObjectBuilderImpl()
                    .handleCancelResponseType(
                            cancelAttestationResponse,
                            cancelAttestBuilderRequest
                    ).getSendTransactionResponse();

            // The one-argument map is used, so the reply carries no XAdES, only the invoicing
            // number and the claim lines found in the answer.
            return sendTransactionResponseToEAttestReplyMapper.map(sendTransactionResponse);
        } catch (ConnectorException e) {
            LOGGER.error("Cannot cancel eattest", e);
            // The cause is kept, and the text callers see is "400 - Cannot cancel eattest ".
            throw new EvvoviaException(EvvoviaConstants.BAD_REQUEST, "Cannot cancel eattest ", e);
        }
    }
}
