/*
 * intercept proceeds with the request, buffers the body, acts on status 403 and 503, then returns
 * a copy of the response carrying the buffered bytes. A failed pin check is logged and the request
 * is proceeded once more.
 */
package app.driver

import javax.inject.Inject
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Reports SSL pinning failures and Cloudflare 503 responses; the consumed body is put back on the returned response.
 * */
class SslPinningInterceptor @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pinningReporter: HttpClientConfigurer,
    private val securityHandler: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        return try {
            val response = chain.proceed(request)
            val code = response.code
            // Reading the body consumes it, so it is rebuilt below from these bytes; a missing
            // body becomes "" for reporting.
            val bodyBytes = response.body?.bytes()
            val content = bodyBytes?.let {
                // Decodes with the body's content-type charset, falling back to UTF-8.
                String(it, response.body?.contentType()?.charset() ?: Charsets.UTF_8)
            }.orEmpty()

            when (code) {
                // A 403 calls SessionManager.stop() and the response is still returned normally.
                403 -> securityHandler.stop()

                503 -> {
                    // Reporting happens only when a header named exactly "cf-ray" is present; the
                    // match is case-sensitive, so other spellings cause no reset and no event.
                    response.headers.firstOrNull { it.first == "cf-ray" }?.let { cfRay ->
                        pinningReporter.reset()
                        analyticsTracker.logTrackedEvent(
                            "SSL_Pinning_Info",
                            mapOf(
                                "response_code" to code.toString(),
                                "url" to url,
                                "cf-ray" to cfRay.second,
                                "response_status" to "failed",
                                "response_content" to content
                            )
                        )
                    }
                }
            }

            response.newBuilder()
                .apply {
                    // When the original body was null, no body is set on the copy.
                    response.body?.let { body ->
                        body(
                            (bodyBytes ?: ByteArray(0))
                                .toResponseBody(body.contentType())
                        )
                    }
                }
                .build()
        } catch (e: SSLPeerUnverifiedException) {
            // Only SSLPeerUnverifiedException is handled here; after logging, the same request is
            // proceeded again and any exception from that second call propagates.
            analyticsTracker.logTrackedEvent(
                "SSL_Pinning_Info",
                mapOf(
                    "url" to url,
                    "SSLPeerUnverifiedException" to "true",
                    "response_status" to "failed"
                )
            )
            chain.proceed(request)
        }
    }
}
