/*
 * Measures the phases of one OkHttp call and fills a NetworkMetrics that NetMetrics prepared for
 * the request, then reports it when the call ends or fails. onCallStart must run first: it fetches
 * the metric and stamps the start values, and every later callback writes through metrics?, so
 * nothing is recorded when no metric was found. Durations are differences of System.nanoTime held
 * in the private start fields, while the *StartMs fields hold wall-clock times. The fields hold
 * the state of a single call, so a shared instance would mix timings from concurrent calls.
 */
package app.driver

import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.netmetrics.SslVersion
import com.ellenia.wp.argus.android.online.auto.NetworkType
import com.ellenia.wp.argus.android.performance.NetworkErrorType

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.TlsVersion

import okio.Buffer

class NetMetricsEventListener(listener: EventListener) : DelegatingEventListener(listener) {

    companion object {
        private const val TAG = "NetMetricsEventListener"

        @JvmField
        val sequence = AtomicLong(1L)
    }

    // 请求开始时间
    private var callStartNanos = 0L
    // dns开始时间
    private var dnsStartNanos = 0L
    // 请求创建时间
    private var requestStartNanos = 0L
    // 第一字节返回时间
    private var firstByteNanos = 0L
    // tcp建连开始时间
    private var tcpStartNanos = 0L
    // tls建连开始时间
    private var tlsStartNanos = 0L
    /**
     * Null until onCallStart. It stays null when NetMetrics has no metric for the request.
     */
    private var metrics: NetworkMetrics? = null

    override fun onCallStart(call: Call) {
        callStartNanos = System.nanoTime()
        val request = call.request()
        metrics = NetMetrics.getMetric(request)
        val metric = metrics
        if (metric == null) {
            ArgusLog.e(TAG, "fail to preset metric")
            return
        }

        metric.startMs = System.currentTimeMillis()
        metric.seq = sequence.getAndIncrement()
        metric.method = request.method
    }

    override fun onDnsStart(call: Call, domainName: String) {
        dnsStartNanos = System.nanoTime()
        metrics?.dnsStartMs = System.currentTimeMillis()
    }

