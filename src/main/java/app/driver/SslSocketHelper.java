package app.driver;

import android.content.Context;

import com.ellenia.wp.httpssafelib.KeyStoreType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS pieces that SslPinningManager puts into every pinned client: a socket factory
 * that presents the pinned certificate store (a key store of the given type, opened with the
 * password bytes) and the platform's trust manager.
 */
final class SslSocketHelper {

    /** Null when the store cannot be read; SslPinningManager then leaves the clients as they are. */
    SSLSocketFactory createSslSocketFactory(Context context, KeyStoreType keyStoreType,
                                            byte[] trustStoreData, byte[] pinnedCertData) {
        if (keyStoreType == null || pinnedCertData == null) {
            SslLogger.log("createSslSocketFactory: no certificate");
            return null;
        }
        try {
            char[] password = trustStoreData == null ? new char[0]
                    : new String(trustStoreData, StandardCharsets.UTF_8).toCharArray();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType.name());
            keyStore.load(new ByteArrayInputStream(pinnedCertData), password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), new TrustManager[]{createTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            SslLogger.log("createSslSocketFactory failed: " + e);
            return null;
        }
    }

    /** The platform's default X509 trust manager, or null when it has none. */
    static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            SslLogger.log("createTrustManager failed: " + e);
        }
        return null;
    }
}
