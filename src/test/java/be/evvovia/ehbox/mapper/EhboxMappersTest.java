/*
 * Exercises the ehbox mappers both ways. The reader turns a received GetFullMessageResponse into a
 * Mail and writes document and annex files under the configured mail folder. The sender turns a
 * Mail into SendMessageRequests through a KeyDepotManager. Both are built with their generated
 * Dagger factories, so they get the same constructor arguments as in the app. One test feeds a
 * request's content context back into the reader, checking an encrypted round trip. The Session
 * singleton is global, so each encryption test sets the session state it needs itself instead of
 * relying on test order.
 */
package be.evvovia.ehbox.mapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.ehbox.model.Attachment;
import be.evvovia.ehbox.model.BoxInfo;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.ehbox.model.MetaData;
import be.evvovia.ehbox.model.Sender;
import be.evvovia.ehbox.model.impl.AttachmentImpl;
import be.evvovia.ehbox.model.impl.MailImpl;
import be.evvovia.ehbox.model.impl.MetaDataImpl;
import be.evvovia.ehbox.model.impl.SenderImpl;
import be.evvovia.exception.EvvoviaException;
import be.ehealth.technicalconnector.service.keydepot.KeyDepotManager;
import be.ehealth.technicalconnector.session.Session;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationAnnexType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationContentType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationDocumentType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ContentContextType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.DestinationContextType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.GetBoxInfoResponse;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.GetFullMessageResponse;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.Message;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.MessageInfoType;
import be.fgov.ehealth.ehbox.core.v3.ContentSpecificationType;
import be.fgov.ehealth.ehbox.core.v3.SenderType;
import be.fgov.ehealth.ehbox.core.v3.StatusType;
import be.fgov.ehealth.ehbox.publication.protocol.v3.SendMessageRequest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ehbox mappers, as their Dagger factories create them.
 */
public class EhboxMappersTest {

