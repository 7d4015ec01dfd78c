/*
 * Builds a TLS SSLSocketFactory together with the X509TrustManager it uses and returns both in an
 * SSLParams holder. Every public getSslSocketFactory overload passes its arguments to
 * getSslSocketFactoryBase. That method picks one trust source in a fixed priority: an explicit
 * trust manager first, then one built from supplied X.509 certificate streams, then the platform
 * default store. An optional BKS key store adds client key managers for mutual authentication.
 * UnSafeTrustManager is a standalone X509TrustManager that forwards every check to the platform
 * default manager.
 */
package cn.talrator.merchant.library.network.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketClientUtils {

    /**
     * 使用系统默认证书校验的信任管理类，可以直接使用这个类
     */
    public static X509TrustManager UnSafeTrustManager = new X509TrustManager() {

        // Resolved once, when the class is initialised, from the platform default trust store.
        // Each method below forwards to it, so this manager accepts exactly what the default one
        // accepts.
        private final X509TrustManager delegate = defaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    };

    /**
     * A TrustManagerFactory initialised with a null KeyStore falls back to the platform default
     * trust store, and the first X509TrustManager it yields is returned. Both checked failures
     * become AssertionError, so callers see an Error rather than a checked exception.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            return chooseTrustManager(trustManagerFactory.getTrustManagers());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 使用系统默认信任的证书
     */
    public static SSLParams getSslSocketFactory() {
        return getSslSocketFactoryBase(null, null, null);
    }

    /**
     * 只信任指定证书
     */
    public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
        return getSslSocketFactoryBase(trustManager, null, null);
    }

    /**
     * 只信任指定证书
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        // Each stream is consumed and closed. Calling with no streams ends up on the platform
        // default trust store.
        return getSslSocketFactoryBase(null, null, null, certificates);
    }

    /**
     * 需要信任指定的证书和双向认证
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        // Client keys are loaded only when both bksFile and password are non-null, and the same
        // password unlocks both the store and its keys.
        return getSslSocketFactoryBase(null, bksFile, password, certificates);
    }

    /**
     * 需要信任指定的证书和双向认证
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, X509TrustManager trustManager) {
        return getSslSocketFactoryBase(trustManager, bksFile, password);
    }

    /**
     * @param trustManager 自定义的trustManager
     * @param bksFile      bks证书
     * @param password     bks证书密码
     */
    private static SSLParams getSslSocketFactoryBase(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            // Null comes back when no key store was given or loading it failed. A null is passed
            // on to SSLContext.init, which then uses its default key managers.
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // Null when no certificates were given, which leads to the system-default branch
            // below; a certificate that fails to parse raises an error instead.
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            // An explicit trustManager wins even if certificate streams were also parsed and
            // closed above. Only when it is null are the certificate-based managers used, and only
            // when those are null too is the platform default loaded.
            if (trustManager != null) {
                //有自定义的trustManager
            } else if (trustManagers != null) {
                //有带证书的trustManagers
                trustManager = chooseTrustManager(trustManagers);
            } else {
                //使用系统默认信任的证书
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                trustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the single chosen manager goes into the context, so the socket factory and the
            // trustManager stored in SSLParams check server certificates the same way. A null
            // SecureRandom selects the default randomness source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            sslParams.sSLSocketFactory = sslSocketFactory;
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Any failure while loading the BKS store or initialising the factory is only printed, such as
     * a wrong password or a BKS type the runtime does not provide. Null is then returned, so the
     * context is built without client keys.
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        try {
            if (bksFile == null || password == null) return null;

            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientKeyStore, password.toCharArray());
            return kmf.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or empty array. Otherwise it builds an empty in-memory KeyStore and
     * adds each parsed X.509 certificate under its position as alias, so two streams become
     * entries "0" and "1". It then builds a TrustManagerFactory over that store, whose managers
     * accept only chains ending at these certificates. Any parse or key store failure is printed
     * and rethrown as IllegalArgumentException.
     */
    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            try {
                for (InputStream certificate : certificates) {
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                }
            } finally {
                // Every stream is closed here once the certificates have been read, so callers
                // must not reuse it.
                for (InputStream certificate : certificates) {
                    try {
                        if (certificate != null)
                            certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //将带有数字证书的keyStore交给TrustManagerFactory管理
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null when the array holds none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Holds the pair produced by getSslSocketFactoryBase. Both fields are filled from the same
     * SSLContext setup.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
