/*
 * Replacement for the https URL handler of com.sun.net.ssl, which Java 17 no longer has; it is
 * found through java.protocol.handler.pkgs=com.sun.net.ssl.internal.www.protocol and opens
 * com.sun.net.ssl.HttpsURLConnection objects. Java 17 keeps a single handler per protocol and its
 * own https handler is not public, so while this one is in use the JDK's cannot be reached: the
 * connection sends one HTTP/1.0 request itself over a socket from its SSLSocketFactory (no proxy).
 */
package com.sun.net.ssl.internal.www.protocol.https;

import com.sun.net.ssl.HttpsURLConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public class Handler extends URLStreamHandler {

    protected int getDefaultPort() {
        return 443;
    }

    protected URLConnection openConnection(URL url) {
        return new Connection(url);
    }

    private static class Connection extends HttpsURLConnection {

        private Map<String, List<String>> requests;
        private SSLSocket socket;
        private ByteArrayOutputStream body;
        /** The status line, then the response header lines. */
        private final List<String> fields = new ArrayList<>();
        private InputStream in;

        Connection(URL url) {
            super(url);
        }

        /**
         * Completes the TLS handshake; the caller's hostname verifier is asked with the URL's host
         * and the common name of the server certificate's subject.
         */
        public void connect() throws IOException {
            if (connected) {
                return;
            }
            requests = getRequestProperties();
            socket = (SSLSocket) sslSocketFactory.createSocket(url.getHost(),
                    url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
            if (hostnameVerifier == null) {
                SSLParameters params = socket.getSSLParameters();
                params.setEndpointIdentificationAlgorithm("HTTPS");
                socket.setSSLParameters(params);
            }
            socket.startHandshake();
            if (hostnameVerifier != null && !hostnameVerifier.verify(url.getHost(), commonName())) {
                socket.close();
                throw new SSLPeerUnverifiedException("host name is not verified: " + url.getHost());
            }
            connected = true;
        }

        /** The body is kept and sent with the request when the response is first asked for. */
        public OutputStream getOutputStream() {
            // Output is handed out without checking doOutput and the request method is left as
            // set, unlike the JDK's HTTP connection, which throws ProtocolException when doOutput
            // is false and turns GET into POST.
            if (body == null) {
                body = new ByteArrayOutputStream();
            }
            return body;
        }

        public int getResponseCode() throws IOException {
            exchange();
            return responseCode;
        }

        public InputStream getInputStream() throws IOException {
            exchange();
            // Every code of 400 or more throws a plain IOException in this stub, whereas the JDK's
            // HTTP connection throws FileNotFoundException for 404 and 410.
            if (responseCode >= 400) {
                throw new IOException("Server returned HTTP response code: " + responseCode
                        + " for URL: " + url);
            }
            return in;
        }

        public InputStream getErrorStream() {
            return responseCode >= 400 ? in : null;
        }

        public String getHeaderField(int n) {
            if (!exchanged() || n < 0 || n >= fields.size()) {
                return null;
            }
            String field = fields.get(n);
            return n == 0 ? field : field.substring(field.indexOf(':') + 1).trim();
        }

        public String getHeaderField(String name) {
            for (int n = exchanged() ? fields.size() - 1 : 0; n > 0; n--) {
                String field = fields.get(n);
                int colon = field.indexOf(':');
                if (colon > 0 && field.substring(0, colon).trim().equalsIgnoreCase(name)) {
                    return field.substring(colon + 1).trim();
                }
            }
            return null;
        }

        public void disconnect() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                // the connection is given up either way
            }
        }

        public boolean usingProxy() {
            return false;
        }

        private boolean exchanged() {
            try {
                exchange();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /** Sends the request and reads the status line and header; the body is read until close. */
        private void exchange() throws IOException {
            if (in != null) {
                return;
            }
            connect();
            StringBuilder head = new StringBuilder().append(method).append(' ')
                    .append(url.getFile().isEmpty() ? "/" : url.getFile()).append(" HTTP/1.0\r\nHost: ")
                    .append(url.getHost()).append(url.getPort() == -1 ? "" : ":" + url.getPort())
                    .append("\r\n");
            for (Map.Entry<String, List<String>> e : requests.entrySet()) {
                for (String value : e.getValue()) {
                    head.append(e.getKey()).append(": ").append(value).append("\r\n");
                }
            }
            OutputStream out = socket.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (body != null) {
                body.writeTo(out);
            }
            out.flush();
            InputStream input = new BufferedInputStream(socket.getInputStream());
            for (String line = readLine(input); !line.isEmpty(); line = readLine(input)) {
                fields.add(line);
            }
            // A reply without an HTTP status line throws IOException here, also from
            // getResponseCode, whereas java.net.HttpURLConnection.getResponseCode returns -1 for a
            // response that is not valid HTTP.
            if (fields.isEmpty() || !fields.get(0).startsWith("HTTP/")) {
                throw new IOException("no HTTP response from " + url);
            }
            String[] status = fields.get(0).split(" ", 3);
            responseCode = Integer.parseInt(status[1]);
            responseMessage = status.length > 2 ? status[2] : "";
            in = input;
        }

        private static String readLine(InputStream input) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = input.read(); c != -1 && c != '\n'; c = input.read()) {
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }

        private String commonName() throws IOException {
            X509Certificate cert = (X509Certificate) socket.getSession().getPeerCertificates()[0];
            try {
                for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
                    if (rdn.getType().equalsIgnoreCase("CN")) {
                        return rdn.getValue().toString();
                    }
                }
            } catch (InvalidNameException e) {
                throw new IOException(e);
            }
            return null;
        }
    }
}
