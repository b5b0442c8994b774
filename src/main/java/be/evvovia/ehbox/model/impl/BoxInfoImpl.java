/*
 * Holds three figures for a box: current size, maximum size and queued message count. Each has a
 * getter and a setter that returns this instance for chaining.
 */
package be.evvovia.ehbox.model.impl;

import be.evvovia.ehbox.model.BoxInfo;

public class BoxInfoImpl implements BoxInfo {

    /**
     * These fields have package access rather than private, so code in this package can read or
     * write them without the accessors; each stays null until set.
     */
    Long currentSize;
    Long maxSize;
    Integer queuedMessages;

    public Long getCurrentSize() {
        return currentSize;
    }

    public BoxInfoImpl setCurrentSize(Long currentSize) {
        this.currentSize = currentSize;
        return this;
    }

    public Long getMaxSize() {
        return maxSize;
    }

    public BoxInfoImpl setMaxSize(Long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Integer getQueuedMessages() {
        return queuedMessages;
    }

    public BoxInfoImpl setQueuedMessages(Integer queuedMessages) {
        this.queuedMessages = queuedMessages;
        return this;
    }

}
