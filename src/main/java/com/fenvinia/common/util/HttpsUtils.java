/*
 * Builds a TLS SSLSocketFactory backed by the platform's default trust store and returns it
 * together with the X509TrustManager it uses. Any failure is thrown as IllegalStateException
 * rather than a checked exception.
 */
package com.fenvinia.common.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 配置：使用系统默认的证书校验（不信任所有证书）。
 */
public class HttpsUtils {

    /**
     * Holds the factory and the trust manager that built it, so a caller needing both gets them
     * from one call.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * 用平台默认的 X509TrustManager 创建 SSLSocketFactory。
     *
     * @throws IllegalStateException 平台没有可用的 X509TrustManager 或 TLS 时
     */
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Only the first X509TrustManager found is kept.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager: " + Arrays.toString(factory.getTrustManagers()));
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate; a null SecureRandom uses the default
            // source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);

            SSLParams params = new SSLParams();
            params.sslSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Init SSL failed", e);
        }
    }
}
