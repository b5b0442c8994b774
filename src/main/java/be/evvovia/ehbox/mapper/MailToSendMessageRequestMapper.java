/*
 * Turns one Mail into an ehBox SendMessageRequest, returned in a list. map picks a DocumentMessage
 * or a NewsMessage, then fills in flags, recipients, annexes, body and metadata through the
 * private helpers. It then passes the message to SendMessageBuilderImpl along with the injected
 * KeyDepotManager. The file-reading helpers share checkFile, which throws EvvoviaException with
 * its own codes for missing or unreadable paths. Checked IO and connector failures inside map are
 * rewrapped with the ERROR code.
 */
package be.evvovia.ehbox.mapper;

import be.evvovia.EvvoviaConstants;
import be.evvovia.ehbox.model.Attachment;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.ehbox.model.MetaData;
import be.evvovia.ehbox.model.Sender;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.utils.KmerhUtils;
import be.evvovia.utils.StringUtils;
import be.evvovia.utils.unification.Mapper;
import be.ehealth.businessconnector.ehbox.api.domain.Addressee;
import be.ehealth.businessconnector.ehbox.api.domain.Document;
import be.ehealth.businessconnector.ehbox.api.domain.DocumentMessage;
import be.ehealth.businessconnector.ehbox.api.domain.NewsMessage;
import be.ehealth.businessconnector.ehbox.api.domain.exception.EhboxBusinessConnectorException;
import be.ehealth.businessconnector.ehbox.api.utils.QualityType;
import be.ehealth.businessconnector.ehbox.v3.builders.impl.SendMessageBuilderImpl;
import be.ehealth.technicalconnector.enumeration.MimeType;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.service.keydepot.KeyDepotManager;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.Message;
import be.fgov.ehealth.ehbox.publication.protocol.v3.SendMessageRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;
import org.bouncycastle.cms.CMSException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
public class MailToSendMessageRequestMapper implements Mapper<Mail, List<SendMessageRequest>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailToSendMessageRequestMapper.class);
    private final KeyDepotManager keyDepotManager;

    @Inject
    public MailToSendMessageRequestMapper(KeyDepotManager keyDepotManager) {
        this.keyDepotManager = keyDepotManager;
    }

    @Override
    public List<SendMessageRequest> map(Mail mail) {

        // On success this list holds exactly one request; a failure throws instead of returning a
        // partial list.
        List<SendMessageRequest> sendMessageRequests = new ArrayList<>();
        try {

            DocumentMessage<Message> document;

            // A null content fails this equals check and falls through to the NewsMessage branch.
            if ("DOCUMENT".equals(mail.getContent())) {
                 document = new DocumentMessage<>();
                Document doc = new Document();
                doc.setMimeType(MimeType.plaintext.getValue());
                document.setDocument(doc);
            }else{
                document = new NewsMessage<>();
            }

            // The id is cut to at most 13 characters. See getPublicationId.
            document.setId(getPublicationId(mail));
            document.setEncrypted(mail.isEncrypted());
            document.setImportant(mail.isImportant());
            document.setUsePublicationReceipt(mail.getPublicationReceipt());
            document.setUseReadReceipt(mail.getReadReceipt());
            document.setUseReceivedReceipt(mail.getReceivedReceipt());
            // mapRecipients throws IllegalArgumentException for null or empty recipients. The
            // catch below does not handle that exception, so it reaches the caller unwrapped.
            document.setDestinations(mapRecipients(mail.getRecipients()));

            // A null list and an empty list both count as no annex, which keeps the flag
            // consistent with the annex list.
            boolean hasAnnex = mail.getAttachments() != null && !mail.getAttachments().isEmpty();

            document.setHasAnnex(hasAnnex);

            if (hasAnnex) {
                document.getAnnexList().addAll(mapAnnexes(mail));
            }

            // Annexes are read before the body, so a missing attachment file is reported ahead of
            // a missing body.
            Document body = mapBody(mail);
            document.getDocument().setContent(body.getContent());
            document.getDocument().setFilename(body.getFilename());
            // The title is always the subject, overriding the file-name title that mapBody sets
            // for file bodies.
            document.getDocument().setTitle(mail.getSubject());
            document.getDocument().setMimeType(body.getMimeType());

            if ((mail.getMetaDatas() != null) && !mail.getMetaDatas().isEmpty()) {
                document.getCustomMetas().putAll(mapMetadata(mail));
            }

            document.setPatientInss(mail.getPatientNiss());

            // buildMessage turns the filled message into the request, using the key depot manager
            // supplied at construction.
            sendMessageRequests.add(new SendMessageBuilderImpl(keyDepotManager).buildMessage(document));

        } catch (IOException | EhboxBusinessConnectorException |
                TechnicalConnectorException | CMSException e) {
            // Only these checked exceptions are wrapped with the ERROR code. EvvoviaExceptions from
            // the helpers keep their own codes.
            LOGGER.error("Cannot create SendmailREquest", e);
            throw new EvvoviaException(EvvoviaConstants.ERROR, "Cannot create mail", e);
        }
        return sendMessageRequests;
    }


    /**
     * The uri is treated as a plain filesystem path. A directory fails isFile and is reported as
     * FILE_NOT_EXISTS, while an existing file that cannot be read gets CANNOT_READ_FILE.
     */
    private File checkFile(String uri) {
        File file = new File(uri);
        if (!file.isFile() || !file.exists()) {
            throw new EvvoviaException(EvvoviaConstants.FILE_NOT_EXISTS, "File does not exits " + uri);
        }else if( !file.canRead() ){
            throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE, "Cannot read file " + uri);
        }
        return file;
    }

    /**
     * Uses the mail's own id, or KmerhUtils.createPublicationId when that id is empty, and keeps
     * only the first 13 characters. For example, the 20-character id ABCDEFGHIJKLMNOPQRST becomes
     * ABCDEFGHIJKLM and a warning is logged.
     */
    private String getPublicationId(Mail mail) {
        String s =  StringUtils.isEmpty(mail.getId()) ? KmerhUtils.createPublicationId(mail)
                : mail.getId();
        if (s.length() > 13) {
            LOGGER.warn("Id length too long, "+s+" resize to 13");
            return s.substring(0, 13);
        } else {
            return s;
        }
    }

    /**
     * Reads every attachment fully into memory, in list order. The first missing or unreadable
     * file aborts the whole mapping. Title and filename both come from the file name, and the MIME
     * type comes from Files.probeContentType, which can be null when the type is unknown.
     */
    private List<Document> mapAnnexes(Mail mail) {
        List<Document> publicationAnnexTypes = new ArrayList<Document>();
        for (Attachment attachment : mail.getAttachments()) {
            File file = checkFile(attachment.getUri());
            Document document = new Document();
            try {
                byte[] content = FileUtils.readFileToByteArray(file);
                document.setFilename(file.getName());
                document.setMimeType(Files.probeContentType(file.toPath()));
                document.setTitle(file.getName());
                document.setContent(content);
            } catch (IOException e) {
                throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE,"Cannot read file ", e );
            }
            publicationAnnexTypes.add(document);
        }

        return publicationAnnexTypes;
    }

    /**
     * The body is either a file path, when isFile is true, or the message text itself. In the text
     * case, getBytes() uses the platform default charset and the filename is fixed to content.txt.
     */
    private Document mapBody(Mail mail) {
        if (!StringUtils.isEmpty(mail.getBody())) {
            Document document = new Document();
            try {
                byte[] content;
                if (mail.isFile()) {
                    File file = checkFile(mail.getBody());
                    content = FileUtils.readFileToByteArray(file);
                    document.setMimeType(Files.probeContentType(file.toPath()));
                    document.setFilename(file.getName());
                    document.setTitle(file.getName());
                } else {
                    content = mail.getBody().getBytes();
                    document.setFilename("content.txt");
                    document.setMimeType("text/plain");
                }
                document.setContent(content);
            } catch (IOException e) {
                throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE,"Cannot read file ", e );

            }
            return document;
        }

        // Reached when the body is null or empty.
        throw new EvvoviaException(EvvoviaConstants.EMAIL_NO_BODY, "Please add body to the mail");
    }

    private Map<String, String> mapMetadata(Mail mail) {
        // If two entries share a key, the later one's value replaces the earlier.
        Map<String, String> customMetaTypes = new HashMap();
        for (MetaData metaData : mail.getMetaDatas()) {
            customMetaTypes.put(metaData.getKey(), metaData.getValue());
        }
        return customMetaTypes;
    }

    private List<Addressee> mapRecipients(List<Sender> recipients) {

        if (recipients == null || recipients.isEmpty()) {
            throw new IllegalArgumentException("Recipient cannot be empty");
        }

        List<Addressee> addressees = new ArrayList<>();

        for (Sender sender : recipients) {
            // Every recipient gets the DENTIST_NIHII quality; only the id is taken from the
            // Sender, and its type and quality are not read.
            addressees.add(new Addressee(sender.getId(), QualityType.DENTIST_NIHII));
        }

        return addressees;
    }
}
