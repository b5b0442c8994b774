/*
 * Holds one key/value pair of strings, set either through the two-argument constructor or through
 * setters that return this instance for chaining.
 */
package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.MetaData;

public class MetaDataImpl implements MetaData {
    private String key;
    private String value;

    public MetaDataImpl(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves both key and value null, so callers that use this constructor fill them through the
     * setters.
     */
    public MetaDataImpl() {
    }

    public String getKey() {
        return key;
    }

    public MetaDataImpl setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public MetaDataImpl setValue(String value) {
        this.value = value;
        return this;
    }
}
