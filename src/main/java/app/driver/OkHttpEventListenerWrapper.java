/*
 * Turns OkHttp's network event callbacks into protected hooks for subclasses and logs each event.
 * Every public EventListener override is final: it calls the matching on* hook only while
 * `enabled` is true. It then writes a GNetLogger debug line with the event name and the call's
 * request URL, whether or not hooks are enabled. The hook runs first, so an exception thrown by a
 * subclass hook propagates out of the callback and skips that event's log line. All hooks have
 * empty default bodies, so a subclass overrides only the events it needs.
 */
package app.driver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp callbacks are final, so subclasses extend the on* methods instead; this keeps the
 * enabled check and the logging the same for every event.
 */
public class OkHttpEventListenerWrapper extends EventListener {

    /**
     * Static and taken from this class, so subclasses still log under this class's simple name
     * rather than their own.
     */
    private static final String TAG = OkHttpEventListenerWrapper.class.getSimpleName();

    /**
     * Gates only the subclass hooks, not the debug logging. Setting it false silences the hooks
     * but leaves logging intact. It is protected and non-final, so a subclass can switch its hooks
     * off at runtime.
     */
    protected boolean enabled = true;

    public OkHttpEventListenerWrapper() {
    }

    /**
     * Empty default; each on* hook receives exactly the arguments OkHttp passed to the matching
     * final callback below.
     */
    protected void onCallStart(Call call) {
    }

    protected void onDnsStart(Call call, String domainName) {
    }

