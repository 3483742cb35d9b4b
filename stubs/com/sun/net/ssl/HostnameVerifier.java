/*
 * Replacement for com.sun.net.ssl.HostnameVerifier, which Java 17 no longer has: decides whether a
 * server whose certificate names certHostname may be used for a URL naming urlHostname.
 */
package com.sun.net.ssl;

public interface HostnameVerifier {

    boolean verify(String urlHostname, String certHostname);
}
