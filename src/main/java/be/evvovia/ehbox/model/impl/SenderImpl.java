/*
 * Describes a party by id, first name, last name, quality and type, all plain strings that stay
 * null until written. Each field has two interchangeable writers, a setX method and a fluent
 * method with the bare field name. Both return this instance, so either style can be chained.
 */
package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.Sender;

public class SenderImpl implements Sender {
    private String firstName;
    private String id;
    private String lastName;
    private String quality;
    private String type;

    /**
     * Same effect as setFirstName: both write one field, so mixing the two styles on an object
     * keeps whichever value was written last.
     */
    public SenderImpl firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getQuality() {
        return quality;
    }

    public SenderImpl setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public SenderImpl setId(String id) {
        this.id = id;
        return this;
    }

    public SenderImpl setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public SenderImpl setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public SenderImpl setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * The bare-named writers match the fluent style that MailResumeImpl uses, while the setX forms
     * match MailImpl's setters.
     */
    public SenderImpl id(String id) {
        this.id = id;
        return this;
    }

    public SenderImpl lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public SenderImpl quality(String quality) {
        this.quality = quality;
        return this;
    }

    public SenderImpl type(String type) {
        this.type = type;
        return this;
    }
}
