/*
 * Read-only view of one message that the send mapper consumes. getBody is text or a file path
 * depending on isFile, and getContent selects document or news form. getAttachments and
 * getMetaDatas may be null or empty.
 */
package be.evvovia.ehbox.model;

import be.evvovia.ehbox.model.impl.SenderImpl;

import java.util.Date;
import java.util.List;

public interface Mail {

    String getId();

    Date getReceptionDate();

    SenderImpl getSender();

    List<Sender> getRecipients();

    String getSubject();

    String getPatientNiss();

    Boolean isEncrypted();

    Boolean isImportant();

    Boolean isFile();

    String getBody();

    Boolean getPublicationReceipt();

    Boolean getReadReceipt();

    Boolean getReceivedReceipt();

    String getContent();

    List<? extends Attachment> getAttachments();

    List<MetaData> getMetaDatas();

    String getStatus();
}
