package be.evvovia.ehbox.model;

import be.evvovia.ehbox.model.impl.SenderImpl;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the sender and the publication, reception and read times of a message. Any of these may be
 * null, because build() does not check them.
 */
public class Ackowledge {

    private static final Logger LOGGER = LoggerFactory.getLogger(Ackowledge.class);

    private SenderImpl sender;

    protected DateTime published;

    protected DateTime received;

    protected DateTime read;

    /**
     * Copies the builder values through the setters, so the built object stays mutable.
     */
    private Ackowledge(Builder builder) {
        setSender(builder.sender);
        setPublished(builder.published);
        setReceived(builder.received);
        setRead(builder.read);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Shallow copy: the new builder shares the same SenderImpl instance. The Joda DateTime values
     * are immutable, so sharing them is harmless.
     */
    public static Builder newBuilder(Ackowledge copy) {
        Builder builder = new Builder();
        builder.sender = copy.getSender();
        builder.published = copy.getPublished();
        builder.received = copy.getReceived();
        builder.read = copy.getRead();
        return builder;
    }


    public SenderImpl getSender() {
        return sender;
    }

    /**
     * Setters return this, so calls can be chained after build().
     */
    public Ackowledge setSender(SenderImpl sender) {
        this.sender = sender;
        return this;
    }

    public DateTime getPublished() {
        return published;
    }

    public Ackowledge setPublished(DateTime published) {
        this.published = published;
        return this;
    }

    public DateTime getReceived() {
        return received;
    }

    public Ackowledge setReceived(DateTime received) {
        this.received = received;
        return this;
    }

    public DateTime getRead() {
        return read;
    }

    public Ackowledge setRead(DateTime read) {
        this.read = read;
        return this;
    }


    /**
     * {@code Ackowledge} builder static inner class.
     */
    public static final class Builder {
        private SenderImpl sender;
        private DateTime published;
        private DateTime received;
        private DateTime read;

        private Builder() {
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
         * Sets the {@code published} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code published} to set
         * @return a reference to this Builder
         */
        public Builder published(DateTime val) {
            published = val;
            return this;
        }

        /**
         * Sets the {@code received} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code received} to set
         * @return a reference to this Builder
         */
        public Builder received(DateTime val) {
            received = val;
            return this;
        }

        /**
         * Sets the {@code read} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code read} to set
         * @return a reference to this Builder
         */
        public Builder read(DateTime val) {
            read = val;
            return this;
        }

        /**
         * Returns a {@code Ackowledge} built from the parameters previously set.
         *
         * @return a {@code Ackowledge} built with parameters of this {@code Ackowledge.Builder}
         */
        public Ackowledge build() {
            return new Ackowledge(this);
        }
    }
}
