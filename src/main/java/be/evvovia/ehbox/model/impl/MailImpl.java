package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.Attachment;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.ehbox.model.MetaData;
import be.evvovia.ehbox.model.Sender;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Jackson reads a mail through Builder, not through this class's setters, so any property added
 * here also needs a matching Builder method to be deserialized.
 */
@JsonDeserialize(builder = MailImpl.Builder.class)
public class MailImpl implements Mail {

    /**
     * The list is typed by interface, so contentAs tells Jackson to write each element as
     * AttachmentImpl. The Builder field carries the same hint for reading.
     */
    @JsonDeserialize(contentAs = AttachmentImpl.class)
    @JsonSerialize(contentAs = AttachmentImpl.class)
    private ArrayList<Attachment> attachments = new ArrayList<>();
    private String body;
    private String id;
    private Date receptionDate;
    /**
     * content has no setter. The only way to set it is Builder.content before build().
     */
    private String content;
    @JsonDeserialize(contentAs = MetaDataImpl.class)
    @JsonSerialize(contentAs = MetaDataImpl.class)
    private ArrayList<MetaData> metaDatas = new ArrayList<>();
    /**
     * Recipients are held as Sender but are written and read as SenderImpl.
     */
    @JsonDeserialize(contentAs = SenderImpl.class)
    @JsonSerialize(contentAs = SenderImpl.class)
    private ArrayList<Sender> recipients = new ArrayList<>();
    @JsonDeserialize(as = SenderImpl.class)
    @JsonSerialize(as = SenderImpl.class)
    private SenderImpl sender;
    private String subject;
    private String status;
    private String patientNiss;

    /**
     * The boxed flags start false, but the builder and setFile can still store null, so callers of
     * the getters must allow for it.
     */
    private Boolean isImportant = false;
    private Boolean isEncrypted = false;
    private Boolean isFile = false;
    private Boolean publicationReceipt = false;
    private Boolean readReceipt = false;
    private Boolean receivedReceipt = false;

