/*
 * Exposes /eattest over REST, where a POST creates an attestation through direct:eattest and a PUT
 * cancels one through direct:cancel-eattest. Each route enriches the exchange from
 * direct:AuthenticationDelegator, using its injected enricher as the aggregation strategy. It then
 * runs its service delegator as a processor and turns the resulting EattestReply into a text body.
 * That body is the invoicing number, a semicolon, the XAdES text (creation only), a CRLF, then the
 * CSV text from one mapped string per EAttestData. Both exception handlers apply to both routes.
 */
package be.evvovia.eattest;

import be.evvovia.eattest.delegator.EAttestCancelServiceDelegator;
import be.evvovia.eattest.delegator.EAttestServiceDelegator;
import be.evvovia.eattest.enricher.CancelEAttestSamlTokenEnricher;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.eattest.mapper.ToCsvMapper;
import be.evvovia.eattest.model.EAttestCancellationRequestImpl;
import be.evvovia.eattest.model.EAttestData;
import be.evvovia.eattest.model.EAttestRequestImpl;
import be.evvovia.eattest.model.EattestReply;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.tariffication.RequestException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.camel.Exchange;
import org.apache.camel.LoggingLevel;
import org.apache.camel.Processor;
import org.apache.camel.builder.RouteBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extension of {@link RouteBuilder}.<br/>
 * This class will configure the eattest routes.<br/>
 * '/eattest'
 */
public class EAttestRoute extends RouteBuilder {
    private static final Logger LOGGER = LoggerFactory.getLogger(EAttestRoute.class);
    private final EAttestSamlTokenEnricher eAttestSamlTokenEnricher;
    private final CancelEAttestSamlTokenEnricher cancelEAttestSamlTokenEnricher;
    private final EAttestServiceDelegator eAttestServiceDelegator;
    private final EAttestCancelServiceDelegator eAttestCancelServiceDelegator;
    private final ToCsvMapper toCsvMapper;

    /**
     * The two enrichers and the two delegators are each used by exactly one route, while the CSV
     * mapper is shared by both.
     */
    @Inject
    public EAttestRoute(EAttestSamlTokenEnricher eAttestSamlTokenEnricher, CancelEAttestSamlTokenEnricher cancelEAttestSamlTokenEnricher, EAttestServiceDelegator eAttestServiceDelegator, EAttestCancelServiceDelegator eAttestCancelServiceDelegator, ToCsvMapper toCsvMapper) {
        this.eAttestSamlTokenEnricher = eAttestSamlTokenEnricher;
        this.cancelEAttestSamlTokenEnricher = cancelEAttestSamlTokenEnricher;
        this.eAttestServiceDelegator = eAttestServiceDelegator;
        this.eAttestCancelServiceDelegator = eAttestCancelServiceDelegator;
        this.toCsvMapper = toCsvMapper;
    }

    @Override
    public void configure() throws Exception {
        // A EvvoviaException is handled here, so the caller gets a plain-text reply such as "400 -
        // message" and not a failure. All incoming headers are dropped first.
        onException(EvvoviaException.class).handled(true)
                .removeHeaders("*")
                .process(new Processor() {
                    @Override
                    public void process(Exchange exchange) throws Exception {
                        exchange.getIn().getBody(); // force the body to be read
                    }
                })
                .setHeader("Content-Type", constant("text/plain"))
                .transform(simple("${exception.code} - ${exception.value}"));

        // Gives a plain-text reply made of the exception value alone, without a code prefix.
        // Headers are cleared before Content-Type is set, so the text/plain header survives.
        onException(RequestException.class).removeHeaders("*")
                .setHeader("Content-Type", constant("text/plain"))
                .handled(true)
                .transform(simple("${exception.value}"));

        // The HTTP method picks the request type that the body is bound to and the direct route
        // that handles it; both reply as text/plain.
        rest("eattest").produces("text/plain").post()
                .type(EAttestRequestImpl.class)
                .to("direct:eattest").put()
                .type(EAttestCancellationRequestImpl.class)
                .to("direct:cancel-eattest");

        // The order matters here. Content-Type is set before enrich, the enricher merges the
        // authentication route's result into this exchange, and only then does the delegator run
        // on the merged exchange. At the end, all headers, Content-Type included, are removed.
        from("direct:eattest")
                .log(LoggingLevel.TRACE, LOGGER, "EAttestRequestImpl ${headers} - ${bodyAs(java.lang.String)}")
                .setHeader("Content-Type", constant("application/json"))
                .enrich("direct:AuthenticationDelegator", eAttestSamlTokenEnricher)
                .process(eAttestServiceDelegator)
                .process(new Processor() {
                    @Override
                    public void process(Exchange exchange) throws Exception {
                        // The delegator leaves an EattestReply in the body. Its eAttestData list
                        // and its XAdES bytes must not be null, or the loop or the String
                        // constructor throws.
                        EattestReply eattestReply = exchange.getIn().getBody(EattestReply.class);
                        List<String> csvs = new ArrayList<>(eattestReply.geteAttestData().size());
                        for (EAttestData eAttestData : eattestReply.geteAttestData()) {
                            csvs.add(toCsvMapper.map(eAttestData));
                        }
                        String xades = new String(eattestReply.getXades(), StandardCharsets.UTF_8);
                        // Example: invoicing number 123 and XAdES bytes for <x/> give a first line
                        // of 123;<x/>, then \r\n, then whatever asString builds from the mapped
                        // strings.
                        exchange.getIn().setBody(eattestReply.getInvoicingNumber() + ";" + xades + "\r\n" + toCsvMapper.asString(csvs));
                    }
                })
                .removeHeaders("*");

        // Runs the same enrich, delegate and CSV steps, but with the cancel enricher and
        // delegator, no trace log and no XAdES.
        from("direct:cancel-eattest")
                .setHeader("Content-Type", constant("application/json"))
                .enrich("direct:AuthenticationDelegator", cancelEAttestSamlTokenEnricher)
                .process(eAttestCancelServiceDelegator)
                .process(new Processor() {
                    @Override
                    public void process(Exchange exchange) throws Exception {
                        EattestReply eattestReply = exchange.getIn().getBody(EattestReply.class);
                        List<String> csvs = new ArrayList<>(eattestReply.geteAttestData().size());
                        for (EAttestData eAttestData : eattestReply.geteAttestData()) {
                            csvs.add(toCsvMapper.map(eAttestData));
                        }
                        // Example: invoicing number 123 gives a first line of 123; with nothing
                        // after the semicolon, then \r\n and the CSV text, so the layout matches
                        // the creation reply.
                        exchange.getIn().setBody(eattestReply.getInvoicingNumber() + ";" + "\r\n" + toCsvMapper.asString(csvs));
                    }
                })
                .removeHeaders("*");
    }
}
