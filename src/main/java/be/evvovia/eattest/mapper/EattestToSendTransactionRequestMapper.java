/*
 * Writes an attestation or a cancellation request as the Kmehr message the attest service expects.
 * Each public map builds one transaction and hands it to message, which wraps it with the patient
 * in a folder. Only the attestation also sets a sender in the header. Items come from item and the
 * typed content overloads, and the code strings used here are the same ones
 * SendTransactionResponseToEAttestReplyMapper looks up when it reads the answer. Nothing is kept
 * between calls.
 */
package be.evvovia.eattest.mapper;

import be.evvovia.eattest.model.EAttestCancellationRequest;
import be.evvovia.eattest.model.EAttestRequest;
import be.evvovia.eattest.model.IdentityDocument;
import be.evvovia.eattest.model.InsuranceImpl;
import be.evvovia.tariffication.model.TreatmentCode;
import be.evvovia.utils.unification.Mapper;
import be.evvovia.utils.unification.PatientFiller;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.CodeType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.HcpartyType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.HeaderType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.Kmehrmessage;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.MemberinsuranceType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.PersonType;
import be.fgov.ehealth.standards.kmehr.mycarenet.schema.v1.TransactionType;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

/**
 * Writes an attestation, or its cancellation, as a Kmehr message: the BCE number in the header,
 * the patient in the folder, and one transaction whose items are named by their CD-ITEM code and
 * their contents by their CD-CONTENT code.
 */
public class EattestToSendTransactionRequestMapper implements Mapper<EAttestRequest, Kmehrmessage> {
    /**
     * The item of one attested treatment line, read back from the answer.
     */
    public static final String CLAIM = "claim";
    /**
     * These content codes are imported by the reply mapper, which finds each answered value by the
     * same exact string, so changing one changes both sides.
     */
    public static final String CODE = "nihdi";
    public static final String DATE = "date";
    public static final String TEETH_NUMBER = "toothnumber";
    public static final String HONORARY = "honorary";
    public static final String RELATIVE_PRESTATION = "relativeprestation";
    public static final String THIRD_PARTY_AUTHORIZATION = "thirdpartyauthorization";
    /**
     * The scheme of the transaction id under which the insurer answers the invoicing number.
     */
    public static final String INVOICING_NUMBER = "INVOICING-NUMBER";
    /**
     * Code schemes: each item's code is under CD-ITEM and each content's code under CD-CONTENT.
     */
    private static final String CD_ITEM = "CD-ITEM";
    private static final String CD_CONTENT = "CD-CONTENT";

    @Inject
    public EattestToSendTransactionRequestMapper() {
    }

    @Override
    public Kmehrmessage map(EAttestRequest from) {
        TransactionType transaction = new TransactionType();
        // The transaction is coded attest; its date is the treatment date as given, null included.
        transaction.getCds().add(new CodeType("CD-TRANSACTION", "attest"));
        transaction.setDate(from.getTreatmentDate());
        // One claim item per treatment, in list order, each with all six contents even when a
        // value is null. Two treatments give two claim items, then the three fixed items below.
        // getTreatments must not return null.
        for (TreatmentCode treatment : from.getTreatments()) {
            transaction.getItems().add(item(CLAIM,
                    content(CODE, treatment.getCode()),
                    content(DATE, treatment.getDate()),
                    content(TEETH_NUMBER, treatment.getTeethNumber()),
                    content(HONORARY, treatment.getHonorary()),
                    content(RELATIVE_PRESTATION, treatment.getRelativePrestation()),
                    content(THIRD_PARTY_AUTHORIZATION, treatment.getThirdPartyAuthorization())));
        }
        // These three items always follow the claims, whatever their values.
        transaction.getItems().add(item("patientpaid", content("amount", from.getPatientPaid())));
        transaction.getItems().add(item("patientextra", content("amount", from.getPatientExtra())));
        transaction.getItems().add(item("treatmentreason", content("reason", from.getTreatmentReason())));
        IdentityDocument identityDocument = from.getIdentityDocument();
        // The identity document is optional: a patient whose card was not read has none.
        if (identityDocument != null) {
            transaction.getItems().add(item("identitydocument",
                    content("number", identityDocument.getNumber()),
                    content("idtype", identityDocument.getIdType()),
                    content("readingdate", identityDocument.getReadingDate()),
                    content("readingtime", identityDocument.getReadingTime()),
                    content("readingtype", identityDocument.getReadingType()),
                    content("manualreadingreason", identityDocument.getManualReadingReason()),
                    content("thumbreason", identityDocument.getThumbReason())));
        }

        // message leaves the header bare, and the sender, the BCE number under ID-CBE, is set here
        // only, so a cancellation carries no sender.
        Kmehrmessage kmehrmessage = message(from, from.getPatientSex(), from.getInsurance(), transaction);
        HcpartyType sender = new HcpartyType();
        sender.getIds().add(new CodeType("ID-CBE", from.getNumBce()));
        kmehrmessage.getHeader().setSender(sender);
        return kmehrmessage;
    }

