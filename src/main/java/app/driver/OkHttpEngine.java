/*
 * Wraps an OkHttpClient as this SDK's HttpClient. The nested builders store timeouts and policy in
 * the base builder, and the constructor turns them into an OkHttpClient with a metrics listener
 * per call, certificate pins and a DNS with a system fallback. An engine turned back into a
 * builder keeps its client, so a rebuilt engine derives its client from the old one instead of
 * making a fresh one. Calls run as OkHttpRawCall objects on that client, and the describe methods
 * read OkHttp's private connection-pool and route state by reflection for diagnostics.
 */
package app.driver;

import gnet.android.GNetUninitializedException;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

import okio.ByteString;

/**
 * @hide
 */
public final class OkHttpEngine extends HttpClient {

    private static final String TAG = "GNetOkHttpClient";

    /**
     * Returns a builder that carries this engine's OkHttpClient, so an engine built from it
     * derives its client from this one.
     */
    @Override
    public HttpClient.Builder newBuilder() {
        return toBuilder();
    }

    private final OkHttpClient client;
    private Executor evictExecutor;
    /**
     * @hide
     */
    static class OkHttpEngineBuilder extends HttpClient.Builder {

        /**
         * Set only when the builder comes from an existing engine; null makes the constructor
         * build a fresh client.
         */
        private OkHttpClient okHttpClient;

        /**
         * @hide
         */
        OkHttpEngineBuilder(HttpClient.Builder fwdBuilder) {
            super(fwdBuilder);
        }

        /**
         * 从一个 engine 变成builder
         */
        OkHttpEngineBuilder(OkHttpEngine fwdEngine) {
            super(fwdEngine);
            okHttpClient = fwdEngine.client;
        }

        /**
         * Each override forwards to the matching setter, and that setter calls the base
         * implementation directly, so control never loops back into these overrides and the value
         * lands in the base builder's fields.
         */
        @Override
        public HttpClient.Builder callTimeout(long callTimeout, TimeUnit timeUnit) {
            return setCallTimeout(callTimeout, timeUnit);
        }

        @Override
        public HttpClient.Builder connectTimeout(long connectTimeout, TimeUnit timeUnit) {
            return setConnectTimeout(connectTimeout, timeUnit);
        }

        @Override
        public HttpClient.Builder readTimeout(long readTimeout, TimeUnit timeUnit) {
            return setReadTimeout(readTimeout, timeUnit);
        }

        @Override
        public HttpClient.Builder writeTimeout(long writeTimeout, TimeUnit timeUnit) {
            return setWriteTimeout(writeTimeout, timeUnit);
        }

        @Override
        public HttpClient.Builder policy(Policy policy) {
            return setPolicy(policy);
        }

        @Override
        public HttpClient build() throws GNetUninitializedException {
            return buildEngine();
        }

        /**
         * 设置调用超时
         */
        public OkHttpEngineBuilder setCallTimeout(long callTimeout, TimeUnit timeUnit) {
            super.callTimeout(callTimeout, timeUnit);
            return this;
        }

        /**
         * 设置连接超时
         */
        public OkHttpEngineBuilder setConnectTimeout(long connectTimeout, TimeUnit timeUnit) {
            super.connectTimeout(connectTimeout, timeUnit);
            return this;
        }

        /**
         * 设置读超时
         */
        public OkHttpEngineBuilder setReadTimeout(long readTimeout, TimeUnit timeUnit) {
            super.readTimeout(readTimeout, timeUnit);
            return this;
        }

        public OkHttpEngineBuilder setWriteTimeout(long writeTimeout, TimeUnit timeUnit) {
            super.writeTimeout(writeTimeout, timeUnit);
            return this;
        }

        public OkHttpEngineBuilder setPolicy(Policy policy) {
            super.policy(policy);
            return this;
        }

        public OkHttpEngine buildEngine() {
            return new OkHttpEngine(this);
        }
    }

    private OkHttpEngine(OkHttpEngineBuilder builder) {
        super(builder);
        // A client from a prior engine goes through newBuilder, which keeps that client's shared
        // state such as its connection pool and dispatcher, and only the timeouts, listener
        // factory, pins and DNS are replaced; otherwise buildClient makes a new client with its
        // own dispatcher.
        this.client = builder.okHttpClient != null ?
                builder.okHttpClient.newBuilder()
                        .callTimeout(builder.callTimeoutMillis, TimeUnit.MILLISECONDS)
                        .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                        .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                        .writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                        .eventListenerFactory(new EventListener.Factory() {
                            @Override
                            public EventListener create(Call call) {
                                // A new listener is made for each call, bound to this engine
                                // rather than to the engine the original client came from.
                                return new MetricsEventListener(OkHttpEngine.this);
                            }
                        })
                        .certificatePinner(buildCertificatePinner(builder.certificatePinner))
                        .dns(buildDns())
                        .build() :
                buildClient(builder);
    }

