/*
 * Singleton registry of named OkHttpClientProvider objects. configure builds and configures a
 * provider and stores it under the name, replacing any earlier one. getClient returns the stored
 * provider, or creates and stores an unconfigured one for an unknown name.
 */
package app.driver;

import com.ellenia.wp.foundation.exception.FoundationException;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;

/**
 * 多客户端 OKHttpClient 管理实例  (单例)
 */
public class OkHttpClientManager {

    static final class InstanceHolder {
        static final OkHttpClientManager instance = new OkHttpClientManager();

    }

    /**
     * A concurrent map, so configure and getClient may run on different threads without external
     * locking.
     */
    private final ConcurrentHashMap<String,OkHttpClientProvider> clients = new ConcurrentHashMap<>();

    private OkHttpClientManager(){
    }

    public static OkHttpClientManager getInstance(){
        return InstanceHolder.instance;
    }

    public void configure(String name
                                 ,SSLSocketFactory sslSocketFactory
                                 ,X509TrustManager trustManager
                                 ,CertificatePinner certificatePinner
                                 ,HostnameVerifier hostnameVerifier
                                 ,ExecutorService executorService
                                 ,Interceptor... interceptors) throws FoundationException {

        if(FoundationSdk.isBlank(name))
            throw new FoundationException("name is empty");

        // A new provider is built every time, so providers already handed out for this name keep
        // their old settings.
        OkHttpClientProvider client = new OkHttpClientProvider();

        client.configure(sslSocketFactory,trustManager
                ,certificatePinner,hostnameVerifier,executorService
                ,interceptors);

        clients.put(name,client);
    }

    public OkHttpClientProvider getClient(String name){

        if(FoundationSdk.isBlank(name))
            return null;

        OkHttpClientProvider client = clients.get(name);

        if(client == null){
            client = new OkHttpClientProvider();
            // putIfAbsent settles a race: if another thread stored a provider first, that one is
            // returned and this one is discarded, so all callers share one instance per name.
            OkHttpClientProvider existing = clients.putIfAbsent(name,client);
            if(existing != null)
                client = existing;
        }

        return client;
    }

}
