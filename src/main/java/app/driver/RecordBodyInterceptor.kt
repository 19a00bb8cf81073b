package app.driver

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For a request tagged with NetworkMetrics: runs the request hook (NetworkMetricsHooks), notes the
 * url, host and path, and keeps the start of the response body (at most 12288 bytes, the request
 * body's limit too) as the metrics' response, without consuming the body.
 */
class RecordBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val metrics = request.tag(NetworkMetrics::class.java) ?: return chain.proceed(request)
        NetworkMetricsHooks.requestInterceptor?.let { request = it(request) }
        metrics.url = request.url.toString()
        metrics.host = request.url.host
        metrics.path = request.url.encodedPath
        val response = chain.proceed(request)
        metrics.response = response.peekBody(MAX_BODY_BYTES).string()
        return response
    }

    private companion object {
        const val MAX_BODY_BYTES = 12288L
    }
}
