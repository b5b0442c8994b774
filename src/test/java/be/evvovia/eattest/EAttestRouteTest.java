/*
 * Starts the whole service in-process through Main.createCamelContext, on a free port and with
 * temporary folders, then drives the /eattest endpoint over real HTTP. POST attests treatments;
 * PUT cancels by invoicing number. The context, URL and xades folder are static and shared by all
 * tests. Each attesting test posts its own NISS, so the file counts made by NISS prefix are not
 * disturbed by other tests. Replies are compared as text only: an invoicing number, ';', the
 * XAdES, CRLF, then one CSV line per treatment, or an error text.
 */
package be.evvovia.eattest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.evvovia.Main;
import be.evvovia.dagger.Configuration;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.camel.CamelContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The eattest jobs through the running service, started as Main starts it.
 */
public class EAttestRouteTest {
    /**
     * The %s is the patient NISS. The first treatment carries relativePrestation and
     * thirdPartyAuthorization and the second does not, which is what makes the two lines of LINES
     * differ.
     */
    private static final String ATTEST = "{\"isTest\":true,\"niss\":\"%s\",\"patientFirstName\":\"Marie\",\"patientLastName\":\"Dupont\","
            + "\"patientSex\":\"F\",\"startPeriod\":\"2026-12-01\",\"numBce\":\"0123456789\",\"patientPaid\":12.50,\"patientExtra\":0,"
            + "\"treatmentReason\":\"control\",\"insurance\":{\"insuranceCode\":\"100\",\"membership\":\"1234\"},"
            + "\"identityDocument\":{\"number\":\"591123456789\",\"idType\":\"eid\"},"
            + "\"treatments\":[{\"code\":\"301593\",\"teethNumber\":\"11\",\"date\":\"2026-12-01\",\"honorary\":25.50,"
            + "\"relativePrestation\":\"1\",\"thirdPartyAuthorization\":\"A1\"},"
            + "{\"code\":\"371011\",\"teethNumber\":\"21\",\"date\":\"2026-12-02\",\"honorary\":30.00}]}";
    /**
     * The %s is the invoicing number returned by an earlier POST, or one that was never issued.
     */
    private static final String CANCEL = "{\"isTest\":true,\"niss\":\"85073003328\",\"patientFirstName\":\"Marie\",\"patientLastName\":\"Dupont\","
            + "\"patientSex\":\"F\",\"startPeriod\":\"2026-12-01\",\"invoicingNumber\":\"%s\",\"cancellationReason\":\"wrong patient\"}";
    /**
     * Each line has 13 fields and 12 semicolons. Fields 1, 2, 5 and 13 hold the refusal NIHDI,
     * refusal, refund amount and refusal date (see EAttestMappersTest), and they stay blank here.
     * Next come code, honorary, relative prestation, teeth and third-party authorization. For
     * example, the second treatment has no relativePrestation, so it gives "30.00;;21".
     */
    private static final String LINES = ";;;;;301593;25.50;1;11;A1;;;\r\n;;;;;371011;30.00;;21;;;;\r\n";

    /**
     * It is a static class rule, so the folder exists before start() runs and is removed only
     * after every test of the class.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();
    private static CamelContext camelContext;
    private static String url;
    private static File xades;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        // Port 0 makes the OS pick a free port. The socket is closed before the service starts, so
        // the service can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        xades = FOLDER.newFolder("xades");
        Properties properties = new Properties();
        properties.setProperty("rest.host", "localhost");
        properties.setProperty("rest.port", String.valueOf(port));
        // The service saves the attestation files here, and the first test lists this folder.
        properties.setProperty("xades.path", xades.getPath());
        properties.setProperty("mail.output.dir", FOLDER.newFolder("mails").getPath());
        // Builds the same routes Main builds from these properties. start() must run before any
        // request can reach the endpoint.
        camelContext = Main.createCamelContext(new Configuration(properties));
        camelContext.start();
        url = "http://localhost:" + port + "/eattest";
    }

    @AfterClass
    public static void stop() throws Exception {
        camelContext.stop();
    }

    /**
     * Only the body is returned, so the tests tell success from an error by its text, never by the
     * HTTP status.
     */
    private static String call(String method, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void postAnswersTheInvoicingNumberTheXadesAndOneLinePerTreatment() throws Exception {
        String reply = call("POST", String.format(ATTEST, "85073003328"));

        // The invoicing number is all digits, so the first ';' ends it. If there were no ';' at
        // all, separator would be -1 and substring would throw.
        int separator = reply.indexOf(';');
        assertTrue(reply, reply.substring(0, separator).matches("\\d+"));
        assertTrue(reply, reply.endsWith("\r\n" + LINES));
        // Cuts off the number with its ';' at the front, and LINES plus the CRLF before it at the
        // back. Example: for "7;X\r\n" + LINES, separator is 1 and the result is reply[2, length −
        // LINES.length − 2], which is "X".
        String xadesText = reply.substring(separator + 1, reply.length() - LINES.length() - 2);
        assertTrue(xadesText, xadesText.contains("<patientSsin>85073003328</patientSsin>"));
        // Each POST is expected to leave exactly three files named after the NISS: the XAdES, the
        // request and the reply.
        assertEquals(3, xades.list((dir, name) -> name.startsWith("85073003328_")).length);
        for (String kind : new String[] {"xades", "request", "reply"}) {
            File[] saved = xades.listFiles((dir, name) -> name.startsWith("85073003328_") && name.endsWith("_" + kind + ".xml"));
            assertEquals(kind, 1, saved.length);
            if (kind.equals("xades")) {
                assertEquals(xadesText, new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    public void putCancelsTheAttestationOfTheInvoicingNumber() throws Exception {
        // 00010100105 is a valid NISS for a birth from 2000 on, where the check uses a leading 2:
        // 97 − (2000101001 mod 97) = 5.
        String posted = call("POST", String.format(ATTEST, "00010100105"));
        String invoicingNumber = posted.substring(0, posted.indexOf(";"));

        // A successful cancel echoes the invoicing number with an empty XAdES part and the same
        // treatment lines. A second cancel of the same number is refused, and the error text ends
        // in a space.
        assertEquals(invoicingNumber + ";\r\n" + LINES, call("PUT", String.format(CANCEL, invoicingNumber)));
        assertEquals("400 - Cannot cancel eattest ", call("PUT", String.format(CANCEL, invoicingNumber)));
    }

    @Test
    public void unknownInvoicingNumberIsRefused() throws Exception {
        assertEquals("400 - Cannot cancel eattest ", call("PUT", String.format(CANCEL, "42")));
    }

    @Test
    public void invalidNissIsABadRequest() throws Exception {
        assertEquals("400 - Cannot consult eattest ", call("POST", String.format(ATTEST, "123")));
        // "123" is too short. 85073003327 differs from the valid 85073003328 only in its check
        // digits, since 97 − (850730033 mod 97) = 28. Both are expected to be refused with the
        // POST error text.
        assertEquals("400 - Cannot consult eattest ", call("POST", String.format(ATTEST, "85073003327")));
    }
}
