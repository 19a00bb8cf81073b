/*
 * Wraps OkHttp's EventListener so that each network event of a call runs three steps in a fixed
 * order. First it calls a protected hook on this class, then the optional delegate listener, and
 * last it writes a debug log line carrying the call's request url. Subclasses react to events by
 * overriding the empty on* hooks rather than the EventListener methods, most of which are final
 * here. Apart from the delegate reference, nothing is kept between events, so any per-call
 * bookkeeping has to live in a subclass.
 */
package app.driver

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Calls the matching hook for every event, then forwards the event to the optional delegate
 * and logs it together with the request url.
 */
open class DelegatingEventListener(private val delegate: EventListener?) : EventListener() {

    /**
     * Every on* hook is empty by default, so a subclass overrides only the events it needs. Each
     * hook receives exactly the arguments OkHttp passed to the matching event method.
     */
    protected open fun onCallStart(call: Call) {}

    protected open fun onCallFailed(call: Call, ioe: IOException) {}

    protected open fun onCallEnd(call: Call) {}

    protected open fun onProxySelectStart(call: Call, url: HttpUrl) {}

    protected open fun onProxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {}

    protected open fun onDnsStart(call: Call, domainName: String) {}

    protected open fun onDnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {}

    protected open fun onConnectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}

    protected open fun onSecureConnectStart(call: Call) {}

    protected open fun onSecureConnectEnd(call: Call, handshake: Handshake?) {}

    protected open fun onConnectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {}

    protected open fun onConnectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {}

    protected open fun onConnectionAcquired(call: Call, connection: Connection) {}

    protected open fun onConnectionReleased(call: Call, connection: Connection) {}

    protected open fun onRequestHeadersStart(call: Call) {}

    protected open fun onRequestHeadersEnd(call: Call, request: Request) {}

    protected open fun onRequestFailed(call: Call, ioe: IOException) {}

    protected open fun onRequestBodyStart(call: Call) {}

    protected open fun onRequestBodyEnd(call: Call, byteCount: Long) {}

    protected open fun onResponseHeadersStart(call: Call) {}

    protected open fun onResponseHeadersEnd(call: Call, response: Response) {}

    protected open fun onResponseFailed(call: Call, ioe: IOException) {}

    protected open fun onResponseBodyStart(call: Call) {}

    protected open fun onResponseBodyEnd(call: Call, byteCount: Long) {}

    protected open fun onSatisfactionFailure(call: Call, response: Response) {}

    protected open fun onCacheHit(call: Call, response: Response) {}

    protected open fun onCacheConditionalHit(call: Call, response: Response) {}

    protected open fun onCacheMiss(call: Call) {}

    protected open fun onCanceled(call: Call) {}

    /**
     * Each forwarding method keeps the same order: hook, then delegate, then log. If the hook
     * throws, neither the delegate nor the log line runs. With a null delegate, only the hook and
     * the log run.
     */
    final override fun callStart(call: Call) {
        onCallStart(call)
        delegate?.callStart(call)
        // The url is read from call.request() rather than from any event argument, so every line
        // logged for one call names the same request url.
        ArgusLog.debug("DelegateEventListener", "callStart, url:${call.request().url}")
    }

    final override fun callFailed(call: Call, ioe: IOException) {
        onCallFailed(call, ioe)
        delegate?.callFailed(call, ioe)
        // Failure events for the call and for connecting append ioe.message. That value can be
        // null, in which case the string template prints the text null.
        ArgusLog.debug("DelegateEventListener", "callFailed, url:${call.request().url}, error:${ioe.message}")
    }

    final override fun callEnd(call: Call) {
        onCallEnd(call)
        delegate?.callEnd(call)
        ArgusLog.debug("DelegateEventListener", "callEnd, url:${call.request().url}")
    }

    /**
     * Unlike most events here, proxySelectStart is not final. A subclass that overrides it without
     * calling super skips the hook, the delegate and the log.
     */
    override fun proxySelectStart(call: Call, url: HttpUrl) {
        onProxySelectStart(call, url)
        delegate?.proxySelectStart(call, url)
        // The url parameter goes to the hook and the delegate, but the log still reads
        // call.request().url.
        ArgusLog.debug("DelegateEventListener", "proxySelectStart, url:${call.request().url}")
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        onProxySelectEnd(call, url, proxies)
        delegate?.proxySelectEnd(call, url, proxies)
        ArgusLog.debug("DelegateEventListener", "proxySelectEnd, url:${call.request().url}")
    }

    final override fun dnsStart(call: Call, domainName: String) {
        onDnsStart(call, domainName)
        delegate?.dnsStart(call, domainName)
        ArgusLog.debug("DelegateEventListener", "dnsStart, url:${call.request().url}")
    }

    final override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        onDnsEnd(call, domainName, inetAddressList)
        delegate?.dnsEnd(call, domainName, inetAddressList)
        ArgusLog.debug("DelegateEventListener", "dnsEnd, url:${call.request().url}")
    }

    final override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        onConnectStart(call, inetSocketAddress, proxy)
        delegate?.connectStart(call, inetSocketAddress, proxy)
        ArgusLog.debug("DelegateEventListener", "connectStart, url:${call.request().url}")
    }

    final override fun secureConnectStart(call: Call) {
        onSecureConnectStart(call)
        delegate?.secureConnectStart(call)
        ArgusLog.debug("DelegateEventListener", "secureConnectStart, url:${call.request().url}")
    }

    /**
     * A null handshake is passed unchanged to both the hook and the delegate.
     */
    final override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        onSecureConnectEnd(call, handshake)
        delegate?.secureConnectEnd(call, handshake)
        ArgusLog.debug("DelegateEventListener", "secureConnectEnd, url:${call.request().url}")
    }

    /**
     * The protocol may be null here and in connectEnd, and it is forwarded as is.
     */
    final override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        onConnectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        ArgusLog.debug("DelegateEventListener", "connectFailed, url:${call.request().url}, error:${ioe.message}")
    }

    final override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        onConnectEnd(call, inetSocketAddress, proxy, protocol)
        delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
        ArgusLog.debug("DelegateEventListener", "connectEnd, url:${call.request().url}")
    }

    final override fun connectionAcquired(call: Call, connection: Connection) {
        onConnectionAcquired(call, connection)
        delegate?.connectionAcquired(call, connection)
        // Only this event adds the negotiated protocol of the acquired connection to its log line.
        ArgusLog.debug("DelegateEventListener", "connectionAcquired, url:${call.request().url}, protocol:${connection.protocol()}")
    }

    final override fun connectionReleased(call: Call, connection: Connection) {
        onConnectionReleased(call, connection)
        delegate?.connectionReleased(call, connection)
        ArgusLog.debug("DelegateEventListener", "connectionReleased, url:${call.request().url}")
    }

    final override fun requestHeadersStart(call: Call) {
        onRequestHeadersStart(call)
        delegate?.requestHeadersStart(call)
        ArgusLog.debug("DelegateEventListener", "requestHeadersStart, url:${call.request().url}")
    }

    final override fun requestHeadersEnd(call: Call, request: Request) {
        onRequestHeadersEnd(call, request)
        delegate?.requestHeadersEnd(call, request)
        ArgusLog.debug("DelegateEventListener", "requestHeadersEnd, url:${call.request().url}")
    }

    /**
     * This override is open, and unlike callFailed and connectFailed its log line leaves out the
     * error message. responseFailed behaves the same way.
     */
    override fun requestFailed(call: Call, ioe: IOException) {
        onRequestFailed(call, ioe)
        delegate?.requestFailed(call, ioe)
        ArgusLog.debug("DelegateEventListener", "requestFailed, url:${call.request().url}")
    }

    final override fun requestBodyStart(call: Call) {
        onRequestBodyStart(call)
        delegate?.requestBodyStart(call)
        ArgusLog.debug("DelegateEventListener", "requestBodyStart, url:${call.request().url}")
    }

    /**
     * The byte count reaches the hook and the delegate but is not written to the log. The same
     * holds for responseBodyEnd.
     */
    final override fun requestBodyEnd(call: Call, byteCount: Long) {
        onRequestBodyEnd(call, byteCount)
        delegate?.requestBodyEnd(call, byteCount)
        ArgusLog.debug("DelegateEventListener", "requestBodyEnd, url:${call.request().url}")
    }

    final override fun responseHeadersStart(call: Call) {
        onResponseHeadersStart(call)
        delegate?.responseHeadersStart(call)
        ArgusLog.debug("DelegateEventListener", "responseHeadersStart, url:${call.request().url}")
    }

    final override fun responseHeadersEnd(call: Call, response: Response) {
        onResponseHeadersEnd(call, response)
        delegate?.responseHeadersEnd(call, response)
        ArgusLog.debug("DelegateEventListener", "responseHeadersEnd, url:${call.request().url}")
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        onResponseFailed(call, ioe)
        delegate?.responseFailed(call, ioe)
        ArgusLog.debug("DelegateEventListener", "responseFailed, url:${call.request().url}")
    }

    final override fun responseBodyStart(call: Call) {
        onResponseBodyStart(call)
        delegate?.responseBodyStart(call)
        ArgusLog.debug("DelegateEventListener", "responseBodyStart, url:${call.request().url}")
    }

    final override fun responseBodyEnd(call: Call, byteCount: Long) {
        onResponseBodyEnd(call, byteCount)
        delegate?.responseBodyEnd(call, byteCount)
        ArgusLog.debug("DelegateEventListener", "responseBodyEnd, url:${call.request().url}")
    }

    /**
     * satisfactionFailure and the cache and cancel events that follow are all open overrides. A
     * subclass may replace any of them, which drops forwarding and logging unless it calls super.
     */
    override fun satisfactionFailure(call: Call, response: Response) {
        onSatisfactionFailure(call, response)
        delegate?.satisfactionFailure(call, response)
        ArgusLog.debug("DelegateEventListener", "satisfactionFailure, url:${call.request().url}")
    }

    override fun cacheHit(call: Call, response: Response) {
        onCacheHit(call, response)
        delegate?.cacheHit(call, response)
        ArgusLog.debug("DelegateEventListener", "cacheHit, url:${call.request().url}")
    }

    override fun cacheConditionalHit(call: Call, response: Response) {
        onCacheConditionalHit(call, response)
        delegate?.cacheConditionalHit(call, response)
        ArgusLog.debug("DelegateEventListener", "cacheConditionalHit, url:${call.request().url}")
    }

    override fun cacheMiss(call: Call) {
        onCacheMiss(call)
        delegate?.cacheMiss(call)
        ArgusLog.debug("DelegateEventListener", "cacheMiss, url:${call.request().url}")
    }

    /**
     * Here canceled only forwards the call; no other state of the call is read beyond its request
     * url for the log line.
     */
    override fun canceled(call: Call) {
        onCanceled(call)
        delegate?.canceled(call)
        ArgusLog.debug("DelegateEventListener", "canceled, url:${call.request().url}")
    }

}
