/*
 * Connects a WebView to screen-level callbacks. Each WebViewClient event first passes through
 * WebViewEventForwarder to the tracker, then reaches the matching lambda here. After every page,
 * error or history event, the current back/forward availability is pushed to
 * navigationStateListener. Requests under /assets/ and /res/ are served locally by
 * WebViewAssetLoader. Link clicks go to an ExternalUriHandler, which decides whether the WebView
 * should load them.
 */
package app.driver

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import com.garterio.lib_common.tracking.getAppLogger

class CallbackWebViewClient(
    context: Context,
    tracker: WebViewTracker,
    private val pageStartedListener: (String) -> Unit = {},
    private val pageFinishedListener: (String) -> Unit = {},
    private val errorListener: (String, Int) -> Unit = { _: String, _: Int -> },
    private val navigationStateListener: (canGoBack: Boolean, canGoForward: Boolean) -> Unit = { _, _ -> },
    private val urlHandler: ExternalUriHandler = IntentUriHandler(),
) : WebViewEventForwarder(tracker) {
    // The two invoke overloads let callers keep their own parameter names and order. In the second
    // overload the finished listener comes before the started listener, so a positional call there
    // binds its first lambda to page finish.
    companion object {
        /** The parameter names SimpleWebBrowserFragment passes (urlLoading fires on page start). */
        operator fun invoke(
            screenContext: Context,
            webViewTracker: WebViewTracker,
            urlLoading: (String) -> Unit = {},
            pageFinished: (String) -> Unit = {},
            onError: (String, Int) -> Unit = { _: String, _: Int -> },
            navigationState: (canGoBack: Boolean, canGoForward: Boolean) -> Unit = { _, _ -> },
        ) = CallbackWebViewClient(screenContext, webViewTracker, urlLoading, pageFinished, onError, navigationState)

        /** The parameter names RegistrationWebBrowserFragment passes (onHistoryUpdated = navigation state). */
        operator fun invoke(
            context: Context,
            trackWebView: WebViewTracker,
            onPageFinished: (String) -> Unit = {},
            onPageStarted: (String) -> Unit = {},
            onError: (String, Int) -> Unit = { _: String, _: Int -> },
            onHistoryUpdated: (canGoBack: Boolean, canGoForward: Boolean) -> Unit = { _, _ -> },
            externalUriHandler: ExternalUriHandler = IntentUriHandler(),
        ) = CallbackWebViewClient(context, trackWebView, onPageStarted, onPageFinished, onError, onHistoryUpdated, externalUriHandler)
    }

    // Only paths under /assets/ and /res/ match these handlers. For any other URL the loader
    // returns null, and the WebView fetches the URL normally.
    private val assetLoader: WebViewAssetLoader =
        WebViewAssetLoader.Builder().addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context)).build()

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // super runs first, so the tracker records the event before the screen's listener reacts
        // to it.
        super.onPageStarted(view, url, favicon)
        pageStartedListener(url)
        navigationStateListener(view.canGoBack(), view.canGoForward())
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedListener(url)
        navigationStateListener(view.canGoBack(), view.canGoForward())
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // On API 23 and above, the framework's default for the request-based overload calls this
        // deprecated one for main-frame errors. Returning here keeps each error from reaching
        // errorListener twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        }
        errorListener(failingUrl, errorCode)
        navigationStateListener(view.canGoBack(), view.canGoForward())
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures reach errorListener. Failed subresources such as images or
        // scripts go only to the tracker through super.
        if (request.isForMainFrame) {
            errorListener(request.url.toString(), error.errorCode)
            navigationStateListener(view.canGoBack(), view.canGoForward())
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        super.onRenderProcessGone(view, detail)
        view?.let { webView ->
            val url = webView.url
            // If the crashed view has no URL, no error is reported, but navigation state is still
            // refreshed.
            url?.let {
                getAppLogger().log("onRenderProcessGone url:$it")
                errorListener(it, -1)
            }
            navigationStateListener(webView.canGoBack(), webView.canGoForward())
        }
        // Returning true tells WebView the app dealt with the dead renderer, so the app process is
        // not killed. The result of super is ignored.
        return true
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Refreshes back/forward state whenever history changes, not just when a page starts or
        // finishes.
        navigationStateListener(view.canGoBack(), view.canGoForward())
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // super is not called; the asset loader alone decides the response.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The deprecated overload parses the string so both overloads reach the same handler. A
        // true result stops the WebView from loading the URL.
        return urlHandler.canHandleUri(view.context, Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return urlHandler.canHandleUri(view.context, request.url)
    }
}