    /**
     * The cancellation names the attestation by its invoicing number, as a transaction id.
     */
    public Kmehrmessage map(EAttestCancellationRequest from) {
        // The invoicing number goes into the transaction ids under INVOICING-NUMBER, the scheme
        // the reply mapper also reads.
        TransactionType transaction = new TransactionType();
        transaction.getIds().add(new CodeType(INVOICING_NUMBER, from.getInvoicingNumber()));
        transaction.getCds().add(new CodeType("CD-TRANSACTION", "cancelattest"));
        // The start period is copied as given, even null; the delegator's default to now applies
        // only to its own cancel request.
        transaction.setDate(from.getStartPeriod());
        transaction.getItems().add(item("cancellationreason", content("reason", from.getCancellationReason())));
        return message(from, from.getPatientSex(), from.getInsurance(), transaction);
    }

    /**
     * The patient is named by NISS under ID-PATIENT with a single first name. The membership is
     * added only for a non-null insurance, so a missing insurance gives a patient without
     * membership rather than an error. The folder holds only the given transaction.
     */
    private static Kmehrmessage message(PatientFiller patientFiller, String sex, InsuranceImpl insurance, TransactionType transaction) {
        PersonType patient = new PersonType();
        patient.getIds().add(new CodeType("ID-PATIENT", patientFiller.getNiss()));
        patient.getFirstnames().add(patientFiller.getPatientFirstName());
        patient.setFamilyname(patientFiller.getPatientLastName());
        patient.setSex(sex);
        if (insurance != null) {
            MemberinsuranceType memberinsurance = new MemberinsuranceType();
            memberinsurance.setId(insurance.getInsuranceCode());
            memberinsurance.setMembership(insurance.getMembership());
            patient.setInsurancymembership(memberinsurance);
        }
        FolderType folder = new FolderType();
        folder.setPatient(patient);
        folder.getTransactions().add(transaction);
        Kmehrmessage kmehrmessage = new Kmehrmessage();
        kmehrmessage.setHeader(new HeaderType());
        kmehrmessage.getFolders().add(folder);
        return kmehrmessage;
    }

    /**
     * The item's one code sits at index 0 of its cds, where the reply mapper reads it.
     */
    private static ItemType item(String cd, ContentType... contents) {
        ItemType item = new ItemType();
        item.getCds().add(new CodeType(CD_ITEM, cd));
        for (ContentType content : contents) {
            item.getContents().add(content);
        }
        return item;
    }

    /**
     * The overload is chosen by the value's static type: String goes to text, BigDecimal to
     * decimal and Date to date. For example, getHonorary() returns BigDecimal, so the honorary
     * fills the decimal field.
     */
    private static ContentType content(String cd, String text) {
        ContentType content = content(cd);
        content.setText(text);
        return content;
    }

    private static ContentType content(String cd, BigDecimal decimal) {
        ContentType content = content(cd);
        content.setDecimal(decimal);
        return content;
    }

    private static ContentType content(String cd, Date date) {
        ContentType content = content(cd);
        content.setDate(date);
        return content;
    }

    /**
     * A content holding only its CD-CONTENT code; each typed overload then fills one value field.
     */
    private static ContentType content(String cd) {
        ContentType content = new ContentType();
        content.setCd(new CodeType(CD_CONTENT, cd));
        return content;
    }
}