    /**
     * This is an instance rule, so every test gets a fresh root and a fresh mails folder.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private File mails;
    private GetFullMessageResponseToMailMapper reader;
    private MailToSendMessageRequestMapper sender;

    @Before
    public void create() throws Exception {
        mails = folder.newFolder("mails");
        Properties properties = new Properties();
        // The reader test expects document files at mails/<mail id>/<download file name>.
        properties.setProperty("rest.port", "0");
        properties.setProperty("mail.output.dir", mails.getPath());
        reader = GetFullMessageResponseToMailMapper_Factory.newInstance(new Configuration(properties));
        sender = MailToSendMessageRequestMapper_Factory.newInstance(new KeyDepotManager());
    }

    /**
     * Text contents on the ehbox side are Base64 bytes, so the fixtures encode them and the
     * assertions expect them decoded.
     */
    private static byte[] base64(String text) {
        return Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private File file(String name, String content) throws Exception {
        // Input files go in the folder root and not in mails, so they never mix with what the
        // reader writes.
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A received message around that content, from a dentist to one addressee.
     */
    private static GetFullMessageResponse received(ContentContextType contentContext) {
        Message message = new Message();
        message.setContentContext(contentContext);
        DestinationContextType destination = new DestinationContextType();
        destination.setId("10987654321");
        destination.setQuality("DENTIST");
        destination.setType("NIHII");
        message.getDestinationContexts().add(destination);
        SenderType senderType = new SenderType();
        senderType.setId("12345678901");
        senderType.setFirstName("John");
        senderType.setName("Doe");
        MessageInfoType messageInfo = new MessageInfoType();
        messageInfo.setPublicationDate(new DateTime(2026, 12, 1, 10, 0));
        StatusType status = new StatusType();
        status.setCode("100");
        GetFullMessageResponse response = new GetFullMessageResponse();
        response.setMessage(message);
        response.setSender(senderType);
        response.setMessageInfo(messageInfo);
        response.setStatus(status);
        return response;
    }

    /**
     * The content has a document and no annexes. Callers add annexes or an INSS afterwards.
     */
    private static ContentContextType context(boolean encrypted, ConsultationDocumentType document) {
        ContentSpecificationType specification = new ContentSpecificationType();
        specification.setIsEncrypted(encrypted);
        specification.setContentType("DOCUMENT");
        ConsultationContentType content = new ConsultationContentType();
        content.setDocument(document);
        ContentContextType context = new ContentContextType();
        context.setContentSpecification(specification);
        context.setContent(content);
        return context;
    }

    private static ConsultationDocumentType document(String title, String fileName, byte[] text) {
        ConsultationDocumentType document = new ConsultationDocumentType();
        document.setTitle(title);
        document.setDownloadFileName(fileName);
        document.setEncryptableTextContent(text);
        return document;
    }

    /**
     * Returns the builder unbuilt, so callers can add file, encryption or attachment settings
     * before build().
     */
    private static MailImpl.Builder mail(String id, String body) {
        ArrayList<Sender> recipients = new ArrayList<>();
        recipients.add(new SenderImpl().id("10987654321"));
        return MailImpl.newBuilder().id(id).subject("Report").body(body).recipients(recipients);
    }

    /**
     * fail throws an AssertionError, which this catch does not take. So a call that returns
     * normally fails the test, and only an EvvoviaException with another code fails the
     * assertEquals.
     */
    private static void assertCode(Integer code, Runnable call) {
        try {
            call.run();
            fail("no EvvoviaException " + code);
        } catch (EvvoviaException e) {
            assertEquals(code.intValue(), e.getCode());
        }
    }

    @Test
    public void boxInfoGivesSizesAndStandbyCount() {
        GetBoxInfoResponse response = new GetBoxInfoResponse();
        response.setCurrentSize(1024L);
        response.setMaxSize(4096L);
        response.setNbrMessagesInStandBy(3);

        // Sizes map one to one, and the standby count becomes the queued message count.
        BoxInfo boxInfo = BoxInfoMapper_Factory.newInstance().map(response);

        assertEquals(Long.valueOf(1024), boxInfo.getCurrentSize());
        assertEquals(Long.valueOf(4096), boxInfo.getMaxSize());
        assertEquals(Integer.valueOf(3), boxInfo.getQueuedMessages());
    }

    @Test
    public void inlineTextBecomesTheBody() {
        ContentContextType context = context(false, document("Hello", "content.txt", base64("Dear colleague")));
        // The INSS is Base64 as well. The assertions expect it decoded into the patient NISS.
        context.getContent().setEncryptableINSSPatient(base64("85073003328"));

        Mail mail = reader.map(received(context), "m1");

        assertEquals("m1", mail.getId());
        assertEquals("Dear colleague", mail.getBody());
        assertFalse(mail.isFile());
        assertEquals("Hello", mail.getSubject());
        assertEquals("85073003328", mail.getPatientNiss());
        assertEquals("Doe", mail.getSender().getLastName());
        assertEquals("10987654321", mail.getRecipients().get(0).getId());
        assertEquals("100", mail.getStatus());
        // The publication DateTime is expected back as a java.util.Date of the same instant.
        assertEquals(new DateTime(2026, 12, 1, 10, 0).toDate(), mail.getReceptionDate());
    }

    @Test
    public void documentAndAnnexesAreWrittenInTheMailFolder() throws Exception {
        ConsultationDocumentType document = document("Report", "report.pdf", null);
        // The document's binary content is Base64 held in a file. The test expects the written
        // report.pdf to hold the decoded text checked below.
        document.setEncryptableBinaryContent(new DataHandler(new FileDataSource(file("report.b64", "UERGIGJvZHk="))));
        ContentContextType context = context(false, document);
        // Two names are duplicated: b.txt twice, and report.pdf, which is also the document's
        // name. Each annex must still read back its own text by index i, so the reader must not
        // let one file overwrite another.
        String[] names = {"a.txt", "b.txt", "b.txt", "report.pdf"};
        for (int i = 0; i < names.length; i++) {
            ConsultationAnnexType annex = new ConsultationAnnexType();
            annex.setDownloadFileName(names[i]);
            annex.setEncryptableTitle(base64("title " + names[i]));
            annex.setEncryptableTextContent(base64("annex " + i + " " + names[i]));
            context.getContent().getAnnices().add(annex);
        }
        // An annex whose binary source is empty is still expected to become an attachment, with an
        // empty file.
        ConsultationAnnexType empty = new ConsultationAnnexType();
        empty.setDownloadFileName("empty.txt");
        empty.setEncryptableTitle(base64("empty"));
        empty.setEncryptableBinaryContent(new DataHandler(new FileDataSource(file("empty.b64", ""))));
        context.getContent().getAnnices().add(empty);

        Mail mail = reader.map(received(context), "m2");

        assertTrue(mail.isFile());
        // For a binary document the body is the path of the written file, and isFile is true.
        assertEquals(new File(new File(mails, "m2"), "report.pdf").getPath(), mail.getBody());
        assertEquals("PDF body", read(mail.getBody()));
        List<? extends Attachment> attachments = mail.getAttachments();
        assertEquals(5, attachments.size());
        // Index 1 is the first b.txt annex. Its title comes from the decoded encryptable title.
        assertEquals("title b.txt", attachments.get(1).getTitle());
        for (int i = 0; i < names.length; i++) {
            assertEquals("annex " + i + " " + names[i], read(attachments.get(i).getUri()));
        }
        assertEquals("", read(attachments.get(4).getUri()));
    }

    @Test
    public void fileNameLeavingTheMailFolderIsRefused() {
        // "../x" would resolve outside mails/m3, so the read is expected to be refused with
        // CANNOT_READ_FILE.
        assertCode(EvvoviaConstants.CANNOT_READ_FILE,
                () -> reader.map(received(context(false, document("Report", "../x", null))), "m3"));
    }

    @Test
    public void encryptedContentNeedsASession() {
        // Unloads the global session first, so the sealed content cannot be opened. The test
        // expects code 242.
        Session.getInstance().unloadSession();
        assertCode(242, () -> reader.map(received(context(true, document("Hello", "content.txt", base64("sealed")))), "m4"));
    }

    @Test
    public void mailIsSentAsADocumentWithItsAttachment() throws Exception {
        ArrayList<Attachment> attachments = new ArrayList<>();
        // The attachment is given only a URI. The annex title is expected to be the file's name,
        // xray.txt.
        attachments.add(new AttachmentImpl().setUri(file("xray.txt", "x-ray").getPath()));
        ArrayList<MetaData> metaDatas = new ArrayList<>();
        metaDatas.add(new MetaDataImpl("ref", "42"));
        Mail mail = mail("m5", file("report.txt", "the report").getPath()).isFile(true).content("DOCUMENT")
                .attachments(attachments).metaDatas(metaDatas).patientNiss("85073003328").build();

        // One recipient gives one request here, and its quality DENTIST is expected although the
        // mail gave only an id.
        List<SendMessageRequest> requests = sender.map(mail);

        assertEquals(1, requests.size());
        SendMessageRequest request = requests.get(0);
        assertEquals("m5", request.getPublicationId());
        assertEquals("10987654321", request.getDestinationContexts().get(0).getId());
        assertEquals("DENTIST", request.getDestinationContexts().get(0).getQuality());
        ContentContextType context = request.getContentContext();
        assertEquals("DOCUMENT", context.getContentSpecification().getContentType());
        assertEquals("ref", context.getCustomMetas().get(0).getKey());
        ConsultationDocumentType document = context.getContent().getDocument();
        assertEquals("Report", document.getTitle());
        assertEquals("report.txt", document.getDownloadFileName());
        // The mail is not encrypted, so the binary content is plain Base64 of the file bytes, and
        // the INSS likewise.
        assertArrayEquals(base64("the report"), document.getEncryptableBinaryContent().getInputStream().readAllBytes());
        assertArrayEquals(base64("85073003328"), context.getContent().getEncryptableINSSPatient());
        ConsultationAnnexType annex = context.getContent().getAnnices().get(0);
        assertArrayEquals(base64("xray.txt"), annex.getEncryptableTitle());
        assertArrayEquals(base64("x-ray"), annex.getEncryptableBinaryContent().getInputStream().readAllBytes());
    }

    @Test
    public void encryptedMailIsReadBackWithTheSessionKey() throws Exception {
        // Creates the session that the reader needs to open content sealed by the sender with keys
        // from the key depot.
        Session.getInstance().createSession();
        ArrayList<Attachment> attachments = new ArrayList<>();
        attachments.add(new AttachmentImpl().setUri(file("xray.txt", "x-ray").getPath()));
        Mail mail = mail("m6", "Dear colleague").isEncrypted(true).attachments(attachments).patientNiss("85073003328").build();

        SendMessageRequest request = sender.map(mail).get(0);
        byte[] sealed = request.getContentContext().getContent().getDocument().getEncryptableTextContent();
        // ISO_8859_1 maps every byte to one char, so the sealed bytes decode without loss. The
        // check shows the plain text is not present.
        assertFalse(new String(Base64.getDecoder().decode(sealed), StandardCharsets.ISO_8859_1).contains("Dear colleague"));
        // The request's own content context is fed to the reader as a received message, giving a
        // sender-to-reader round trip.
        Mail read = reader.map(received(request.getContentContext()), "m6");

        assertEquals("Dear colleague", read.getBody());
        assertEquals("85073003328", read.getPatientNiss());
        assertTrue(read.isEncrypted());
        assertEquals("xray.txt", read.getAttachments().get(0).getTitle());
        assertEquals("x-ray", read(read.getAttachments().get(0).getUri()));
    }

    @Test
    public void publicationIdIsCutOrMadeToThirteenCharacters() {
        // A 16-character id keeps its first 13 characters.
        assertEquals("1234567890123", sender.map(mail("1234567890123456", "text").build()).get(0).getPublicationId());

        // Both an empty id and a null id are expected to get a generated 13-character id, and the
        // two generated ids must differ.
        String first = sender.map(mail("", "text").build()).get(0).getPublicationId();
        String second = sender.map(mail(null, "text").build()).get(0).getPublicationId();
        assertEquals(13, first.length());
        assertNotEquals(first, second);
    }

    @Test
    public void mailWithoutBodyFileOrRecipientIsRefused() throws Exception {
        // An empty inline body gives EMAIL_NO_BODY. A file body whose path does not exist gives
        // FILE_NOT_EXISTS.
        assertCode(EvvoviaConstants.EMAIL_NO_BODY, () -> sender.map(mail("m7", "").build()));
        assertCode(EvvoviaConstants.FILE_NOT_EXISTS, () -> sender.map(mail("m8", "/no/such/file").isFile(true).build()));
        try {
            sender.map(mail("m9", "text").recipients(new ArrayList<>()).build());
            fail("no IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            assertEquals("Recipient cannot be empty", expected.getMessage());
        }
        try {
            // Jackson builds a MailImpl whose recipients were never set. This covers an absent
            // list, where the previous case covered an empty one, and both expect the same
            // message.
            sender.map(new ObjectMapper().readValue("{\"id\":\"m10\",\"body\":\"text\"}", MailImpl.class));
            fail("no IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            assertEquals("Recipient cannot be empty", expected.getMessage());
        }
    }
}
