/*
 * Turns WebView client callbacks into log lines, events on the event sink, and monitor reports.
 * The error callbacks only record the latest failure text in lastError. onPageFinished later reads
 * that text to decide between success and failure. Only the first finish per instance is
 * considered, and it is reported only for URLs that need token injection. Render process loss and
 * JS bridge traffic are reported as soon as they arrive.
 */
package app.driver

import android.net.http.SslError
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.O
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garterio.common_android.monitor.impl.WebViewMonitor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * A helper to track and report h5 page events.
 */
class WebViewTracker @Inject constructor(
    private val logger: DriverLogger,
    private val eventBus: EventSink,
    private val monitor: WebViewMonitor,
) {

    /**
     * Holds the latest failure text; a later error overwrites an earlier one, and nothing here
     * clears it.
     */
    private var lastError: String? = null

    /**
     * Atomic, so concurrent finish callbacks still yield at most one report; it is never reset.
     */
    private val finishReported = AtomicBoolean(false)

    fun onPageStarted(url: String?) {
        logger.info(TAG, "onPageStarted: $url")
        monitor.reportOpen(url.orEmpty(), WebViewMonitor.OpenAction.START)
    }

    fun onPageFinished(url: String?) {
        logger.info(TAG, "onPageFinished: $url")
        // The flag is set even when the URL does not qualify, so a later finish on a qualifying
        // URL is not reported.
        if (finishReported.compareAndSet(false, true)) {
            if (UrlUtils.needsTokenInjection(url)) {
                // Any recorded error makes the event a Failure that carries its text; with no
                // error recorded, the event is Success.
                val status = lastError?.let {
                    WebOpened.OpenStatus.Failure(it)
                } ?: WebOpened.OpenStatus.Success
                eventBus.sendDescribedEvent(WebOpened(url = url.orEmpty(), status = status))
                monitor.reportOpen(
                    url.orEmpty(),
                    if (lastError.isNullOrBlank()) WebViewMonitor.OpenAction.SUCCESS else WebViewMonitor.OpenAction.FAILURE
                )
            }
        }
    }

    fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        // Below API 23, this variant records errors; from API 23 on, onReceivedMainFrameError
        // does, so on any device only one of the two writes lastError.
        if (SDK_INT < M) {
            logger.info(TAG, "onReceivedError code:$errorCode $failingUrl")
            lastError = "general error: $description $errorCode"
        }
    }

    fun onReceivedMainFrameError(request: WebResourceRequest?, error: WebResourceError?) {
        if (SDK_INT >= M) {
            // Subresource failures are ignored; only a main-frame error marks the open as failed.
            if (request?.isForMainFrame == true) {
                logger.info(TAG, "onReceivedError on main frame code:${error?.errorCode} ${request.url}")
                lastError = "general error: ${error?.description} ${error?.errorCode}"
            }
        }
    }

    fun onReceivedHttpError(request: WebResourceRequest?, response: WebResourceResponse?) {
        // HTTP status errors are checked on every API level, but only for the main frame.
        if (request?.isForMainFrame == true) {
            logger.info(TAG, "onReceivedHttpError code:${response?.statusCode} ${request.url}")
            lastError = "http error: ${response?.statusCode} ${response?.reasonPhrase}"
        }
    }

    fun onReceivedSslError(error: SslError?) {
        logger.info(TAG, "onReceivedSslError code:${error?.primaryError} ${error?.url}")
        // SSL errors are recorded for any frame.
        lastError = "ssl error: ${error?.primaryError}"
    }

    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {
        // didCrash exists from API 26, so older versions send a failure without the crash flag.
        if (SDK_INT >= O) {
            logger.info(TAG, "onRenderProcessGone isCrash:${detail?.didCrash()} ${view?.url}")
            eventBus.sendDescribedEvent(
                WebOpened(
                    url = view?.url.orEmpty(),
                    status = WebOpened.OpenStatus.Failure("render error: isCrash:${detail?.didCrash()}")
                )
            )
        } else {
            logger.info(TAG, "onRenderProcessGone ${view?.url}")
            eventBus.sendDescribedEvent(
                WebOpened(
                    url = view?.url.orEmpty(),
                    status = WebOpened.OpenStatus.Failure("render error")
                )
            )
        }
        // This report bypasses finishReported, so it can accompany a finish report.
        monitor.reportOpen(view?.url.orEmpty(), WebViewMonitor.OpenAction.FAILURE)
    }

    fun onJsCallback(script: String) {
        val index = script.indexOf("(")
        // Scripts without "(" produce no event or report.
        if (index != -1) {
            // For example, "javascript:onResult({})" yields "onResult".
            val callback = script.substring(0, index).replace("javascript:", "")
            eventBus.sendDescribedEvent(WebJsBridgeCallback(callback = callback))
            monitor.reportJsBridgeCallback(callback)
        }
    }

    fun onJsBridgeCall(bridge: String?, payload: String?) {
        // A null or blank bridge name is dropped, while a null payload is allowed.
        if (!bridge.isNullOrBlank()) {
            eventBus.sendDescribedEvent(
                WebJsBridgeCall(bridge = bridge, payload = payload)
            )
            monitor.reportJsBridgeCall(bridge)
        }
    }

    private data class WebOpened(
        val url: String,
        val status: OpenStatus
    ): EventDescriptor {

        /**
         * All three event types use this name and are told apart by their "action" value.
         */
        override val eventName = "dev_event"

        /**
         * Built once from url and status; fail_reason is added only for Failure, for example
         * status "failure" with fail_reason "ssl error: 3".
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "action" to "web_opened",
            "url" to url,
            "status" to status.label
        ).apply {
            if (status is OpenStatus.Failure) {
                this["fail_reason"] = status.message
            }
        }

        /**
         * The label is the value sent under the "status" key.
         */
        sealed class OpenStatus(val label: String) {
            object Success: OpenStatus("success")
            data class Failure(val message: String): OpenStatus("failure")
        }

    }

    private data class WebJsBridgeCallback(
        val callback: String
    ): EventDescriptor {

        override val eventName: String = "dev_event"

        override val eventData: Map<String, Any> = mapOf(
            "action" to "web_jsbridge_callback",
            "callback" to callback
        )

    }

    private data class WebJsBridgeCall(
        val bridge: String,
        val payload: String?
    ): EventDescriptor {

        override val eventName = "dev_event"

        /**
         * The payload key is present only when the payload is non-blank.
         */
        override val eventData = mutableMapOf<String, Any>(
            "action" to "web_jsbridge_call",
            "bridge" to bridge
        ).also { data ->
            if (!payload.isNullOrBlank()) {
                data["payload"] = payload
            }
        }

    }

    companion object {
        private const val TAG = "WebViewTrack"
    }

}
