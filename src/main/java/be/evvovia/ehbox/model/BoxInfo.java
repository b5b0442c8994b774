/*
 * Getters for a box's current size, maximum size and queued message count.
 */
package be.evvovia.ehbox.model;

public interface BoxInfo {

    Long getCurrentSize();

    Long getMaxSize();

    Integer getQueuedMessages();


}