    /** The OkHttp client this engine runs its calls on. */
    @Override
    public OkHttpClient okHttpClient() {
        return client;
    }

    /** The builder ClientFactory's OkHttp provider starts from: the registry's settings, built into an engine. */
    public static final class Builder extends OkHttpEngineBuilder {
        public Builder(HttpClient.Builder options) {
            super(options);
        }
    }

    public OkHttpEngineBuilder toBuilder() {
        return new OkHttpEngineBuilder(this);
    }

    /**
     * evictAll closes only idle connections, so connections in use stay open; the work runs on a
     * background thread, so this returns before eviction finishes.
     */
    public void evictIdleConnections() {
        // 在单独线程中清理连接池
        getEvictExecutor().execute(() -> client.connectionPool().evictAll());
    }

    /**
     * Creates the single-thread executor on first use and reuses it for each later eviction.
     */
    private Executor getEvictExecutor() {
        if (evictExecutor != null) {
            return evictExecutor;
        }
        evictExecutor = Executors.newSingleThreadExecutor(
                new GNetThreadFactory("ok-conn-evict"));
        return evictExecutor;
    }

    @Override
    public void clearConnections() {
        // Same asynchronous idle-connection eviction, so nothing has been closed yet when this
        // returns.
        evictIdleConnections();
    }

    /**
     * Reaches RealConnectionPool through ConnectionPool's private delegate field and then its
     * private connections queue; if either read fails, a short failure text is returned instead.
     */
    public String describeConnections() {
        ConnectionPool pool = client.connectionPool();
        RealConnectionPool realPool = readField("delegate", pool, null);
        if (realPool == null) {
            return "failed to get delegate";
        }

        ConcurrentLinkedQueue<RealConnection> connections =
                readField("connections", realPool, null);
        if (connections == null) {
            return "failed to get connections";
        }

        StringBuilder builder = new StringBuilder();
        for (RealConnection conn : connections) {
            String connDesc = conn.toString();
            // Cuts the text from " cipherSuite=" up to " protocol=", so "hostAddress=h
            // cipherSuite=C protocol=h2}" becomes "hostAddress=h protocol=h2}"; if either marker
            // is missing, the text is kept whole.
            int protocolIndex = connDesc.indexOf(" cipherSuite=");
            int cipherIndex = connDesc.indexOf(" protocol=");
            if (protocolIndex != -1 && cipherIndex != -1) {
                connDesc = connDesc.substring(0, protocolIndex) +
                        connDesc.substring(cipherIndex);
            }
            builder.append(connDesc);

            // The field summary follows the connection text with no separator, and each connection
            // ends with "|", the last one included.
            builder.append(describeConnection(conn));
            builder.append("|");
        }

        // With no connections this reads "connCount:0, idleConnCount:0, conns:empty".
        return "connCount:" + pool.connectionCount() +
                ", idleConnCount:" + pool.idleConnectionCount() +
                ", conns:" + (builder.length() == 0 ? "empty" : builder);
    }

    /**
     * A field that cannot be read comes back null and prints as "null", so one missing field does
     * not hide the others.
     */
    private String describeConnection(RealConnection conn) {
        Boolean noNewExchanges = readField("noNewExchanges", conn, null);
        Boolean noCoalescedConnections = readField("noCoalescedConnections", conn, null);
        Integer routeFailureCount = readField("routeFailureCount", conn, null);
        Integer successCount = readField("successCount", conn, null);
        Integer refusedStreamCount = readField("refusedStreamCount", conn, null);
        Integer allocationLimit = readField("allocationLimit", conn, null);
        Long idleAtNs = readField("idleAtNs", conn, null);

        return "noNewEx:" + noNewExchanges + ", noCoalesced:" + noCoalescedConnections +
                ", routeFailCount:" + routeFailureCount + ", successCount:" + successCount +
                ", refusedCount:" + refusedStreamCount + ", allocLimit:" + allocationLimit +
                ", idleAtNs:" + idleAtNs;
    }

