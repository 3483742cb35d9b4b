/*
 * Device stand-in: a plain stand-in for the printer (a device these machines lack), not part of
 * the library. It serves the device's SOAP services that the library calls, over HTTP and HTTPS
 * on loopback, with state kept in memory: the device management service at /DH/devicemanagement
 * (ManagementService, seeded from device-objects.tsv) and the address book at /DH/udirectory
 * (DirectoryService). Settings (system properties or a Properties object):
 *   standin.host      address to listen on (default 127.0.0.2)
 *   standin.port      HTTP port (default 8080, 0 for any free port)
 *   standin.tlsPort   HTTPS port (default 8443, 0 for any free port, -1 for none)
 *   standin.users     accepted users as name:password,... (default admin:password,user1:secret)
 *   standin.objects   seed data file (default stubs/devicestandin/device-objects.tsv)
 *   standin.keystore  PKCS12 key for HTTPS, password "standin" (default stubs/devicestandin/standin.p12)
 */
package devicestandin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class DeviceStandIn {

    private final Properties settings;
    /** user name to password */
    private final Map<String, String> users = new HashMap<String, String>();
    private final HttpServer http;
    private final HttpsServer https;
    private int lastId = 0;
    final ManagementService management;
    final DirectoryService directory;

    private DeviceStandIn(Properties settings) throws Exception {
        this.settings = settings;
        for (String pair : setting("standin.users", "admin:password,user1:secret").split(",")) {
            users.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
        }
        management = new ManagementService(this, setting("standin.objects", "stubs/devicestandin/device-objects.tsv"));
        directory = new DirectoryService(this);
        String host = setting("standin.host", "127.0.0.2");
        http = HttpServer.create(new InetSocketAddress(host, Integer.parseInt(setting("standin.port", "8080"))), 0);
        serve(http);
        int tlsPort = Integer.parseInt(setting("standin.tlsPort", "8443"));
        https = tlsPort < 0 ? null : HttpsServer.create(new InetSocketAddress(host, tlsPort), 0);
        if (https != null) {
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            serve(https);
        }
    }

    /** Starts a stand-in with these settings. */
    public static DeviceStandIn start(Properties settings) throws Exception {
        return new DeviceStandIn(settings);
    }

    public static void main(String[] args) throws Exception {
        DeviceStandIn device = start(System.getProperties());
        System.out.println("device stand-in: http port " + device.httpPort()
                + (device.https == null ? "" : ", https port " + device.tlsPort()));
    }

    private String setting(String name, String defaultValue) {
        return settings.getProperty(name, defaultValue);
    }

    private void serve(HttpServer server) {
        server.createContext("/DH/devicemanagement", management);
        server.createContext("/DH/udirectory", directory);
        server.start();
    }

    private SSLContext tlsContext() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(setting("standin.keystore", "stubs/devicestandin/standin.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int tlsPort() {
        return https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /**
     * Checks the user name and password of a startSession's stringIn
     * ("SCHEME=...;UID:UserName=base64;PWD:Password=base64;PES:Encoding=;"); returns the user.
     */
    String authenticate(String stringIn) throws Soap.Fault {
        Map<String, String> fields = new HashMap<String, String>();
        for (String field : stringIn.split(";")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                fields.put(field.substring(0, eq), new String(Base64.getDecoder().decode(field.substring(eq + 1)), StandardCharsets.UTF_8));
            }
        }
        String user = fields.get("UID:UserName");
        if (user == null || !fields.get("PWD:Password").equals(users.get(user))) {
            throw new Soap.Fault("COMMON_NOT_AUTHENTICATED", "user or password is wrong");
        }
        return user;
    }
}