    /**
     * List fields left unset on the builder are null, so attachments and metaDatas become null
     * here in place of the empty defaults.
     */
    private MailImpl(Builder builder) {
        setAttachments(builder.attachments);
        setBody(builder.body);
        setId(builder.id);
        setReceptionDate(builder.receptionDate);
        content = builder.content;
        setMetaDatas(builder.metaDatas);
        // setRecipients copies the list; recipients left unset become an empty list.
        setRecipients(builder.recipients);
        setSender(builder.sender);
        setSubject(builder.subject);
        setStatus(builder.status);
        setPatientNiss(builder.patientNiss);
        // Assigned directly because setImportant and setEncrypted take a primitive boolean, and
        // passing a null Boolean would throw on unboxing.
        isImportant = builder.isImportant;
        isEncrypted = builder.isEncrypted;
        setFile(builder.isFile);
        setPublicationReceipt(builder.publicationReceipt);
        setReadReceipt(builder.readReceipt);
        setReceivedReceipt(builder.receivedReceipt);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the stored list itself, so changes made through it alter this mail.
     */
    @Override
    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up here.
     */
    public MailImpl setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    @Override
    public String getBody() {
        return body;
    }

    public MailImpl setBody(String body) {
        this.body = body;
        return this;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getId() {
        return id;
    }

    public MailImpl setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public List<MetaData> getMetaDatas() {
        // Returns the stored list, not a copy. It is null if the builder never set metaDatas.
        return metaDatas;
    }

    public MailImpl setMetaDatas(ArrayList<MetaData> metaDatas) {
        this.metaDatas = metaDatas;
        return this;
    }

    @Override
    public String getPatientNiss() {
        return patientNiss;
    }

    public MailImpl setPatientNiss(String patientNiss) {
        this.patientNiss = patientNiss;
        return this;
    }

    @Override
    public Boolean getPublicationReceipt() {
        return publicationReceipt;
    }

    public MailImpl setPublicationReceipt(Boolean publicationReceipt) {
        this.publicationReceipt = publicationReceipt;
        return this;
    }

    @Override
    public Boolean getReadReceipt() {
        return readReceipt;
    }

    public MailImpl setReadReceipt(Boolean readReceipt) {
        this.readReceipt = readReceipt;
        return this;
    }

    @Override
    public Boolean getReceivedReceipt() {
        return receivedReceipt;
    }

    public MailImpl setReceivedReceipt(Boolean receivedReceipt) {
        this.receivedReceipt = receivedReceipt;
        return this;
    }

    @Override
    public Date getReceptionDate() {
        return receptionDate;
    }

    public MailImpl setReceptionDate(Date receptionDate) {
        this.receptionDate = receptionDate;
        return this;
    }

    /**
     * The list was copied when set, but changes made through the returned list still alter this
     * mail.
     */
    @Override
    public List<Sender> getRecipients() {
        return recipients;
    }

    /**
     * Unlike the other list setters, this copies, so later changes to the caller's list do not
     * reach this mail. A null argument gives an empty list.
     */
    public MailImpl setRecipients(ArrayList<Sender> recipients) {
        this.recipients = toList(recipients);
        return this;
    }

    @Override
    @JsonDeserialize(as = SenderImpl.class)
    public SenderImpl getSender() {
        return sender;
    }

    public MailImpl setSender(SenderImpl sender) {
        this.sender = sender;
        return this;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public MailImpl setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public MailImpl setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    @Override
    public Boolean isEncrypted() {
        return isEncrypted;
    }

    @Override
    public Boolean isFile() {
        return isFile;
    }

    @Override
    public Boolean isImportant() {
        return isImportant;
    }

    /**
     * Takes a primitive boolean, so the flag cannot be set to null through here, unlike setFile.
     */
    public MailImpl setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
        return this;
    }

    public MailImpl setFile(Boolean file) {
        isFile = file;
        return this;
    }

    public MailImpl setImportant(boolean important) {
        isImportant = important;
        return this;
    }

    /**
     * Always returns a fresh list. A null argument yields an empty list rather than null.
     */
    private <T> ArrayList<T> toList(List<T> list) {
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * {@code MailImpl} builder static inner class.
     */
    @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
    public static final class Builder {
        private String body;
        private String id;
        private Date receptionDate;
        private String content;
        /**
         * Unlike in MailImpl, the builder's lists start null rather than empty.
         */
        @JsonDeserialize(contentAs = MetaDataImpl.class)
        @JsonSerialize(contentAs = MetaDataImpl.class)
        private ArrayList<MetaData> metaDatas;
        @JsonDeserialize(contentAs = SenderImpl.class)
        @JsonSerialize(contentAs = SenderImpl.class)
        private ArrayList<Sender> recipients;
        @JsonDeserialize(as = SenderImpl.class)
        @JsonSerialize(as = SenderImpl.class)
        private SenderImpl sender;
        private String subject;
        private String status;
        private String patientNiss;
        @JsonDeserialize(contentAs = AttachmentImpl.class)
        @JsonSerialize(contentAs = AttachmentImpl.class)
        private ArrayList<Attachment> attachments;
        private Boolean isImportant = false;
        private Boolean isEncrypted = false;
        private Boolean isFile = false;
        private Boolean publicationReceipt = false;
        private Boolean readReceipt = false;
        private Boolean receivedReceipt = false;

        /**
         * Private, so code obtains a builder from MailImpl.newBuilder(). Jackson also creates one
         * when reading JSON.
         */
        private Builder() {
        }

        /**
         * Sets the {@code attachments} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code attachments} to set
         * @return a reference to this Builder
         */
        public Builder attachments(ArrayList<Attachment> val) {
            // Stored by reference, so the built mail holds this same list.
            attachments = val;
            return this;
        }

        /**
         * Sets the {@code body} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code body} to set
         * @return a reference to this Builder
         */
        public Builder body(String val) {
            body = val;
            return this;
        }

        /**
         * Returns a {@code MailImpl} built from the parameters previously set.
         *
         * @return a {@code MailImpl} built with parameters of this {@code MailImpl.Builder}
         */
        public MailImpl build() {
            // Every call makes a new MailImpl but hands over attachments and metaDatas by
            // reference, so mails built from one builder share those lists. Recipients are copied
            // per mail.
            return new MailImpl(this);
        }

        /**
         * Sets the {@code content} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code content} to set
         * @return a reference to this Builder
         */
        public Builder content(String val) {
            content = val;
            return this;
        }

        /**
         * Sets the {@code id} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code id} to set
         * @return a reference to this Builder
         */
        public Builder id(String val) {
            id = val;
            return this;
        }

        /**
         * Sets the {@code isEncrypted} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code isEncrypted} to set
         * @return a reference to this Builder
         */
        public Builder isEncrypted(Boolean val) {
            // Accepts null, which the built mail keeps as its isEncrypted value.
            isEncrypted = val;
            return this;
        }

        /**
         * Sets the {@code isFile} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code isFile} to set
         * @return a reference to this Builder
         */
        public Builder isFile(Boolean val) {
            isFile = val;
            return this;
        }

        /**
         * Sets the {@code isImportant} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code isImportant} to set
         * @return a reference to this Builder
         */
        public Builder isImportant(Boolean val) {
            isImportant = val;
            return this;
        }

        /**
         * Sets the {@code metaDatas} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code metaDatas} to set
         * @return a reference to this Builder
         */
        public Builder metaDatas(ArrayList<MetaData> val) {
            metaDatas = val;
            return this;
        }

        /**
         * Sets the {@code patientNiss} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code patientNiss} to set
         * @return a reference to this Builder
         */
        public Builder patientNiss(String val) {
            patientNiss = val;
            return this;
        }

        /**
         * Sets the {@code publicationReceipt} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code publicationReceipt} to set
         * @return a reference to this Builder
         */
        public Builder publicationReceipt(Boolean val) {
            publicationReceipt = val;
            return this;
        }

        /**
         * Sets the {@code readReceipt} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code readReceipt} to set
         * @return a reference to this Builder
         */
        public Builder readReceipt(Boolean val) {
            readReceipt = val;
            return this;
        }

        /**
         * Sets the {@code receivedReceipt} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code receivedReceipt} to set
         * @return a reference to this Builder
         */
        public Builder receivedReceipt(Boolean val) {
            receivedReceipt = val;
            return this;
        }

        /**
         * Sets the {@code receptionDate} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code receptionDate} to set
         * @return a reference to this Builder
         */
        public Builder receptionDate(Date val) {
            receptionDate = val;
            return this;
        }

        /**
         * Sets the {@code recipients} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code recipients} to set
         * @return a reference to this Builder
         */
        public Builder recipients(ArrayList<Sender> val) {
            // build() copies it; left unset, the mail has no recipients.
            recipients = val;
            return this;
        }

        /**
         * Sets the {@code sender} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code sender} to set
         * @return a reference to this Builder
         */
        public Builder sender(SenderImpl val) {
            sender = val;
            return this;
        }

        /**
         * Sets the {@code status} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code status} to set
         * @return a reference to this Builder
         */
        public Builder status(String val) {
            status = val;
            return this;
        }

        /**
         * Sets the {@code subject} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code subject} to set
         * @return a reference to this Builder
         */
        public Builder subject(String val) {
            subject = val;
            return this;
        }
    }
}
