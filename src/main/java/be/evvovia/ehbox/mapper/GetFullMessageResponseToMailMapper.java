/*
 * Turns an ehBox full-message response into a Mail and writes file content under the configured
 * mail directory, in a folder named after the mail id. map reads the document first: text content
 * becomes the body, and otherwise the document is written to a file whose path becomes the body.
 * Annexes are then written into the same folder, and a shared list of written paths gives a
 * repeated name a numeric prefix. Content, titles and the patient number pass through
 * handleAndDecryptIfNeeded, which base64-decodes when configured to and unseals when the message
 * is flagged encrypted.
 */
package be.evvovia.ehbox.mapper;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.ehbox.model.Attachment;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.ehbox.model.MetaData;
import be.evvovia.ehbox.model.Sender;
import be.evvovia.ehbox.model.impl.AttachmentImpl;
import be.evvovia.ehbox.model.impl.MailImpl;
import be.evvovia.ehbox.model.impl.MetaDataImpl;
import be.evvovia.ehbox.model.impl.SenderImpl;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.utils.unification.BiMapper;
import be.ehealth.technicalconnector.config.ConfigFactory;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.exception.UnsealConnectorException;
import be.ehealth.technicalconnector.service.etee.Crypto;
import be.ehealth.technicalconnector.utils.ConnectorExceptionUtils;
import be.ehealth.technicalconnector.utils.ConnectorIOUtils;
import be.ehealth.technicalconnector.utils.SessionUtil;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationAnnexType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.ConsultationDocumentType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.DestinationContextType;
import be.fgov.ehealth.ehbox.consultation.protocol.v3.GetFullMessageResponse;
import be.fgov.ehealth.ehbox.core.v3.ContentSpecificationType;
import be.fgov.ehealth.ehbox.core.v3.CustomMetaType;
import be.fgov.ehealth.ehbox.core.v3.SenderType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
public class GetFullMessageResponseToMailMapper
		implements
			BiMapper<GetFullMessageResponse, String, Mail> {

	private static final Logger LOGGER = LoggerFactory.getLogger(GetFullMessageResponseToMailMapper.class);
	/**
	 * Root folder read once from the configuration; each mail gets a subfolder named by its id.
	 */
	private final String mailDir;

	@Inject
	public GetFullMessageResponseToMailMapper(Configuration configuration) {
		super();
		this.mailDir = configuration.getMailOutputDir();

	}

	@Override
	public Mail map(GetFullMessageResponse from, String mailId) {
		// This flag from the content specification controls decryption of the body, the patient
		// number, the annex titles and the annex files.
		boolean isEncrypted = from.getMessage().getContentContext().getContentSpecification().isIsEncrypted();
		SenderType sender = from.getSender();
		ContentSpecificationType contentSpecification = from.getMessage().getContentContext().getContentSpecification();
		ConsultationDocumentType document = from.getMessage().getContentContext().getContent().getDocument();
		String body;
		// The paths written for this mail, so that no file of it overwrites another.
		List<String> files = new ArrayList<>();
		MailImpl.Builder builder = MailImpl.newBuilder();
		// Non-empty text content is decoded and becomes the body. Otherwise the body is the path
		// of the file written from the document's binary or text content.
		if (document.getEncryptableTextContent() != null && document.getEncryptableTextContent().length > 0) {
			body = new String(handleAndDecryptIfNeeded(document.getEncryptableTextContent(), isEncrypted));
			builder.isFile(false);
		} else {
			File directory = new File(mailDir, mailId);
			directory.mkdirs();
			body = writeFile(isEncrypted, directory, document);
			// The document's path enters files before any annex is written, so an annex with the
			// same download name gets a numbered name instead.
			files.add(body);
			builder.isFile(true);
		}
		// A null patient number comes back as null and leaves patientNiss unset, while an empty
		// array gives an empty string.
		byte[] encryptableINSSPatient = handleAndDecryptIfNeeded(from.getMessage().getContentContext().getContent().getEncryptableINSSPatient(),
				isEncrypted);
		if (encryptableINSSPatient != null) {
			builder.patientNiss(new String(encryptableINSSPatient));
		}
		// Attachments are written while this chain is evaluated, into the same folder and files
		// list as the body file.
		return builder.id(mailId)
				.attachments(getAttachments(isEncrypted, mailId, files, from.getMessage().getContentContext().getContent().getAnnices()))
				.content(contentSpecification.getContentType()).sender(new SenderImpl().id(sender.getId()).firstName(sender.getFirstName())
						.lastName(sender.getName()).quality(sender.getQuality()).type(sender.getType()))
				.receptionDate(from.getMessageInfo().getPublicationDate().toDate()).status(from.getStatus().getCode())
				.recipients(getRecipients(from.getMessage().getDestinationContexts())).subject(document.getTitle()).body(body)
				.isImportant(contentSpecification.isIsImportant()).isEncrypted(contentSpecification.isIsEncrypted()).metaDatas(getMetaDatas(from))
				.build();

	}

	/**
	 * Reverse base 64 encoding and decrypting.
	 *
	 * @param data
	 *            byte[] - the data to be decoded and decrypted
	 * @param encrypted
	 *            boolean - indicating if the given data should be decrypted too
	 * @return byte[] - decoded and decrypted bytes
	 */
	protected final byte[] handleAndDecryptIfNeeded(final byte[] data, final boolean encrypted) {
		try {
			// Null or empty input is returned as it is, before any configuration lookup or
			// decryption.
			if (ArrayUtils.isEmpty(data)) {
				return data;
			}
			byte[] byteVal = data.clone();
			// The property defaults to true, so content is base64-decoded unless the configuration
			// turns this off.
			if (ConfigFactory.getConfigValidator().getBooleanProperty("ehboxv3.try.to.base64decode.content", true)) {
				byteVal = ConnectorIOUtils.base64Decode(byteVal, false);
			}
			if (encrypted) {
				// Without a session encryption crypto nothing can be unsealed, so the call fails
				// with code 242 before trying.
				if (SessionUtil.getEncryptionCrypto() == null) {
					throw new EvvoviaException(242, "CRYPTO_NOT_PROPERLY_INITIALIZED");
				}
				try {
					// Unseals with the non-repudiation signing policy and keeps only the content
					// bytes.
					byteVal = SessionUtil.getEncryptionCrypto().unseal(Crypto.SigningPolicySelector.WITH_NON_REPUDIATION, byteVal).getContentAsByte();
				} catch (final UnsealConnectorException e) {
					try {
						// The connector may still recover the content from a failed unseal. The
						// error is logged and raised with code 654 only when that recovery also
						// fails.
						byteVal = ConnectorExceptionUtils.processUnsealConnectorException(e);
					} catch (final UnsealConnectorException unsealException) {
						LOGGER.error("unrecoverable unsealException occurred while decrypting ehbox content , returning null as message , error : "
								+ unsealException.getMessage());
						throw new EvvoviaException(654,
								"unrecoverable unsealException occurred while decrypting ehbox content , returning null as message , error : ",
								unsealException);
					}
				}

			}
			return byteVal;
		} catch (TechnicalConnectorException e) {
			throw new EvvoviaException(435, "Cannot unseal Data ", e);
		}

	}

	/**
	 * Decode the base64 content.
	 *
	 * @param dataHandler
	 *            {@link DataHandler}
	 * @param encrypted
	 *            boolean - indicating if the content should be decrypted too
	 * @return byte[] - decoded bytes, or the empty array if the content is empty
	 * @throws TechnicalConnectorException
	 *             if an error occurs while obtaining the base64 data
	 */
	private byte[] base64decoding(final DataHandler dataHandler, boolean encrypted) throws TechnicalConnectorException {
		// The stream is closed in every case. An empty stream yields an empty array, written as an
		// empty file.
		try (final InputStream is = dataHandler.getInputStream()) {
			// Reads the whole stream into memory before decoding.
			final byte[] byteVal = ConnectorIOUtils.getBytes(is);
			if (ArrayUtils.isEmpty(byteVal)) {
				return byteVal;
			}
			return handleAndDecryptIfNeeded(byteVal, encrypted);
		} catch (final IOException ioException) {
			throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_GENERAL, ioException, "Unable to decode datahandler");
		}
	}

	/**
	 * Writes each annex into the mail folder and collects its file path and decoded title. A null
	 * annex list gives an empty list and creates no folder.
	 */
	private ArrayList<Attachment> getAttachments(Boolean isEncrypted, String mailId, List<String> files, List<ConsultationAnnexType> annices) {
		ArrayList<Attachment> attachments = new ArrayList<>();
		if (annices == null) {
			return attachments;
		}
		// Creation du dossier où les fichiers iront
		File directory = new File(mailDir, mailId);
		// The folder is shared with the body file. An annex whose file name the body or an earlier
		// annex already took gets a number in front of it.
		directory.mkdirs();
		for (final ConsultationAnnexType consultationAnnexType : annices) {

			final String uri = writeFile(isEncrypted, directory, consultationAnnexType, files);

			attachments.add(new AttachmentImpl().setUri(uri).setTitle(
					new String(handleAndDecryptIfNeeded(consultationAnnexType.getEncryptableTitle(), isEncrypted))));

		}
		return attachments;

	}

	/**
	 * Copies each custom key and value pair as given, with no decoding; a null list gives an empty
	 * result.
	 */
	private ArrayList<MetaData> getMetaDatas(GetFullMessageResponse from) {
		ArrayList<MetaData> metaData = new ArrayList<>();
		List<CustomMetaType> customMetas = from.getMessage().getContentContext().getCustomMetas();
		if (customMetas != null) {
			for (final CustomMetaType customMetaType : customMetas) {
				metaData.add(new MetaDataImpl(customMetaType.getKey(), customMetaType.getValue()));
			}
		}
		return metaData;
	}

	/**
	 * Each recipient keeps only its id, quality and type; no names are set.
	 */
	private ArrayList<Sender> getRecipients(List<DestinationContextType> destinationContexts) {
		ArrayList<Sender> senders = new ArrayList<>();
		for (final DestinationContextType destinationContextType : destinationContexts) {
			senders.add(new SenderImpl().id(destinationContextType.getId()).quality(destinationContextType.getQuality())
					.type(destinationContextType.getType()));
		}
		return senders;
	}

	private String writeFile(Boolean isEncrypted, File directory, ConsultationAnnexType annexType, List<String> files) {
		String downloadFileName = annexType.getDownloadFileName();
		File f = resolveInDirectory(directory, downloadFileName);
		// Picks a free name before writing. With report.pdf already in files, it tries
		// 1_report.pdf, then 2_report.pdf, and so on until no recorded path matches.
		for (int i = 1; files.contains(f.getPath()); i++) {
			f = resolveInDirectory(directory, i + "_" + downloadFileName);
		}
		// Recording the path here makes a later annex with the same name move on to a numbered
		// one.
		files.add(f.getPath());
		try {

			// Binary content is used before text content. With neither, no file is written but the
			// path is still returned.
			if (annexType.getEncryptableBinaryContent() != null) {
				DataHandler annexHandler = annexType.getEncryptableBinaryContent();
				if (annexHandler != null) {
					FileUtils.writeByteArrayToFile(f, base64decoding(annexHandler, isEncrypted));
				}
			} else if (annexType.getEncryptableTextContent() != null) {
				FileUtils.writeByteArrayToFile(f, handleAndDecryptIfNeeded(annexType.getEncryptableTextContent(), isEncrypted));
			}
		} catch (IOException | TechnicalConnectorException e) {
			LOGGER.error("Impossible d'écrire le fichier dans " + directory, e);
			throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE, "Impossible d'écrire le fichier dans " + directory, e);
		}
		return f.getPath();
	}

	/**
	 * Writes the document itself. It is the first file of a mail, so its name is not checked
	 * against a files list.
	 */
	private String writeFile(boolean isEncrypted, File directory, ConsultationDocumentType response) {
		File f = resolveInDirectory(directory, response.getDownloadFileName());
		try {

			if (response.getEncryptableBinaryContent() != null) {
				DataHandler responseHandler = response.getEncryptableBinaryContent();
				if (responseHandler != null) {
					try {
						FileUtils.writeByteArrayToFile(f, base64decoding(responseHandler, isEncrypted));
					} catch (UnsealConnectorException unsealException) {
						throw new EvvoviaException(45, "Cannot unseal data", unsealException);
					}
				}
			} else if (response.getEncryptableTextContent() != null) {
				FileUtils.writeByteArrayToFile(f, handleAndDecryptIfNeeded(response.getEncryptableTextContent(), isEncrypted));
			}

		} catch (IOException | TechnicalConnectorException e) {
			LOGGER.error("Impossible d'écrire le fichier dans " + directory, e);
			throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE, "Impossible d'écrire le fichier dans " + directory, e);
		}
		return f.getPath();
	}

	/**
	 * Resolves a name inside the folder and rejects it when its canonical path lands outside. With
	 * folder /out/m1, the name ../x.pdf becomes /out/x.pdf, which does not start with /out/m1/, so
	 * it is rejected. The appended separator also rules out a sibling such as /out/m1b.
	 */
	private File resolveInDirectory(File directory, String fileName) {
		File f = new File(directory, fileName);
		try {
			String base = directory.getCanonicalPath() + File.separator;
			if (!f.getCanonicalPath().startsWith(base)) {
				throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE, "Nom de fichier invalide : " + fileName);
			}
		} catch (IOException e) {
			throw new EvvoviaException(EvvoviaConstants.CANNOT_READ_FILE, "Impossible d'écrire le fichier dans " + directory, e);
		}
		return f;
	}

}
