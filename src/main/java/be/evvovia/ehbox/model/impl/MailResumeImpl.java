/*
 * Summarises a mail by id, subject, reception date, sender and recipient. Each field is written by
 * a fluent method named after it that returns this instance. Sender and recipient are typed by the
 * Sender interface, and the Jackson annotations name SenderImpl as the concrete class to use when
 * these values are serialized or deserialized.
 */
package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.MailResume;
import be.evvovia.ehbox.model.Sender;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

public class MailResumeImpl implements MailResume {
    private String id;
    /**
     * Jackson cannot create an instance of the Sender interface by itself, so this names
     * SenderImpl as the class to build when reading JSON.
     */
    @JsonDeserialize(as = SenderImpl.class)
    @JsonSerialize(as = SenderImpl.class)
    private Sender sender;
    private String subject;
    @JsonDeserialize(as = SenderImpl.class)
    @JsonSerialize(as = SenderImpl.class)
    private Sender recipient;
    private Date receptionDate;

    public String getId() {
        return id;
    }

    public Date getReceptionDate() {
        return receptionDate;
    }

    /**
     * The getter repeats the field's hints so that the accessor also reports SenderImpl as this
     * property's concrete type.
     */
    @JsonDeserialize(as = SenderImpl.class)
    @JsonSerialize(as = SenderImpl.class)
    public Sender getRecipient() {
        return recipient;
    }

    @JsonDeserialize(as = SenderImpl.class)
    @JsonSerialize(as = SenderImpl.class)
    public Sender getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public MailResumeImpl id(String id) {
        this.id = id;
        return this;
    }

    public MailResumeImpl receptionDate(Date receptionDate) {
        this.receptionDate = receptionDate;
        return this;
    }

    /**
     * Any Sender implementation is accepted here, but a value read from JSON through the
     * annotations is always a SenderImpl.
     */
    public MailResumeImpl recipient(Sender recipient) {
        this.recipient = recipient;
        return this;
    }

    public MailResumeImpl sender(Sender sender) {
        this.sender = sender;
        return this;
    }

    public MailResumeImpl subject(String subject) {
        this.subject = subject;
        return this;
    }
}
