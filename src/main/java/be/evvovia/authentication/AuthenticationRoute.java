package be.evvovia.authentication;

import be.evvovia.authentication.delegator.AuthenticationDelegator;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

/**
 * 'direct:AuthenticationDelegator', from which the routes that call the eHealth platform enrich
 * themselves, so that a session is open before their delegator runs.
 */
public class AuthenticationRoute extends RouteBuilder {
    private final AuthenticationDelegator authenticationDelegator;

    @Inject
    public AuthenticationRoute(AuthenticationDelegator authenticationDelegator) {
        this.authenticationDelegator = authenticationDelegator;
    }

    @Override
    public void configure() throws Exception {
        from("direct:AuthenticationDelegator").process(authenticationDelegator);
    }
}