    protected void onDnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    }

    protected void onConnectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    /**
     * The protocol is passed through as OkHttp supplied it, and OkHttp may pass null here.
     */
    protected void onConnectEnd(
            Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    }

    protected void onConnectFailed(
            Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy,
            Protocol protocol,
            IOException ioe) {
    }

    protected void onCallEnd(Call call) {
    }

    protected void onCallFailed(Call call, IOException ioe) {
    }

    protected void onSecureConnectStart(Call call) {
    }

    protected void onSecureConnectEnd(Call call, Handshake handshake) {
    }

    protected void onConnectionAcquired(Call call, Connection connection) {
    }

    protected void onConnectionReleased(Call call, Connection connection) {
    }

    protected void onRequestHeadersStart(Call call) {
    }

    protected void onRequestHeadersEnd(Call call, Request request) {
    }

    protected void onRequestBodyStart(Call call) {
    }

    protected void onRequestBodyEnd(Call call, long byteCount) {
    }

    protected void onResponseHeadersStart(Call call) {
    }

    protected void onResponseHeadersEnd(Call call, Response response) {
    }

    protected void onResponseBodyStart(Call call) {
    }

    protected void onResponseBodyEnd(Call call, long byteCount) {
    }

    protected void onProxySelectStart(Call call, HttpUrl url) {
    }

    protected void onProxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
    }

    protected void onRequestFailed(Call call, IOException ioe) {
    }

    protected void onResponseFailed(Call call, IOException ioe) {
    }

    protected void onCanceled(Call call) {
    }

    protected void onSatisfactionFailure(Call call, Response response) {
    }

    protected void onCacheHit(Call call, Response response) {
    }

    protected void onCacheMiss(Call call) {
    }

    protected void onCacheConditionalHit(Call call, Response cachedResponse) {
    }

    /**
     * Same order in every callback: hook first, then log. An exception from onCallStart therefore
     * prevents the log line.
     */
    @Override
    public final void callStart(Call call) {
        if (enabled)
            onCallStart(call);
        // call.request() is the request the call was created with, so every event of one call logs
        // the same URL.
        GNetLogger.debug(TAG, "callStart, url:" + call.request().url());
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        if (enabled)
            onDnsStart(call, domainName);
        GNetLogger.debug(TAG, "dnsStart, url:" + call.request().url());
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        if (enabled)
            onDnsEnd(call, domainName, inetAddressList);
        GNetLogger.debug(TAG, "dnsEnd, url:" + call.request().url());
    }

    @Override
    public final void connectStart(
            Call call, InetSocketAddress inetSocketAddress,
            Proxy proxy) {
        if (enabled)
            onConnectStart(call, inetSocketAddress, proxy);
        GNetLogger.debug(TAG, "connectStart, url:" + call.request().url());
    }

    @Override
    public final void connectEnd(
            Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        if (enabled)
            onConnectEnd(call, inetSocketAddress, proxy, protocol);
        GNetLogger.debug(TAG, "connectEnd, url:" + call.request().url());
    }

    @Override
    public final void connectFailed(
            Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy,
            Protocol protocol,
            IOException ioe) {
        if (enabled)
            onConnectFailed(
                    call, inetSocketAddress, proxy, protocol, ioe);
        // Only connectFailed and callFailed append the exception message. A null message is
        // printed as "null" by string concatenation.
        GNetLogger.debug(TAG, "connectFailed, url:" + call.request().url() + ", error:" + ioe.getMessage());
    }

    @Override
    public final void callEnd(Call call) {
        if (enabled)
            onCallEnd(call);
        GNetLogger.debug(TAG, "callEnd, url:" + call.request().url());
    }

    @Override
    public final void callFailed(Call call, IOException ioe) {
        if (enabled)
            onCallFailed(call, ioe);
        GNetLogger.debug(TAG, "callFailed, url:" + call.request().url() + ", error:" + ioe.getMessage());
    }

    @Override
    public final void secureConnectStart(Call call) {
        if (enabled)
            onSecureConnectStart(call);
        GNetLogger.debug(TAG, "secureConnectStart, url:" + call.request().url());
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        if (enabled)
            onSecureConnectEnd(call, handshake);
        GNetLogger.debug(TAG, "secureConnectEnd, url:" + call.request().url());
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        if (enabled)
            onConnectionAcquired(call, connection);
        // Also logs the acquired connection's protocol through Protocol.toString(), e.g.
        // "http/1.1" or "h2".
        GNetLogger.debug(TAG, "connectionAcquired, url:" + call.request().url() + ", protocol:" + connection.protocol().toString());
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        if (enabled)
            onConnectionReleased(call, connection);
        GNetLogger.debug(TAG, "connectionReleased, url:" + call.request().url());
    }

    @Override
    public final void requestHeadersStart(Call call) {
        if (enabled)
            onRequestHeadersStart(call);
        GNetLogger.debug(TAG, "requestHeadersStart, url:" + call.request().url());
    }

    @Override
    public final void requestHeadersEnd(Call call, Request request) {
        if (enabled)
            onRequestHeadersEnd(call, request);
        // Uses the request passed in rather than call.request(). This argument is the request as
        // OkHttp wrote it, which can differ from the call's original request after interceptors
        // rewrite it.
        GNetLogger.debug(TAG, "requestHeadersEnd, url:" + request.url());
    }

    @Override
    public final void requestBodyStart(Call call) {
        if (enabled)
            onRequestBodyStart(call);
        GNetLogger.debug(TAG, "requestBodyStart, url:" + call.request().url());
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        if (enabled)
            onRequestBodyEnd(call, byteCount);
        // The byte count reaches only the hook; the log line records just the event and the URL.
        GNetLogger.debug(TAG, "requestBodyEnd, url:" + call.request().url());
    }

    @Override
    public final void responseHeadersStart(Call call) {
        if (enabled)
            onResponseHeadersStart(call);
        GNetLogger.debug(TAG, "responseHeadersStart, url:" + call.request().url());
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        if (enabled)
            onResponseHeadersEnd(call, response);
        GNetLogger.debug(TAG, "responseHeadersEnd, url:" + call.request().url());
    }

    @Override
    public final void responseBodyStart(Call call) {
        if (enabled)
            onResponseBodyStart(call);
        GNetLogger.debug(TAG, "responseBodyStart, url:" + call.request().url());
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        if (enabled)
            onResponseBodyEnd(call, byteCount);
        GNetLogger.debug(TAG, "responseBodyEnd, url:" + call.request().url());
    }

    @Override
    public final void proxySelectStart(Call call, HttpUrl url) {
        if (enabled)
            onProxySelectStart(call, url);
        GNetLogger.debug(TAG, "proxySelectStart, url:" + call.request().url());
    }

    /**
     * The proxy list reaches only the hook; the log shows the call's URL, not the url argument.
     */
    @Override
    public final void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        if (enabled)
            onProxySelectEnd(call, url, proxies);
        GNetLogger.debug(TAG, "proxySelectEnd, url:" + call.request().url());
    }

    @Override
    public final void requestFailed(Call call, IOException ioe) {
        if (enabled)
            onRequestFailed(call, ioe);
        // Unlike connectFailed and callFailed, requestFailed and responseFailed log no exception
        // message; the IOException is visible only to the hooks.
        GNetLogger.debug(TAG, "requestFailed, url:" + call.request().url());
    }

    @Override
    public final void responseFailed(Call call, IOException ioe) {
        if (enabled)
            onResponseFailed(call, ioe);
        GNetLogger.debug(TAG, "responseFailed, url:" + call.request().url());
    }

    /**
     * No ordering or deduplication is added between events, so a hook sees exactly the sequence
     * OkHttp delivers.
     */
    @Override
    public final void canceled(Call call) {
        if (enabled)
            onCanceled(call);
        GNetLogger.debug(TAG, "canceled, url:" + call.request().url());
    }

    @Override
    public final void satisfactionFailure(Call call, Response response) {
        if (enabled)
            onSatisfactionFailure(call, response);
        GNetLogger.debug(TAG, "satisfactionFailure, url:" + call.request().url());
    }

    /**
     * The cache callbacks follow the same hook-then-log pattern. The Response given to cacheHit
     * and cacheConditionalHit reaches only the hook.
     */
    @Override
    public final void cacheHit(Call call, Response response) {
        if (enabled)
            onCacheHit(call, response);
        GNetLogger.debug(TAG, "cacheHit, url:" + call.request().url());
    }

    @Override
    public final void cacheMiss(Call call) {
        if (enabled)
            onCacheMiss(call);
        GNetLogger.debug(TAG, "cacheMiss, url:" + call.request().url());
    }

    @Override
    public final void cacheConditionalHit(Call call, Response cachedResponse) {
        if (enabled)
            onCacheConditionalHit(call, cachedResponse);
        GNetLogger.debug(TAG, "cacheConditionalHit, url:" + call.request().url());
    }
}
