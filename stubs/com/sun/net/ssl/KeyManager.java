/*
 * Replacement for com.sun.net.ssl.KeyManager, which Java 17 no longer has. A key manager that also
 * implements javax.net.ssl.KeyManager supplies the key material when SSLContext.init is called.
 */
package com.sun.net.ssl;

public interface KeyManager {
}
