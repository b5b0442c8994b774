/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it): the reference that a request is sent
 * under, new for each request.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.domain;

import java.util.UUID;

public class InputReference {

    private final String inputReference = UUID.randomUUID().toString();

    public String getInputReference() {
        return inputReference;
    }
}
