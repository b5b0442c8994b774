/*
 * Stand-in for the eHealth ehbox business connector (no registry serves it): an addressee's quality and the kind of
 * identifier that names it.
 */
package be.ehealth.businessconnector.ehbox.api.utils;

public enum QualityType {
    DENTIST_NIHII("DENTIST", "NIHII");

    private final String quality;
    private final String identifierType;

    QualityType(String quality, String identifierType) {
        this.quality = quality;
        this.identifierType = identifierType;
    }

    public String getQuality() {
        return quality;
    }

    public String getIdentifierType() {
        return identifierType;
    }
}
