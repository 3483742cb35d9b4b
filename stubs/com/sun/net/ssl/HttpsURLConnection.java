/*
 * Replacement for com.sun.net.ssl.HttpsURLConnection, which Java 17 no longer has: an HTTP
 * connection over TLS whose socket factory and hostname verifier the caller sets before connecting.
 * The connections come from com.sun.net.ssl.internal.www.protocol.https.Handler.
 */
package com.sun.net.ssl;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

public abstract class HttpsURLConnection extends HttpURLConnection {

    /** Null leaves the host name check to TLS itself (the certificate must name the URL's host). */
    protected HostnameVerifier hostnameVerifier;

    protected SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

    protected HttpsURLConnection(URL url) {
        super(url);
    }

    /** The verifier for callers that choose none: null, so TLS itself checks the host name. */
    public static HostnameVerifier getDefaultHostnameVerifier() {
        return null;
    }

    /**
     * Null is accepted here and leaves the host check to TLS, whereas
     * javax.net.ssl.HttpsURLConnection.setHostnameVerifier throws IllegalArgumentException for
     * null.
     */
    public void setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }
}
