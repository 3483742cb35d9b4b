/*
 * Replacement for com.sun.net.ssl.X509TrustManager, which Java 17 no longer has: decides whether a
 * peer's certificate chain is trusted.
 */
package com.sun.net.ssl;

import java.security.cert.X509Certificate;

public interface X509TrustManager extends TrustManager {

    X509Certificate[] getAcceptedIssuers();

    boolean isClientTrusted(X509Certificate[] chain);

    boolean isServerTrusted(X509Certificate[] chain);
}
