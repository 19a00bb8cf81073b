/*
 * Reports one OkHttp request's lifecycle to three sinks: described events go to eventSink, numeric
 * progress stages go to the ProgressListener, and a labelled count goes to the metrics reporter.
 * The URL, and the body for URLs that contain a signature marker, are captured once at
 * construction and reused by every report. Progress events get a reduced URL made of scheme, host
 * and the _m and _a parameters, while described events carry the full URL. No method checks the
 * order in which the methods are called.
 */
package app.driver

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * This class is responsible for tracking network traffic.
 *
 * Request flow:
 * 1. reportRequest: track the fired event
 * 2. sendRequest: emit progress=0
 * 3. reportResponse: emit progress=1/2, track the failed event
 * 4. onApiRetCode: count "gateway_signature_error" when apiRetCode=10010
 */
class ApiTracker(
    request: Request,
    private val eventSink: EventSink,
    private val httpClient: ProgressListener,
    private val logger: DriverLogger,
    private val sessionInfo: DeliveryRequest,
    private val deviceInfo: DriverTripInfo,
    private val metricsReporter: AnalyticsTracker,
) {
    private val url: HttpUrl = request.url
    /**
     * Read during construction, which works because logger is a constructor property and the
     * companion list exists before any instance does. The value is null when the URL has no
     * marker, the request has no body, or reading throws IOException.
     */
    private val requestBody: String? = readRequestBody(request)

    /**
     * Reports the outgoing request as a DevNetworkFiredEvent.
     */
    fun reportRequest() {
        eventSink.sendDescribedEvent(
            NetworkDevEvent.DevNetworkFiredEvent(
                url = url.toString(),
                body = requestBody
            )
        )
    }

    /**
     * Emits progress event: request sent (progress=0).
     */
    fun sendRequest() {
        // Stage 0 passes status 0 because no response exists yet.
        httpClient.onProgress(buildUrl(url), getMethodParam(url), 0, 0)
    }

    /**
     * Reports the response outcome: progress event and failure event.
     */
    fun reportResponse(
        apiRetCode: Int?,
        httpStatusCode: Int?,
        responseJson: String
    ) {
        // Both values are shared by the two reports below; the failure event is sent on every
        // call, whatever the status.
        val method = getMethodParam(url)
        val urlStr = buildUrl(url)

        // Emit progress (progress=1 with an HTTP status code, progress=2 without one)
        if (httpStatusCode != null) {
            httpClient.onProgress(urlStr, method, 1, httpStatusCode)
        } else {
            httpClient.onProgress(urlStr, method, 2, 0)
        }

        // Track failed event
        eventSink.sendDescribedEvent(
            NetworkDevEvent.DevNetworkFailedEvent(
                url = url.toString(),
                apiRetCode = apiRetCode,
                httpStatusCode = httpStatusCode,
                responseJson = responseJson,
                action = getActionParam(url),
                method = method,
                body = requestBody
            )
        )

    }

    /**
     * Checks the API return code and tracks domain-specific errors.
     */
    fun onApiRetCode(apiRetCode: Int?) {
        // Logged at error level for every code, null included.
        logger.error("NetworkTracker", "apiRetCode: $apiRetCode")
        // Only 10010 is counted; a null title or an absent _m becomes an empty label value.
        if (apiRetCode != null && apiRetCode == 10010) {
            sendCount(
                metricName = "gateway_signature_error",
                labels = mapOf(
                    "city_id" to (sessionInfo.title ?: ""),
                    "wheel_type" to sessionInfo.label,
                    "market" to deviceInfo.remark,
                    "os" to "android",
                    "method" to (getMethodParam(url) ?: "")
                )
            )
        }
    }

    /**
     * A plain substring test on the whole URL string, so a value such as _m=rides, or the marker
     * inside another parameter, also matches.
     */
    private fun hasSignatureMarker(request: Request): Boolean {
        val url = request.url.toString()
        for (marker in signatureMarkers) {
            if (url.contains(marker)) return true
        }
        return false
    }

    /**
     * For host h, path /v1/p and query _m=ride&_a=start&t=1, the path and t=1 are dropped, which
     * gives the root path with ?_m=ride&_a=start.
     */
    private fun buildUrl(url: HttpUrl): String {
        val scheme = url.scheme
        val host = url.host
        val method = getMethodParam(url)
        val action = getActionParam(url)

        return when {
            method == null && action == null -> "$scheme://$host/"
            action == null -> "$scheme://$host/?_m=$method"
            else -> "$scheme://$host/?_m=$method&_a=$action"
        }
    }

    /**
     * Writing the body into a buffer can throw IOException, which is logged and becomes null; any
     * other exception propagates out of the constructor.
     */
    private fun readRequestBody(request: Request): String? {
        if (!hasSignatureMarker(request)) return null
        return try {
            request.body?.let { RequestUtils.readBodyAsString(it) }
        } catch (e: IOException) {
            logger.warn("NetworkTracker", e, "Failed to convert request body to string")
            null
        }
    }

    private fun getMethodParam(url: HttpUrl): String? {
        return url.queryParameter("_m")
    }

    private fun getActionParam(url: HttpUrl): String? {
        return url.queryParameter("_a")
    }

    /**
     * value defaults to one and unit to empty; each call is logged at info level before it is
     * forwarded to logPurchase.
     */
    private fun sendCount(
        metricName: String,
        value: Float = 1f,
        labels: Map<String, String>,
        unit: String = ""
    ) {
        logger.info("NetworkTracker", "sendCount: $metricName, labels: $labels")
        metricsReporter.logPurchase(metricName, value, labels, unit)
    }

    companion object {
        /**
         * Only URLs that contain one of these substrings have their body read into requestBody.
         */
        private val signatureMarkers = listOf("_m=ride")
    }

    /**
     * Factory for creating ApiTrackers for specific requests.
     */
    interface ApiTrackerFactory {
        /**
         * One tracker per request, since the URL and body are fixed at construction.
         */
        fun create(request: Request): ApiTracker
    }
}
