/*
 * Stand-in for the eHealth technical connector (no registry serves it): the connector's settings, read from the
 * system properties.
 */
package be.ehealth.technicalconnector.config;

public class ConfigValidator {

    public boolean getBooleanProperty(String key, boolean defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
