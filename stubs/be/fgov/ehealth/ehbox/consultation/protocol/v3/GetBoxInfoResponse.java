/*
 * Stand-in for an ehbox v3 message type of the eHealth platform (no registry serves it).
 */
package be.fgov.ehealth.ehbox.consultation.protocol.v3;

public class GetBoxInfoResponse {

    private Long currentSize;
    private Long maxSize;
    private Integer nbrMessagesInStandBy;

    public Long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(Long currentSize) {
        this.currentSize = currentSize;
    }

    public Long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(Long maxSize) {
        this.maxSize = maxSize;
    }

    public Integer getNbrMessagesInStandBy() {
        return nbrMessagesInStandBy;
    }

    public void setNbrMessagesInStandBy(Integer nbrMessagesInStandBy) {
        this.nbrMessagesInStandBy = nbrMessagesInStandBy;
    }
}
