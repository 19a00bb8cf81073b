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

/**
 * Collects per-call timings and connection details into the GNetSimpleMetrics carried by the
 * request; one instance serves one call.
 */
class MetricsEventListener extends OkHttpEventListenerWrapper {

    private final HttpClient client;

    private GNetSimpleMetrics metrics; // 单次请求的metrics

    private long callStartNanos, dnsStartNanos, connectStartNanos;
    private long tlsStartNanos;
    private long reqBodyStartNanos, reqHeaderBytes;
    private long respBodyStartNanos, respHeaderBytes;
    private boolean newConnection = false;
    private boolean debugEnabled = false;

    public MetricsEventListener(HttpClient client) {
        this.client = client;
    }

    @Override
    public void onCallStart(Call call) {
        callStartNanos = System.nanoTime();

        metrics = call.request().tag(GNetSimpleMetrics.class);        /// Metrics instance is carried as a request tag

        // Without metrics the remaining handlers would dereference null, so event dispatch is
        // turned off.
        if (metrics == null) {
            // no metrics for this call, stop dispatching further events
            enabled = false;
        } else {
            metrics.oOOo = System.currentTimeMillis();
            metrics.OO0O = call.request().method();
            metrics.OO00 = call.request().url().host();
            debugEnabled = shouldLog();
        }

        if (debugEnabled) appendEvent("callStart");
    }

    @Override
    public void onDnsStart(Call call, String domainName) {

        dnsStartNanos = System.nanoTime();
        metrics.OOO0 = System.currentTimeMillis();

        if (debugEnabled) appendEvent("dnsStart");
    }

    @Override
    public void onDnsEnd(Call call, String domainName, List<InetAddress> addresses) {

        metrics.OOoO = elapsedMillis(dnsStartNanos);

        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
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

        // Keeps the first attempt's start when several routes are tried, so the connect cost
        // covers all attempts.
        if (connectStartNanos == 0) connectStartNanos = System.nanoTime();

        if (metrics.OOOo == 0) metrics.OOOo = System.currentTimeMillis();

        if (debugEnabled) appendEvent("connectStart, ip:" + inetSocketAddress + ", proxy:" + proxy + describeConnection());
    }

    @Override
    public void onConnectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {

        metrics.OOoo = elapsedMillis(connectStartNanos);

        newConnection = true;

        if (debugEnabled)
            appendEvent("connectEnd, ip:" + inetSocketAddress + ", proxy:" + proxy + ", protocol:" + protocol + describeConnection());
    }

    @Override
    public void onConnectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

        metrics.OOoo = elapsedMillis(connectStartNanos);