    override fun onDnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        metrics?.dnsCostMs = elapsedMillis(dnsStartNanos)
    }

    override fun onConnectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        tcpStartNanos = System.nanoTime()
        metrics?.tcpStartMs = System.currentTimeMillis()
    }

    override fun onConnectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        metrics?.tcpCostMs = elapsedMillis(tcpStartNanos)
    }

    override fun onConnectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: java.io.IOException
    ) {
        // A failed attempt still records its duration; a later onConnectStart resets
        // tcpStartNanos, and the next end overwrites tcpCostMs.
        metrics?.tcpCostMs = elapsedMillis(tcpStartNanos)
    }

    override fun onCallEnd(call: Call) {
        metrics?.totalMs = elapsedMillis(callStartNanos)
        val metric = metrics
        // Reported only when response has been set; a metric without a response is not reported
        // here.
        metric?.response?.let {
            NetMetrics.report(metric)
        }
    }

    override fun onCallFailed(call: Call, ioe: java.io.IOException) {
        metrics?.totalMs = elapsedMillis(callStartNanos)
        //错误处理器返回新数据则上报并结束，否则走默认流程兜底上报
        val metric = metrics
        // A registered error handler may replace the metric. A non-null result is reported as is
        // and ends the method, while null falls through to the default error report below.
        val fail = NetworkMetricsHooks.errorHandler
        if (metric != null && fail != null) {
            val newMetric = fail.invoke(metric, ioe)
            if (newMetric != null) {
                NetMetrics.report(newMetric)
                return
            }
        }
        // Any partial response is dropped, and code 0 with success false marks the call as having
        // no HTTP result.
        if (metrics?.response != null) {
            metrics?.response = null
        }
        metrics?.code = 0
        metrics?.success = false
        metrics?.networkErrorType = NetworkErrorType.fromException(ioe).value
        metrics?.error = ioe.message ?: ""
        metrics?.let{ NetMetrics.report(it, Level.ERROR)}
    }

    override fun onSecureConnectStart(call: Call) {
        tlsStartNanos = System.nanoTime()
        metrics?.tlsStartMs = System.currentTimeMillis()
    }

    override fun onSecureConnectEnd(call: Call, handshake: Handshake?) {
        metrics?.tlsCostMs = elapsedMillis(tlsStartNanos)
        // A null handshake or an unlisted TLS version maps to UNKNOWN.
        metrics?.sslVersion = when(handshake?.tlsVersion) {
            TlsVersion.SSL_3_0 -> SslVersion.SSL_3_0
            TlsVersion.TLS_1_0 -> SslVersion.TLS_1_0
            TlsVersion.TLS_1_1 -> SslVersion.TLS_1_1
            TlsVersion.TLS_1_2 -> SslVersion.TLS_1_2
            TlsVersion.TLS_1_3 -> SslVersion.TLS_1_3
            else -> SslVersion.UNKNOWN
        }
    }

    override fun onConnectionAcquired(call: Call, connection: Connection) {
        metrics?.protocol = connection.protocol().toString()

        val remoteIp = connection.socket()?.inetAddress
        // For an IPv6 peer, "v4" in the net type text is replaced by "v6". No connected socket, or
        // any other address type, gives TYPE_UNKNOWN.
        if (remoteIp is Inet4Address) {
            metrics?.netType = NetworkStateHolder.getNetType().text
        } else if (remoteIp is Inet6Address) {
            metrics?.netType = NetworkStateHolder.getNetType().text.replace("v4", "v6")
        } else {
            metrics?.netType = NetworkType.TYPE_UNKNOWN.text
        }

        val remoteAddress = connection.socket()?.inetAddress?.hostAddress
        // Holds the host address and port joined by a colon, or a fixed note when the socket has
        // no address.
        metrics?.remoteEndPoint = if (remoteAddress == null) {
            "socket unconnected"
        } else "${remoteAddress}:${connection.socket()?.port}"
    }

    override fun onRequestHeadersStart(call: Call) {
        // Starts at the request headers, so reqCostMs covers both headers and body.
        requestStartNanos = System.nanoTime()
    }

    override fun onRequestBodyEnd(call: Call, byteCount: Long) {
        metrics?.reqCostMs = elapsedMillis(requestStartNanos)
        // When url is null the body is not captured, and the event is only logged.
        if (metrics?.url != null) {
            // Filtered content types store a note in place of the body text.
            if (!ContentTypeFilter.shouldSkipRequest(call.request())) {
                try {
                    call.request().body?.let {
                        readRequestBodyString(it)?.also {
                            metrics?.request = it
                        }
                    }
                }catch (e: Exception){
                    ArgusLog.e(TAG,"get request body string failed",e)
                }
            } else {
                val msg = "request contentType = ${call.request().body?.contentType()} no record"
                ArgusLog.d(TAG, msg)
                metrics?.request = msg
            }
        }else{
            ArgusLog.d(TAG,"hit no tracking url rules when onRequestBodyEnd")
        }

        metrics?.reqBodyLen = byteCount
    }

    override fun onResponseHeadersStart(call: Call) {
        firstByteNanos = System.nanoTime()
        // Measured from call start, not request start; firstByteNanos becomes the base for
        // respCostMs.
        metrics?.ttfbMs = elapsedMillis(callStartNanos)
    }

    override fun onResponseHeadersEnd(call: Call, response: Response) {
        metrics?.code = response.code
        metrics?.success = response.isSuccessful
    }

    override fun onResponseBodyEnd(call: Call, byteCount: Long) {
        // Covers the time from the start of the response headers to the end of the body.
        metrics?.respCostMs = elapsedMillis(firstByteNanos)
        metrics?.respBodyLen = byteCount
    }

    /**
     * 计算耗时
     */
    private fun elapsedMillis(startNanos: Long): Long {
        // The conversion truncates, for example 1,999,999 ns gives 1 ms.
        return TimeUnit.MILLISECONDS.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS)
    }

    /**
     * 读取请求正文
     */
    @Throws(IOException::class)
    private fun readRequestBodyString(body: RequestBody): String? {
        val size = body.contentLength()
        // Example: a length of 12288 is read, while 12289 returns the limit message. An unknown
        // length (-1) or an empty body gives "Unknown".
        if (size > 12288L) {
            return "Request body size exceed limit:12288"
        } else if (size <= 0) {
            return "Unknown"
        } else {
            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = getRequestBodyCharset(body)
            return buffer.readString(charset)
        }
    }

    /**
     * 获取请求正文的字符编码
     */
    private fun getRequestBodyCharset(body: RequestBody): Charset {
        val contentType = body.contentType()
        return if (contentType != null) {
            // A charset parameter in the content type takes precedence; otherwise the app default
            // is used.
            contentType.charset(AppIdentity.defaultCharset())!!
        } else {
            AppIdentity.defaultCharset()
        }
    }
}
