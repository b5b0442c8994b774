/*
 * Stand-in for the eHealth MyCareNet eAttest v2 business connector (no registry serves it).
 */
package be.ehealth.businessconnector.mycarenet.attestv2.builders;

import be.ehealth.businessconnector.mycarenet.attestv2.builders.impl.RequestObjectBuilderImpl;

public final class RequestObjectBuilderFactory {

    private RequestObjectBuilderFactory() {
    }

    public static RequestObjectBuilderImpl getRequestObjectBuilder() {
        return new RequestObjectBuilderImpl();
    }
}
