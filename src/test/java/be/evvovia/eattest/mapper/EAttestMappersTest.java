/*
 * Maps an attest request to a Kmehr message and fakes the insurer's answer by adding ids and
 * contents to that same message. It then wraps the message in a SendTransactionResponse, maps it
 * back to a reply and renders the CSV line. The request and the answer therefore share the
 * treatment data, which is why the treatment's code, honorary, teeth and authorization reappear in
 * the line.
 */
package be.evvovia.eattest.mapper;

import static org.junit.Assert.assertEquals;

import be.evvovia.eattest.model.EAttestRequestImpl;
import be.evvovia.eattest.model.EattestReply;
import be.evvovia.tariffication.model.impl.TreatmentCodeImpl;
import be.fgov.ehealth.messageservices.mycarenet.core.v1.SendTransactionResponse;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.CodeType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.TransactionType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * The Kmehr mapping both ways and the CSV line of an attested treatment.
 */
public class EAttestMappersTest {

    /**
     * Codes the content with the CD-CONTENT scheme and the given code. Callers fill only one of
     * text, decimal or date and pass null for the others.
     */
    private static ContentType content(String cd, String text, BigDecimal decimal, Date date) {
        ContentType content = new ContentType();
        content.setCd(new CodeType("CD-CONTENT", cd));
        content.setText(text);
        content.setDecimal(decimal);
        content.setDate(date);
        return content;
    }

    @Test
    public void refusalOfTheInsurerReachesTheCsvLineInGetterOrder() {
        TreatmentCodeImpl treatment = new TreatmentCodeImpl();
        treatment.setCode("301593");
        treatment.setTeethNumber("11");
        treatment.setHonorary(new BigDecimal("25.50"));
        treatment.setThirdPartyAuthorization("A1");
        // There is a single treatment, so the test expects the first item of the first transaction
        // of the first folder to be that treatment's claim.
        Kmehrmessage kmehrmessage = new EattestToSendTransactionRequestMapper().map(EAttestRequestImpl.newBuilder()
                .niss("85073003328").numBce("0123456789").patientPaid(BigDecimal.TEN)
                .treatments(Collections.singletonList(treatment)).build());

        // The insurer answers the transaction with its invoicing number and refuses the claim.
        TransactionType transaction = kmehrmessage.getFolders().get(0).getTransactions().get(0);
        transaction.getIds().add(new CodeType("INVOICING-NUMBER", "INV1"));
        ItemType claim = transaction.getItems().get(0);
        // This DateTime uses the default time zone, and so does the expected string, so the check
        // does not depend on the zone.
        Date refusalDate = new DateTime(2026, 12, 5, 0, 0).toDate();
        claim.getContents().add(content("refusalnihdi", "N1", null, null));
        claim.getContents().add(content("refusal", "R1", null, null));
        claim.getContents().add(content("amountofrefund", null, new BigDecimal("5.00"), null));
        claim.getContents().add(content("refusaldate", null, null, refusalDate));
        EattestReply reply = new SendTransactionResponseToEAttestReplyMapper().map(new SendTransactionResponse("id", kmehrmessage));

        assertEquals("INV1", reply.getInvoicingNumber());
        assertEquals(1, reply.geteAttestData().size());
        // Expected columns: refusal NIHDI, refusal, two blanks, refund, code, honorary, then a
        // blank relative prestation because it was never set. After that come teeth, third-party
        // authorization, two blanks, and the refusal date as DateTime.toString renders it.
        assertEquals("N1;R1;;;5.00;301593;25.50;;11;A1;;;" + new DateTime(refusalDate),
                new ToCsvMapper().map(reply.geteAttestData().get(0)));
    }
}
