package app.driver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gnet.android.GNetUninitializedException;
import gnet.android.http.Dns;
import okhttp3.OkHttpClient;

/**
 * The GNet HTTP client: makes a {@link RawCall} of each {@link RawRequest}. A {@link Builder}
 * (or {@link ClientOptions}) holds its settings; {@link Builder#build()} asks the engines that
 * ClientFactory registered (ClientRegistry) for a client, so it throws
 * {@link GNetUninitializedException} until ClientFactory.initialize has run. The OkHttp engine
 * (OkHttpEngine) is one such client.
 */
public abstract class HttpClient implements RawCall.Factory {

    private final Builder options;
    final Dns dns;
    final List<RawInterceptor> interceptors;
    final Policy policy;
    final List<HostStateListener> hostStateListeners;
    final QueryFormatter queryFormatter;

    protected HttpClient(Builder builder) {
        this.options = new Builder(builder);
        this.dns = builder.dns;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.policy = builder.policy;
        this.hostStateListeners = Collections.unmodifiableList(new ArrayList<>(builder.hostStateListeners));
        this.queryFormatter = builder.queryFormatter;
    }

    @Override
    public RawCall newCall(RawRequest request) {
        return newRawCall(request);
    }

    /** A call of the request on this client's engine. */
    public abstract RawCall newRawCall(RawRequest request);

    /** The OkHttp client underneath, for callers that send OkHttp requests themselves. */
    public abstract OkHttpClient okHttpClient();

    /** A builder with this client's settings. */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /** Closes the idle pooled connections, so later calls connect again (the http-dns resolver asks for it when a host's addresses change). */
    public void flushConnectionPool() {
        clearConnections();
    }

    /** Drops the pooled connections of this client's engine. */
    public void clearConnections() {
        okHttpClient().connectionPool().evictAll();
    }

    /** Settings of a new client; timeouts of 0 mean none (OkHttp's meaning). */
    public static class Builder {
        long callTimeoutMillis;
        long connectTimeoutMillis = 10_000L;
        long readTimeoutMillis = 10_000L;
        long writeTimeoutMillis = 10_000L;
        Dns dns = Dns.SYSTEM;
        AddressFamilySpecifier addressFamilySpecifier = AddressFamilySpecifier.DEFAULT;
        Dns.AddressFamily addressFamily = Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED;
        GNetCertificatePinner certificatePinner = GNetCertificatePinner.DEFAULT;
        Policy policy = Policy.NONE;
        QueryFormatter queryFormatter = QueryFormatter.DEFAULT;
        final List<RawInterceptor> interceptors = new ArrayList<>();
        final List<HostStateListener> hostStateListeners = new ArrayList<>();

        public Builder() {
        }

        public Builder(Builder other) {
            callTimeoutMillis = other.callTimeoutMillis;
            connectTimeoutMillis = other.connectTimeoutMillis;
            readTimeoutMillis = other.readTimeoutMillis;
            writeTimeoutMillis = other.writeTimeoutMillis;
            dns = other.dns;
            addressFamilySpecifier = other.addressFamilySpecifier;
            addressFamily = other.addressFamily;
            certificatePinner = other.certificatePinner;
            policy = other.policy;
            queryFormatter = other.queryFormatter;
            interceptors.addAll(other.interceptors);
            hostStateListeners.addAll(other.hostStateListeners);
        }

        public Builder(HttpClient client) {
            this(client.options);
        }

        public Builder callTimeout(long callTimeout, TimeUnit unit) {
            callTimeoutMillis = unit.toMillis(callTimeout);
            return this;
        }

        public Builder connectTimeout(long connectTimeout, TimeUnit unit) {
            connectTimeoutMillis = unit.toMillis(connectTimeout);
            return this;
        }

        public Builder readTimeout(long readTimeout, TimeUnit unit) {
            readTimeoutMillis = unit.toMillis(readTimeout);
            return this;
        }

        public Builder writeTimeout(long writeTimeout, TimeUnit unit) {
            writeTimeoutMillis = unit.toMillis(writeTimeout);
            return this;
        }

        public Builder policy(Policy policy) {
            this.policy = policy == null ? Policy.NONE : policy;
            return this;
        }

        public Builder dns(Dns dns) {
            this.dns = dns == null ? Dns.SYSTEM : dns;
            return this;
        }

        public Builder addressFamilySpecifier(AddressFamilySpecifier specifier) {
            this.addressFamilySpecifier = specifier;
            return this;
        }

        public Builder addressFamily(Dns.AddressFamily addressFamily) {
            this.addressFamily = addressFamily;
            return this;
        }

        public Builder certificatePinner(GNetCertificatePinner certificatePinner) {
            this.certificatePinner = certificatePinner == null ? GNetCertificatePinner.DEFAULT : certificatePinner;
            return this;
        }

        public Builder addInterceptor(RawInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addMetricsListeners(Collection<? extends HostStateListener> listeners) {
            hostStateListeners.addAll(listeners);
            return this;
        }

        public Builder queryFormatter(QueryFormatter queryFormatter) {
            this.queryFormatter = queryFormatter == null ? QueryFormatter.DEFAULT : queryFormatter;
            return this;
        }

        /** A client on the registered engines; throws before ClientFactory.initialize has run. */
        public HttpClient build() throws GNetUninitializedException {
            return ClientRegistry.newClient(this);
        }
    }

    /** A builder whose one timeout covers connecting, reading, writing and the whole call. */
    public static class ClientOptions extends Builder {

        public ClientOptions timeout(long timeout, TimeUnit unit) {
            callTimeout(timeout, unit);
            connectTimeout(timeout, unit);
            readTimeout(timeout, unit);
            writeTimeout(timeout, unit);
            return this;
        }
    }
}
