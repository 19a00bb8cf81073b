/*
 * Lazily builds one shared OkHttpClient from settings given beforehand. configure stores the TLS,
 * pinning, hostname, executor and interceptor settings, and the first getClient call turns them
 * into a client with 15-second timeouts and redirects followed. The client is cached, so settings
 * must be configured before that first getClient; later configure calls change the fields but
 * never the client already built.
 */
package app.driver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;
    private CertificatePinner certificatePinner;
    private HostnameVerifier hostnameVerifier;
    private ExecutorService executor;
    private Interceptor[] interceptors;
    private OkHttpClient client;

    public void configure(
            SSLSocketFactory sslSocketFactory,
            X509TrustManager trustManager,
            CertificatePinner certificatePinner,
            HostnameVerifier hostnameVerifier,
            ExecutorService executor,
            Interceptor... interceptors) {
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
        this.certificatePinner = certificatePinner;
        this.hostnameVerifier = hostnameVerifier;
        this.executor = executor;
        this.interceptors = interceptors;
    }

    private void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Set up timeouts
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.followRedirects(true);

        // With a trust manager the two-argument overload is used; a factory alone goes to the
        // single-argument one, and with no factory OkHttp's default TLS setup is kept.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } else if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory);
        }

        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        }

        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }

        // Use the provided executor for dispatching OkHttp's asynchronous calls
        if (executor != null) {
            // A Dispatcher built on this executor runs asynchronous calls on it instead of on
            // OkHttp's own pool.
            builder.dispatcher(new Dispatcher(executor));
        }

        // Interceptors are added in array order, so the first one sees each request first.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        // After the build, only the TLS, pinner, hostname and executor fields are cleared; the
        // interceptors array is kept.
        client = builder.build();

        // Clear the configurations after use
        sslSocketFactory = null;
        trustManager = null;
        certificatePinner = null;
        hostnameVerifier = null;
        executor = null;
    }

    /**
     * Synchronized, so only one client is ever built even when threads call this at the same time.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            buildClient();
        }
        return client;
    }
}
