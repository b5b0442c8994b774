package be.evvovia.eattest.enricher;

import be.evvovia.ehbox.enricher.EnrichWithToken;

import javax.inject.Inject;

/**
 * Keeps the cancellation request once the session has been opened.
 */
public class CancelEAttestSamlTokenEnricher extends EnrichWithToken {

    @Inject
    public CancelEAttestSamlTokenEnricher() {
    }
}
