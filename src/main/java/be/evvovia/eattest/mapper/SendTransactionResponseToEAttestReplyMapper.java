/*
 * Reads the insurer's Kmehr answer back into an EattestReply. The one-argument map walks every
 * folder and transaction, takes the invoicing number from the ids and turns each claim item into
 * one EAttestDataImpl. The two-argument map does the same and then adds the XAdES of the request
 * sent. Contents are matched by the codes the request mapper writes, plus refusal and payment
 * codes that appear only in the answer.
 */
package be.evvovia.eattest.mapper;

import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.CLAIM;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.CODE;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.DATE;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.HONORARY;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.INVOICING_NUMBER;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.RELATIVE_PRESTATION;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.TEETH_NUMBER;
import static be.evvovia.eattest.mapper.EattestToSendTransactionRequestMapper.THIRD_PARTY_AUTHORIZATION;

import be.evvovia.eattest.model.EAttestDataImpl;
import be.evvovia.eattest.model.EattestReply;
import be.evvovia.utils.unification.BiMapper;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.SendAttestBuilderRequest;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.CodeType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Reads the insurer's answer: the invoicing number from the transaction ids, and one line per
 * claim item, with the refusal contents when the insurer added them.
 */
public class SendTransactionResponseToEAttestReplyMapper implements BiMapper<SendAttestBuilderRequest, SendTransactionResponse, EattestReply> {
    /**
     * Codes that only the answer carries; a code absent from an item reads as null.
     */
    private static final String REFUSAL_NIHDI = "refusalnihdi";
    private static final String REFUSAL = "refusal";
    private static final String JUSTIFICATION = "justification";
    private static final String AMOUNT_OF_REFUND = "amountofrefund";
    private static final String USER_FEES = "userfees";
    private static final String PAYMENT = "payment";
    private static final String REFUSAL_DATE = "refusaldate";

    @Inject
    public SendTransactionResponseToEAttestReplyMapper() {
    }

    /**
     * The XAdES is the signed business content that was sent.
     */
    @Override
    public EattestReply map(SendAttestBuilderRequest request, SendTransactionResponse response) {
        // The response is mapped first, then the sent business content is set on that result.
        EattestReply eattestReply = map(response);
        eattestReply.setXades(request.getBusinessContent());
        return eattestReply;
    }

    /**
     * The reply with no XAdES, as a cancellation answers.
     */
    public EattestReply map(SendTransactionResponse response) {
        EattestReply eattestReply = new EattestReply();
        List<EAttestDataImpl> eAttestData = new ArrayList<>();
        for (FolderType folder : response.getKmehrmessage().getFolders()) {
            for (TransactionType transaction : folder.getTransactions()) {
                for (CodeType id : transaction.getIds()) {
                    // Every id is checked, so when several carry INVOICING-NUMBER the last one
                    // read is kept.
                    if (INVOICING_NUMBER.equals(id.getS())) {
                        eattestReply.setInvoicingNumber(id.getValue());
                    }
                }
                for (ItemType item : transaction.getItems()) {
                    // Only the first code of an item is compared, so every item must have at least
                    // one code. Items with other codes, such as patientpaid, are skipped.
                    if (CLAIM.equals(item.getCds().get(0).getValue())) {
                        eAttestData.add(map(item));
                    }
                }
            }
        }
        // Set even when no claim was found, giving an empty list rather than null.
        eattestReply.seteAttestData(eAttestData);
        return eattestReply;
    }

    private static EAttestDataImpl map(ItemType item) {
        // Read apart because it needs converting: null stays null, any other Date becomes a Joda
        // DateTime.
        Date refusalDate = content(item, REFUSAL_DATE).getDate();
        // Each field does its own lookup, so a missing code gives null for that field only; the
        // treatment date comes from the date content.
        return (EAttestDataImpl) EAttestDataImpl.newBuilder()
                .code(content(item, CODE).getText())
                .teethNumber(content(item, TEETH_NUMBER).getText())
                .honorary(content(item, HONORARY).getDecimal())
                .relativePrestation(content(item, RELATIVE_PRESTATION).getText())
                .thirdPartyAuthorization(content(item, THIRD_PARTY_AUTHORIZATION).getText())
                .refusalNidhi(content(item, REFUSAL_NIHDI).getText())
                .refusal(content(item, REFUSAL).getText())
                .justification(content(item, JUSTIFICATION).getText())
                .amountOfRefund(content(item, AMOUNT_OF_REFUND).getDecimal())
                .userFees(content(item, USER_FEES).getDecimal())
                .payment(content(item, PAYMENT).getDecimal())
                .refusalDate(refusalDate == null ? null : new DateTime(refusalDate))
                .treatmentDate(content(item, DATE).getDate())
                .build();
    }

    /**
     * The content of that code, or an empty one whose values are all null.
     */
    private static ContentType content(ItemType item, String cd) {
        // The first content with a matching code wins, and each content must have a non-null code.
        for (ContentType content : item.getContents()) {
            if (cd.equals(content.getCd().getValue())) {
                return content;
            }
        }
        // A new empty content lets the callers chain a getter without a null check.
        return new ContentType();
    }
}
