/*
 * Fills a GNetSimpleMetrics object, carried as the request tag, from OkHttp call events. It
 * records wall-clock start stamps, durations measured with nanoTime, byte counts, protocol, remote
 * endpoint and TLS version. When the call ends or fails, the filled metrics are handed as
 * snapshots to the client's host state listeners, provided shouldReport allows it. For URLs
 * accepted by the global URL filter, every event is also appended as a bracketed trace entry to
 * extraInfo. All fields hold state for a single call.
 */
package app.driver;

import gnet.android.GNetSimpleMetrics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

class MetricsEventListener extends OkHttpEventListenerWrapper {

    private final HttpClient client;

    private GNetSimpleMetrics metrics; // 单次请求的metrics

    /**
     * Nanosecond marks used only as the start of elapsedMillis differences. connectStartNanos uses
     * 0 to mean "not yet set".
     */
    private long callStartNanos, dnsStartNanos, connectStartNanos;
    private long tlsStartNanos;
    /**
     * Header byte counts are saved when the headers end and added in the matching body-end
     * handler, so the reported body lengths include the headers.
     */
    private long reqBodyStartNanos, reqHeaderBytes;
    private long respBodyStartNanos, respHeaderBytes;
    /**
     * Set by onConnectEnd and cleared in onConnectionAcquired, so it tells whether the acquired
     * connection was just built.
     */
    private boolean newConnection = false;
    /**
     * Decided once per call in onCallStart, from the URL filter.
     */
    private boolean debugEnabled = false;

    public MetricsEventListener(HttpClient client) {
        this.client = client;
    }

    @Override
    public void onCallStart(Call call) {
        // Taken before the tag lookup, so totalMs and ttfbMs measure from the very start of the
        // call.
        callStartNanos = System.nanoTime();

        metrics = call.request().tag(GNetSimpleMetrics.class);        /// Metrics instance is carried as a request tag

        if (metrics == null) {
            // no metrics for this call, stop dispatching further events
            enabled = false;
        } else {
            metrics.startMs = System.currentTimeMillis();
            metrics.method = call.request().method();
            metrics.host = call.request().url().host();
            debugEnabled = shouldLog();
        }

        if (debugEnabled) appendEvent("callStart");
    }

    @Override
    public void onDnsStart(Call call, String domainName) {

        dnsStartNanos = System.nanoTime();
        // Like the other handlers, this uses metrics without a null check. It relies on events
        // being held back once onCallStart found no tag.
        metrics.dnsStartMs = System.currentTimeMillis();

        if (debugEnabled) appendEvent("dnsStart");
    }

