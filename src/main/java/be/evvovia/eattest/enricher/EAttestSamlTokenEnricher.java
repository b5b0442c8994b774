package be.evvovia.eattest.enricher;

import be.evvovia.ehbox.enricher.EnrichWithToken;

import javax.inject.Inject;

/**
 * Keeps the attestation request once the session has been opened.
 */
public class EAttestSamlTokenEnricher extends EnrichWithToken {

    @Inject
    public EAttestSamlTokenEnricher() {
    }
}