        if (debugEnabled)
            appendEvent("connectFailed, ip:" + inetSocketAddress + ", proxy:" + proxy +
                    ", protocol:" + protocol + ", err:" + ioe.getMessage() + describeConnection());
    }

    @Override
    public void onCallEnd(Call call) {

        metrics.oOOO = elapsedMillis(callStartNanos);

        if (debugEnabled) appendEvent("callEnd");

        // Subscribers are only told about metrics where this check on the metrics holds.
        if (metrics.OOOo(4)) {
            for (HostStateListener listener : client.hostStateListeners) {
                listener.onMetrics(metrics.OOOO());
            }
        }
    }

    @Override
    public void onCallFailed(Call call, IOException ioe) {

        metrics.oOOO = elapsedMillis(callStartNanos);
        metrics.O000 = 0;
        metrics.oOO0 = false;
        metrics.OO0o = ioe;

        if (debugEnabled) appendEvent("callFailed, err:" + ioe.getMessage());

        if (metrics.OOOo(4)) {
            for (HostStateListener listener : client.hostStateListeners) {
                listener.onMetrics(metrics.OOOO());
            }
        }
    }

    @Override
    public void onSecureConnectStart(Call call) {
        tlsStartNanos = System.nanoTime();
        metrics.O0oo = System.currentTimeMillis();

        if (debugEnabled) appendEvent("tlsStart");
    }

    @Override
    public void onSecureConnectEnd(Call call, Handshake handshake) {

        metrics.O0o0 = elapsedMillis(tlsStartNanos);

        if (handshake == null) {
            metrics.O00O = GNetSimpleMetrics.SSLVersion.UNKNOWN;
        } else {
            switch (handshake.tlsVersion()) {
                case TLS_1_3:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.TLS_1_3;
                    break;
                case TLS_1_2:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.TLS_1_2;
                    break;
                case TLS_1_1:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.TLS_1_1;
                    break;
                case TLS_1_0:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.TLS_1_0;
                    break;
                case SSL_3_0:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.SSL_3_0;
                    break;
                default:
                    metrics.O00O = GNetSimpleMetrics.SSLVersion.UNKNOWN;
            }
        }

        if (debugEnabled) appendEvent("tlsEnd, handshake:" + handshake);
    }

    @Override
    public void onConnectionAcquired(Call call, Connection connection) {

        metrics.OooO = connection.protocol().toString();
        // A connection is counted as reused only when no connect finished during this call; the
        // flag is then cleared for the next acquisition.
        metrics.O0O0 = !newConnection;
        newConnection = false;

        InetAddress inetAddress = connection.socket().getInetAddress();
        String address = inetAddress != null ?
                inetAddress.getHostAddress() : "socket unconnected";

        metrics.Ooo0 = address + ":" + connection.socket().getPort();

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
        metrics.OoOo = System.currentTimeMillis();

        if (debugEnabled) appendEvent("reqBodyStart");
    }

    @Override
    public void onRequestBodyEnd(Call call, long bytes) {

        metrics.Oo00 = elapsedMillis(reqBodyStartNanos);
        // Sizes include the header bytes, for example 300 header bytes and 1000 body bytes give
        // 1300.
        metrics.O0OO = reqHeaderBytes + bytes;

        if (debugEnabled) appendEvent("reqBodyEnd, byteCount:" + bytes);
    }

    @Override
    public void onResponseHeadersStart(Call call) {
        // Time to first byte is measured from call start up to the response headers.
        metrics.oOoo = elapsedMillis(callStartNanos);

        if (debugEnabled) appendEvent("respHeaderStart");
    }

    @Override
    public void onResponseHeadersEnd(Call call, Response response) {

        respHeaderBytes = response.headers().byteCount();
        metrics.O000 = response.code();
        metrics.oOO0 = response.isSuccessful();

        if (debugEnabled) appendEvent("respHeaderEnd, response:" + response);
    }

    @Override
    public void onResponseBodyStart(Call call) {

        respBodyStartNanos = System.nanoTime();
        metrics.Oo0o = System.currentTimeMillis();

        if (debugEnabled) appendEvent("respBodyStart");
    }

    @Override
    public void onResponseBodyEnd(Call call, long bytes) {

        metrics.Oo0O = elapsedMillis(respBodyStartNanos);
        metrics.Oooo = respHeaderBytes + bytes;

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

    private boolean shouldLog() {
        RequestFilters.UrlFilter urlFilter = RequestFilters.urlFilter;

        // Debug event logging happens only when a URL filter exists and accepts a non-empty URL.
        if (urlFilter == null || metrics == null || metrics.oOo0 == null || metrics.oOo0.isEmpty()) return false;

        return urlFilter.accept(metrics.oOo0);
    }

    private void appendEvent(String event) {
        if (metrics != null) {
            if (metrics.OoOO == null)
                metrics.OoOO = "";

            metrics.OoOO += "[" + event;
            metrics.OoOO += " t:" + System.currentTimeMillis() +
                    " netType:" + NetworkChangeObservable.getInstance().getCurrentType().toString().substring(11) + "]";
        }
    }

    private static long elapsedMillis(long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    private String describeConnection() {

        // Connection details are only available from OkHttpEngine.
        if (!(client instanceof OkHttpEngine))
            return "error, not instanceof GNetOkHttpClient";

        OkHttpEngine okHttpClient = (OkHttpEngine) client;

        return ", connInfo:" + okHttpClient.describeConnections() + ", failedRoutesInfo:" + okHttpClient.describeFailedRoutes();
    }
}