    @Override
    public void onDnsEnd(Call call, String domainName, List<InetAddress> addresses) {

        metrics.dnsCostMs = elapsedMillis(dnsStartNanos);

        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            // Null addresses are skipped and a trailing comma is kept, for example "ips:a,b,".
            for (InetAddress address1 : addresses) {
                if (address1 != null) {
                    String address = address1.getHostAddress();
                    if (address != null)
                        sb.append(address).append(",");
                }
            }
            appendEvent("dnsEnd, ips:" + sb);
        }
    }

    @Override
    public void onConnectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {

        // Only the first connect attempt sets these marks. If a route fails and another is tried,
        // tcpCostMs covers every attempt: first start at 0 ms, failure at 300 ms, success at 500
        // ms gives 500.
        if (connectStartNanos == 0) connectStartNanos = System.nanoTime();

        if (metrics.tcpStartMs == 0) metrics.tcpStartMs = System.currentTimeMillis();

        if (debugEnabled) appendEvent("connectStart, ip:" + inetSocketAddress + ", proxy:" + proxy + describeConnection());
    }

    @Override
    public void onConnectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {

        metrics.tcpCostMs = elapsedMillis(connectStartNanos);

        newConnection = true;

        if (debugEnabled)
            appendEvent("connectEnd, ip:" + inetSocketAddress + ", proxy:" + proxy + ", protocol:" + protocol + describeConnection());
    }

    @Override
    public void onConnectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

        // A failed attempt also writes tcpCostMs, so the last connect event of the call decides
        // the value.
        metrics.tcpCostMs = elapsedMillis(connectStartNanos);

        if (debugEnabled)
            appendEvent("connectFailed, ip:" + inetSocketAddress + ", proxy:" + proxy +
                    ", protocol:" + protocol + ", err:" + ioe.getMessage() + describeConnection());
    }

    @Override
    public void onCallEnd(Call call) {

        metrics.totalMs = elapsedMillis(callStartNanos);

        if (debugEnabled) appendEvent("callEnd");

        // Each listener receives the result of its own snapshot() call, taken after totalMs has
        // been set.
        if (metrics.shouldReport(4)) {
            for (HostStateListener listener : client.hostStateListeners) {
                listener.onMetrics(metrics.snapshot());
            }
        }
    }

    @Override
    public void onCallFailed(Call call, IOException ioe) {

        metrics.totalMs = elapsedMillis(callStartNanos);
        // A failure overrides any code and success already taken from the response headers.
        metrics.code = 0;
        metrics.success = false;
        metrics.exception = ioe;

        if (debugEnabled) appendEvent("callFailed, err:" + ioe.getMessage());

        if (metrics.shouldReport(4)) {
            for (HostStateListener listener : client.hostStateListeners) {
                listener.onMetrics(metrics.snapshot());
            }
        }
    }

    @Override
    public void onSecureConnectStart(Call call) {
        tlsStartNanos = System.nanoTime();
        metrics.tlsStartMs = System.currentTimeMillis();

        if (debugEnabled) appendEvent("tlsStart");
    }

    @Override
    public void onSecureConnectEnd(Call call, Handshake handshake) {

        metrics.tlsCostMs = elapsedMillis(tlsStartNanos);

        if (handshake == null) {
            metrics.sslVersion = GNetSimpleMetrics.SSLVersion.UNKNOWN;
        } else {
            // OkHttp TLS versions are mapped by name. Any version without a case here is recorded
            // as UNKNOWN.
            switch (handshake.tlsVersion()) {
                case TLS_1_3:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.TLS_1_3;
                    break;
                case TLS_1_2:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.TLS_1_2;
                    break;
                case TLS_1_1:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.TLS_1_1;
                    break;
                case TLS_1_0:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.TLS_1_0;
                    break;
                case SSL_3_0:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.SSL_3_0;
                    break;
                default:
                    metrics.sslVersion = GNetSimpleMetrics.SSLVersion.UNKNOWN;
            }
        }

        if (debugEnabled) appendEvent("tlsEnd, handshake:" + handshake);
    }

    @Override
    public void onConnectionAcquired(Call call, Connection connection) {

        metrics.protocol = connection.protocol().toString();
        // A connection counts as reused when no onConnectEnd came since the last acquisition.
        // Clearing the flag makes a later acquisition in the same call be judged again.
        metrics.connectionReused = !newConnection;
        newConnection = false;

        // An unconnected socket has no address and reports port 0, which gives "socket
        // unconnected:0".
        InetAddress inetAddress = connection.socket().getInetAddress();
        String address = inetAddress != null ?
                inetAddress.getHostAddress() : "socket unconnected";

        metrics.remoteEndPoint = address + ":" + connection.socket().getPort();

        if (debugEnabled) appendEvent("connAcquired, conn:" + connection);
    }

    @Override
    public void onConnectionReleased(Call call, Connection connection) {

        if (debugEnabled) appendEvent("connRelease, conn:" + connection);
    }

    @Override
    protected void onRequestHeadersStart(Call call) {
        if (debugEnabled) appendEvent("reqHeaderStart");
    }

    @Override
    public void onRequestHeadersEnd(Call call, Request request) {
        reqHeaderBytes = request.headers().byteCount();

        if (debugEnabled) appendEvent("reqHeaderEnd");
    }

    @Override
    public void onRequestBodyStart(Call call) {
        reqBodyStartNanos = System.nanoTime();
        metrics.reqStartMs = System.currentTimeMillis();

        if (debugEnabled) appendEvent("reqBodyStart");
    }

    @Override
    public void onRequestBodyEnd(Call call, long bytes) {

        metrics.reqCostMs = elapsedMillis(reqBodyStartNanos);
        // For example, 300 header bytes and a 1200-byte body give reqBodyLen 1500.
        metrics.reqBodyLen = reqHeaderBytes + bytes;

        if (debugEnabled) appendEvent("reqBodyEnd, byteCount:" + bytes);
    }

    @Override
    public void onResponseHeadersStart(Call call) {
        // Time to first byte is measured from call start up to the moment response headers begin.
        metrics.ttfbMs = elapsedMillis(callStartNanos);

        if (debugEnabled) appendEvent("respHeaderStart");
    }

    @Override
    public void onResponseHeadersEnd(Call call, Response response) {

        respHeaderBytes = response.headers().byteCount();
        metrics.code = response.code();
        // isSuccessful is true for codes 200 to 299.
        metrics.success = response.isSuccessful();

        if (debugEnabled) appendEvent("respHeaderEnd, response:" + response);
    }

    @Override
    public void onResponseBodyStart(Call call) {

        respBodyStartNanos = System.nanoTime();
        metrics.respStartMs = System.currentTimeMillis();

        if (debugEnabled) appendEvent("respBodyStart");
    }

    @Override
    public void onResponseBodyEnd(Call call, long bytes) {

        metrics.respCostMs = elapsedMillis(respBodyStartNanos);
        // As with requests, header bytes are included: 250 header bytes and 4000 body bytes give
        // 4250.
        metrics.respBodyLen = respHeaderBytes + bytes;

        if (debugEnabled) appendEvent("respBodyEnd, byteCount:" + bytes);
    }

    @Override
    protected void onProxySelectStart(Call call, HttpUrl url) {
        if (debugEnabled) appendEvent("pxySelStart, url:" + url);
    }

    @Override
    protected void onProxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            // Proxies are joined with a trailing comma, the same way as the DNS address list.
            for (Proxy p : proxies) {
                sb.append(p).append(",");
            }
            appendEvent("pxySelEnd, url:" + url + ", proxies:" + sb);
        }
    }

    @Override
    protected void onRequestFailed(Call call, IOException ioe) {
        if (debugEnabled) appendEvent("reqFail, err:" + ioe.getMessage());
    }

    @Override
    protected void onResponseFailed(Call call, IOException ioe) {
        if (debugEnabled) appendEvent("respFail, err:" + ioe.getMessage());
    }

    @Override
    protected void onCanceled(Call call) {
        if (debugEnabled) appendEvent("canceled");
    }

    @Override
    protected void onSatisfactionFailure(Call call, Response response) {
        if (debugEnabled) appendEvent("sasFail");
    }

    @Override
    protected void onCacheHit(Call call, Response response) {
        if (debugEnabled) appendEvent("cacheHit");
    }

    @Override
    protected void onCacheMiss(Call call) {
        if (debugEnabled) appendEvent("cacheMiss");
    }

    @Override
    protected void onCacheConditionalHit(Call call, Response cachedResponse) {
        if (debugEnabled) appendEvent("cacheCondHit");
    }

    /**
     * Returns false when no URL filter is installed or the call has no URL; otherwise the filter
     * decides.
     */
    private boolean shouldLog() {
        RequestFilters.UrlFilter urlFilter = RequestFilters.urlFilter;

        if (urlFilter == null || metrics == null || metrics.url == null || metrics.url.isEmpty()) return false;

        return urlFilter.accept(metrics.url);
    }

    /**
     * Entries are joined with no separator, for example "[callStart t:<millis> netType:WIFI]".
     * substring(11) drops the 11-character "CONNECTION_" prefix, so CONNECTION_WIFI becomes
     * "WIFI".
     */
    private void appendEvent(String event) {
        if (metrics != null) {
            if (metrics.extraInfo == null)
                metrics.extraInfo = "";

            metrics.extraInfo += "[" + event;
            metrics.extraInfo += " t:" + System.currentTimeMillis() +
                    " netType:" + NetworkChangeObservable.getInstance().getCurrentType().toString().substring(11) + "]";
        }
    }

    /**
     * The conversion truncates, so 1,999,999 ns counts as 1 ms.
     */
    private static long elapsedMillis(long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    /**
     * Only an OkHttpEngine can describe its connections and failed routes. Any other client gets
     * fixed error text. The leading ", " lets the result be appended directly to an event string.
     */
    private String describeConnection() {

        if (!(client instanceof OkHttpEngine))
            return "error, not instanceof GNetOkHttpClient";

        OkHttpEngine okHttpClient = (OkHttpEngine) client;

        return ", connInfo:" + okHttpClient.describeConnections() + ", failedRoutesInfo:" + okHttpClient.describeFailedRoutes();
    }
}
