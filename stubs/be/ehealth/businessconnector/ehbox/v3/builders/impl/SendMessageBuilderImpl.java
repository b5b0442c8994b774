/*
 * Stand-in for the eHealth ehbox v3 business connector (no registry serves it): builds the send
 * request of a message. Contents are Base64 encoded, sealed first for the addressees' keys from
 * the key depot when the message is encrypted.
 */
package be.ehealth.businessconnector.ehbox.v3.builders.impl;

import be.ehealth.businessconnector.ehbox.api.domain.Addressee;
import be.ehealth.businessconnector.ehbox.api.domain.Document;
import be.ehealth.businessconnector.ehbox.api.domain.DocumentMessage;
import be.ehealth.businessconnector.ehbox.api.domain.NewsMessage;
import be.ehealth.businessconnector.ehbox.api.domain.exception.EhboxBusinessConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.service.etee.Crypto;
import be.ehealth.technicalconnector.service.keydepot.KeyDepotManager;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationAnnexType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationContentType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationDocumentType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ContentContextType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.DestinationContextType;
import be.fgov.ehealth.ehbox.core.v3.ContentSpecificationType;
import be.fgov.ehealth.ehbox.core.v3.CustomMetaType;
import be.fgov.ehealth.ehbox.publication.protocol.v3.SendMessageRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;

import org.bouncycastle.cms.CMSException;

public class SendMessageBuilderImpl {

    private final KeyDepotManager keyDepotManager;

    public SendMessageBuilderImpl(KeyDepotManager keyDepotManager) {
        this.keyDepotManager = keyDepotManager;
    }

    public <T> SendMessageRequest buildMessage(DocumentMessage<T> message)
            throws IOException, EhboxBusinessConnectorException, TechnicalConnectorException, CMSException {
        if (message.getId() == null || message.getId().length() > 13) {
            throw new EhboxBusinessConnectorException("The publication id must have 1 to 13 characters: " + message.getId());
        }
        SendMessageRequest request = new SendMessageRequest();
        request.setPublicationId(message.getId());
        List<PublicKey> keys = new ArrayList<>();
        for (Addressee addressee : message.getDestinations()) {
            DestinationContextType destination = new DestinationContextType();
            destination.setId(addressee.getId());
            destination.setQuality(addressee.getQuality().getQuality());
            destination.setType(addressee.getQuality().getIdentifierType());
            request.getDestinationContexts().add(destination);
            if (message.isEncrypted()) {
                keys.add(keyDepotManager.getEncryptionKey(addressee.getId()));
            }
        }

        ContentSpecificationType specification = new ContentSpecificationType();
        specification.setIsEncrypted(message.isEncrypted());
        specification.setIsImportant(message.isImportant());
        specification.setContentType(message instanceof NewsMessage ? "NEWS" : "DOCUMENT");
        specification.setPublicationReceipt(message.isUsePublicationReceipt());
        specification.setReadReceipt(message.isUseReadReceipt());
        specification.setReceivedReceipt(message.isUseReceivedReceipt());

        Document document = message.getDocument();
        ConsultationDocumentType documentType = new ConsultationDocumentType();
        documentType.setTitle(document.getTitle());
        documentType.setDownloadFileName(document.getFilename());
        if (message instanceof NewsMessage) {
            documentType.setEncryptableTextContent(encode(keys, document.getContent()));
        } else {
            documentType.setEncryptableBinaryContent(dataHandler(document, encode(keys, document.getContent())));
        }

        ConsultationContentType content = new ConsultationContentType();
        content.setDocument(documentType);
        if (message.getPatientInss() != null) {
            content.setEncryptableINSSPatient(encode(keys, message.getPatientInss().getBytes(StandardCharsets.UTF_8)));
        }
        for (Document annex : message.getAnnexList()) {
            ConsultationAnnexType annexType = new ConsultationAnnexType();
            annexType.setDownloadFileName(annex.getFilename());
            annexType.setEncryptableTitle(encode(keys, annex.getTitle().getBytes(StandardCharsets.UTF_8)));
            annexType.setEncryptableBinaryContent(dataHandler(annex, encode(keys, annex.getContent())));
            content.getAnnices().add(annexType);
        }

        ContentContextType context = new ContentContextType();
        context.setContentSpecification(specification);
        context.setContent(content);
        for (Map.Entry<String, String> meta : message.getCustomMetas().entrySet()) {
            CustomMetaType customMeta = new CustomMetaType();
            customMeta.setKey(meta.getKey());
            customMeta.setValue(meta.getValue());
            context.getCustomMetas().add(customMeta);
        }
        request.setContentContext(context);
        return request;
    }

    /**
     * Sealed for the keys when there are any, then Base64 encoded.
     */
    private static byte[] encode(List<PublicKey> keys, byte[] content) throws CMSException, IOException {
        return Base64.getEncoder().encode(keys.isEmpty() ? content : Crypto.seal(keys, content));
    }

    private static DataHandler dataHandler(Document document, byte[] content) {
        return new DataHandler(new DataSource() {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(content);
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                throw new IOException("read only");
            }

            @Override
            public String getContentType() {
                return document.getMimeType() == null ? "application/octet-stream" : document.getMimeType();
            }

            @Override
            public String getName() {
                return document.getFilename();
            }
        });
    }
}
