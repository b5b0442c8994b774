/*
 * Opens the shared eHealth session on demand and reports whether one is valid afterwards; the
 * input is ignored.
 */
package be.evvovia.authentication.delegator;

import be.evvovia.utils.unification.Delegator;
import be.ehealth.technicalconnector.session.Session;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the eHealth session when none is open. The body is not read.
 */
public class AuthenticationDelegator extends Delegator<Object, Boolean> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationDelegator.class);

    @Inject
    public AuthenticationDelegator() {
    }

    @Override
    public Boolean delegate(Object input) {
        Session session = Session.getInstance();
        // An open valid session is reused, so repeated calls do not each open a new one.
        if (!session.hasValidSession()) {
            LOGGER.info("Opening the eHealth session");
            session.createSession();
        }
        // Checked again after createSession, so the result is false if creation left no valid
        // session.
        return session.hasValidSession();
    }
}
