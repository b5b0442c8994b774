/*
 * Camel aggregation strategy that keeps the original exchange: aggregate logs a debug line and
 * returns oldExchange unchanged, so the content of newExchange is dropped.
 */
package be.evvovia.ehbox.enricher;

import javax.inject.Named;
import javax.inject.Singleton;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
public class EnrichWithToken implements AggregationStrategy {

	private static final Logger LOGGER = LoggerFactory.getLogger(EnrichWithToken.class);

	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
		LOGGER.debug("Entering EnrichWithToken.aggregate");
		return oldExchange;
	}

}
