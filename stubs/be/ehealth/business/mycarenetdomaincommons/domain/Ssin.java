/*
 * Stand-in for the eHealth MyCareNet domain commons (no registry serves it): a patient's social
 * security number (NISS).
 */
package be.ehealth.business.mycarenetdomaincommons.domain;

public class Ssin {

    private final String value;

    public Ssin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
