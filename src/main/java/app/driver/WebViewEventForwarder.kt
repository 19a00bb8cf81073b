/*
 * Base WebViewClient that reports each load, error, SSL and renderer-crash callback to a
 * WebViewTracker before running the framework default. Subclasses that call super first therefore
 * have the tracker hear every event before their own handling runs.
 */
package app.driver

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

open class WebViewEventForwarder(private val listener: WebViewTracker) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        listener.onPageStarted(url)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener.onPageFinished(url)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        listener.onReceivedError(errorCode, description, failingUrl)
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        // Every failing request reaches the tracker here, subresources included; no main-frame
        // filtering is done at this level.
        listener.onReceivedMainFrameError(request, e)
        super.onReceivedError(view, request, e)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                // Fires for HTTP error status responses, which do not go through onReceivedError.
                listener.onReceivedHttpError(request, response)
        super.onReceivedHttpError(view, request, response)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        listener.onReceivedSslError(e)
        // The framework default cancels the load on an SSL error, so the page is not shown after
        // the tracker is told.
        super.onReceivedSslError(view, handler, e)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        listener.onRenderProcessGone(view, detail)
        // WebViewClient's default returns false, which lets the app crash. CallbackWebViewClient
        // overrides this method to return true.
        return super.onRenderProcessGone(view, detail)
    }
}
