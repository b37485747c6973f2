/*
 * Builds TLS objects from the platform defaults. The trust manager is the first X509TrustManager
 * that the default TrustManagerFactory offers after init with a null KeyStore, which means the
 * system trust store. The hostname verifier hands every check to the default HttpsURLConnection
 * verifier.
 */
package com.calderio.power.http;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {
    public SSLSocketFactoryUtils() {
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        // Stays null when any step throws, so callers receive null instead of an exception.
        SSLSocketFactory factory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null KeyManager array means no client certificate is offered. The trust manager
            // comes from createTrustAllManager.
            sc.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
            factory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return factory;
    }

    public static X509TrustManager createTrustAllManager() {
        X509TrustManager trustManager = null;

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
        }

        // Returns null if the factory throws or offers no X509TrustManager.
        return trustManager;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        public boolean verify(String hostname, SSLSession session) {
            return DEFAULT_VERIFIER.verify(hostname, session);
        }
    }
}