    /**
     * Reads the route database's private failedRoutes set; the result lists each route followed by
     * a comma, or gives "empty" for an empty set and "failed to get" when the read fails.
     */
    public String describeFailedRoutes() {
        Set<Route> failedRoutes = readField(
                "failedRoutes", client.getRouteDatabase(), null);

        if (failedRoutes != null) {
            StringBuilder builder = new StringBuilder();
            for (Route route : failedRoutes) {
                builder.append(route)
                        .append(",");
            }
            return builder.length() == 0 ? "empty" : builder.toString();
        }
        return "failed to get";
    }

    // 通过反射读取字段值，失败时返回 def
    @SuppressWarnings("unchecked")
    private static <T> T readField(String fieldName, Object object, T def) {
        Field field = null;
        boolean isAccessible = false;
        try {
            // getDeclaredField looks only at the object's runtime class, not its superclasses, so
            // a field declared higher up yields def; a null object or a missing field is caught
            // and also yields def. The cast is unchecked, so a field of another type fails at the
            // caller's assignment, not here.
            field = object.getClass().getDeclaredField(fieldName);
            isAccessible = field.isAccessible();
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        } finally {
            // Restores the field's previous accessibility flag whether or not the read succeeded.
            if (field != null) {
                field.setAccessible(isAccessible);
            }
        }
    }

    private OkHttpClient buildClient(OkHttpEngineBuilder builder) {
        GNetLogger.debug(TAG, "Create okHttp engine");
        // 添加okHttp的 EventListener 监听连接信息
        Dispatcher dispatcher = new Dispatcher(new DispatcherExecutor());
        // maxRequests: The max number of concurrent calls, this is only used for async calls.
        dispatcher.setMaxRequests(Integer.MAX_VALUE);
        // Max concurrent requests to a single host.
        dispatcher.setMaxRequestsPerHost(Integer.MAX_VALUE);
        // Used only when no existing client is given. The dispatcher limits are raised from
        // OkHttp's defaults of 64 calls in total and 5 per host to Integer.MAX_VALUE, so OkHttp
        // never holds async calls back and hands them straight to the DispatcherExecutor.
        return new OkHttpClient.Builder()
                .callTimeout(builder.callTimeoutMillis, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .dispatcher(dispatcher)
                .certificatePinner(buildCertificatePinner(builder.certificatePinner))
                .eventListenerFactory(new EventListener.Factory() {
                    @Override
                    public EventListener create(Call call) {
                        return new MetricsEventListener(OkHttpEngine.this);
                    }
                })
                .dns(buildDns())
                .build();
    }

    private CertificatePinner buildCertificatePinner(GNetCertificatePinner pinner2) {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (GNetCertificatePinner.PinEntry pinEntry : pinner2.entries) {
            Set<ByteString> hashes = pinEntry.hashes;
            int hashesCount = hashes.size();
            // Expired entries and entries without hashes are skipped; if every entry is skipped,
            // the pinner has no pins and no host is checked.
            if (pinEntry.isExpired() || hashesCount == 0) {
                continue;
            }

            String name = pinEntry.pattern;
            if (pinEntry.includeSubdomains) {
                // A subdomain entry becomes a "**." pattern, so "example.com" is stored as
                // "**.example.com", covering the host itself and subdomains at any depth.
                name = "**." + name;
            }
            // Each hash becomes an OkHttp "sha256/<base64>" pin, so an entry "example.com" with
            // subdomains and two hashes is added as "**.example.com" with two such pins.
            String[] pins = new String[hashesCount];
            Iterator<ByteString> iterator = hashes.iterator();
            for (int i = 0; i < hashesCount; i++) {
                pins[i] = "sha256/" + iterator.next().base64();
            }
            builder.add(name, pins);
        }

        return builder.build();
    }

    private Dns buildDns() {
        // The lambda reads the engine's dns field at each lookup. A resolver other than the system
        // one that returns null or an empty list falls back to the system resolver, while the
        // system resolver's own result is returned unchanged, even if empty.
        return (domain) -> {
            List<InetAddress> result = dns.lookup(
                    domain, gnet.android.http.Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED);
            if (dns != gnet.android.http.Dns.SYSTEM
                    && (result == null || result.isEmpty())) {
                result = gnet.android.http.Dns.SYSTEM.lookup(domain,
                        gnet.android.http.Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED);
            }
            return result;
        };
    }

    @Override
    public RawCall newRawCall(RawRequest request) {
        // Each raw call gets this engine's client plus the interceptors, policy, host-state
        // listeners and query formatter held by the base HttpClient.
        return new OkHttpRawCall(interceptors, client, request, policy, hostStateListeners, queryFormatter);
    }
}//end class
