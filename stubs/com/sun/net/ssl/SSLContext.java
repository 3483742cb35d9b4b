/*
 * Replacement for com.sun.net.ssl.SSLContext, which Java 17 no longer has: a javax.net.ssl.SSLContext
 * built from this package's key and trust managers.
 */
package com.sun.net.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class SSLContext {

    private final javax.net.ssl.SSLContext context;

    private SSLContext(javax.net.ssl.SSLContext context) {
        this.context = context;
    }

    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return new SSLContext(javax.net.ssl.SSLContext.getInstance(protocol));
    }

    /**
     * Uses the key managers that are also javax.net.ssl key managers, and the X509TrustManagers.
     */
    public void init(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random)
            throws KeyManagementException {
        List<javax.net.ssl.KeyManager> keys = new ArrayList<>();
        // A null keyManagers or trustManagers array throws NullPointerException in this stub,
        // whereas javax.net.ssl.SSLContext.init, which it wraps, takes null to mean the installed
        // default.
        for (KeyManager km : keyManagers) {
            if (km instanceof javax.net.ssl.KeyManager) {
                keys.add((javax.net.ssl.KeyManager) km);
            }
        }
        List<javax.net.ssl.TrustManager> trusts = new ArrayList<>();
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                trusts.add(adapt((X509TrustManager) tm));
            }
        }
        context.init(keys.toArray(new javax.net.ssl.KeyManager[0]),
                trusts.toArray(new javax.net.ssl.TrustManager[0]), random);
    }

    public SSLSocketFactory getSocketFactory() {
        return context.getSocketFactory();
    }

    private static javax.net.ssl.TrustManager adapt(final X509TrustManager tm) {
        return new javax.net.ssl.X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                if (!tm.isClientTrusted(chain)) {
                    throw new CertificateException("client certificate is not trusted.");
                }
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                if (!tm.isServerTrusted(chain)) {
                    throw new CertificateException("server certificate is not trusted.");
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                return tm.getAcceptedIssuers();
            }
        };
    }
}
