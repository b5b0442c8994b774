/*
 * Stand-in for the eHealth technical connector (no registry serves it): the connector's settings.
 */
package be.ehealth.technicalconnector.config;

public final class ConfigFactory {

    private static final ConfigValidator CONFIG_VALIDATOR = new ConfigValidator();

    private ConfigFactory() {
    }

    public static ConfigValidator getConfigValidator() {
        return CONFIG_VALIDATOR;
    }
}
