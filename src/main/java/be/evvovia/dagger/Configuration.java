package be.evvovia.dagger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * The service's settings, read from a properties file: rest.host, rest.port, xades.path and
 * mail.output.dir.
 */
public class Configuration {

    private final String restHost;
    private final int restPort;
    private final String xadesPath;
    private final String mailOutputDir;

    public Configuration(Properties properties) {
        this.restHost = properties.getProperty("rest.host");
        this.restPort = Integer.parseInt(properties.getProperty("rest.port"));
        this.xadesPath = properties.getProperty("xades.path");
        this.mailOutputDir = properties.getProperty("mail.output.dir");
    }

    public static Configuration load(String file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            properties.load(in);
        }
        return new Configuration(properties);
    }

    public String getRestHost() {
        return restHost;
    }

    public int getRestPort() {
        return restPort;
    }

    /**
     * @return the folder that keeps the XAdES, request and reply of each attestation
     */
    public String getXadesPath() {
        return xadesPath;
    }

    /**
     * @return the folder under which each read mail gets a folder of its own for its files
     */
    public String getMailOutputDir() {
        return mailOutputDir;
    }
}
