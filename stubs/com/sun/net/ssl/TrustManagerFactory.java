/*
 * Replacement for com.sun.net.ssl.TrustManagerFactory, which Java 17 no longer has: the trust
 * managers of a javax.net.ssl.TrustManagerFactory, each asked through this package's
 * X509TrustManager.
 */
package com.sun.net.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class TrustManagerFactory {

    /** The key exchange is not known here; this name stands for any of them. */
    private static final String AUTH_TYPE = "UNKNOWN";

    private final javax.net.ssl.TrustManagerFactory factory;

    private TrustManagerFactory(javax.net.ssl.TrustManagerFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the javax.net.ssl default (security property ssl.TrustManagerFactory.algorithm, PKIX
     * unless set), unlike the com.sun.net.ssl class, which reads sun.ssl.trustmanager.type and
     * falls back to SunX509.
     */
    public static String getDefaultAlgorithm() {
        return javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm();
    }

    public static TrustManagerFactory getInstance(String algorithm) throws NoSuchAlgorithmException {
        return new TrustManagerFactory(javax.net.ssl.TrustManagerFactory.getInstance(algorithm));
    }

    /** A null key store takes the JDK's trusted certificates (javax.net.ssl.trustStore or cacerts). */
    public void init(KeyStore keyStore) throws KeyStoreException {
        factory.init(keyStore);
    }

    public TrustManager[] getTrustManagers() {
        List<TrustManager> trusts = new ArrayList<>();
        for (javax.net.ssl.TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof javax.net.ssl.X509TrustManager) {
                trusts.add(adapt((javax.net.ssl.X509TrustManager) tm));
            }
        }
        return trusts.toArray(new TrustManager[0]);
    }

    private static TrustManager adapt(final javax.net.ssl.X509TrustManager tm) {
        return new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return tm.getAcceptedIssuers();
            }

            public boolean isClientTrusted(X509Certificate[] chain) {
                try {
                    tm.checkClientTrusted(chain, AUTH_TYPE);
                    return true;
                } catch (CertificateException e) {
                    return false;
                }
            }

            public boolean isServerTrusted(X509Certificate[] chain) {
                try {
                    tm.checkServerTrusted(chain, AUTH_TYPE);
                    return true;
                } catch (CertificateException e) {
                    return false;
                }
            }
        };
    }
}
