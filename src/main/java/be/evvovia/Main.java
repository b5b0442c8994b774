package be.evvovia;

import be.evvovia.dagger.Configuration;
import be.evvovia.dagger.DaggerEvvoviaComponent;
import be.evvovia.dagger.EvvoviaComponent;

import org.apache.camel.CamelContext;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.spi.RestConfiguration;

/**
 * Starts the service: java be.evvovia.Main evvovia.properties
 */
public final class Main {

    private Main() {
    }

    /**
     * The REST endpoint on Undertow at the configured host and port, JSON bodies bound to the
     * routes' request types, and the routes themselves. The context is not started.
     */
    public static CamelContext createCamelContext(Configuration configuration) throws Exception {
        EvvoviaComponent component = DaggerEvvoviaComponent.factory().create(configuration);
        CamelContext camelContext = new DefaultCamelContext();
        RestConfiguration restConfiguration = new RestConfiguration();
        restConfiguration.setComponent("undertow");
        restConfiguration.setHost(configuration.getRestHost());
        restConfiguration.setPort(configuration.getRestPort());
        restConfiguration.setBindingMode(RestConfiguration.RestBindingMode.json);
        camelContext.setRestConfiguration(restConfiguration);
        camelContext.addRoutes(component.authenticationRoute());
        camelContext.addRoutes(component.eAttestRoute());
        return camelContext;
    }

    public static void main(String[] args) throws Exception {
        CamelContext camelContext = createCamelContext(Configuration.load(args[0]));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                camelContext.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        camelContext.start();
        Thread.currentThread().join();
    }
}
