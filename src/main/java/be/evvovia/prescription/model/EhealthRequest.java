package be.evvovia.prescription.model;

/**
 * The fields shared by every request sent to the eHealth platform.
 */
public interface EhealthRequest {

    /**
     * @return true when the request goes to the platform's test environment
     */
    Boolean getIsTest();
}
