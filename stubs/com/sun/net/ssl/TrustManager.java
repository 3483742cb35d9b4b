/*
 * Replacement for com.sun.net.ssl.TrustManager, which Java 17 no longer has. SSLContext.init uses
 * the X509TrustManager ones.
 */
package com.sun.net.ssl;

public interface TrustManager {
}
