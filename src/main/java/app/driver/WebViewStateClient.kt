/*
 * Publishes a WebView's page lifecycle as LiveData loading states and forwards each callback to
 * WebViewEventForwarder first. A page start sets START, and a finish sets FINISH and stores the
 * title. Resource errors and loss of the renderer both set ERROR. URLs whose scheme is not http or
 * https are handed to the system as view intents instead of being loaded in the WebView.
 */
package app.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.lib_common.utils.GlobalUtils

class WebViewStateClient(
    webViewTracker: WebViewTracker
) : WebViewEventForwarder(webViewTracker) {

    /**
     * The value setters here must run on the main thread, which holds for WebViewClient callbacks.
     */
    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState>
        get() = _loadingState

    private val pageTitle  = MutableLiveData<String?>()

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        _loadingState.value = LoadingState.START
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        _loadingState.value = LoadingState.FINISH
        // The title is read after the page finishes, so it belongs to the loaded page and may be
        // null.
        pageTitle.value = view.title
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // This overload fires for failing subresources too, so one broken image also marks the
        // page ERROR.
        _loadingState.value = LoadingState.ERROR
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        super.onRenderProcessGone(view, detail)
        _loadingState.value = LoadingState.ERROR
        // Returning true reports the renderer loss as handled, so the app process is not killed;
        // the WebView must not be used again afterward.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handleExternalUrl(view.context, Uri.parse(url))

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleExternalUrl(view.context, request.url)

    private fun handleExternalUrl(context: Context, uri: Uri): Boolean {
        // http and https return false so the WebView loads them itself; every other scheme, such
        // as tel:, is launched externally.
        when (uri.scheme) {
            "http", "https" -> {
                return false
            }
        }

        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the URI, a short toast is shown; true is still returned, so the
            // WebView never tries to load it.
            Toast.makeText(
                GlobalUtils.getContext(),
                context.getString(R.string.app_common_activity_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
        return true
    }
}
