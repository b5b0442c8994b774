package be.evvovia.utils.unification;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

/**
 * A Camel step that hands the body, as I, to {@link #delegate(Object)} and puts the result back as
 * the body.
 */
public abstract class Delegator<I, O> implements Processor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(Exchange exchange) throws Exception {
        exchange.getIn().setBody(delegate((I) exchange.getIn().getBody()));
    }

    public abstract O delegate(I input);
}
