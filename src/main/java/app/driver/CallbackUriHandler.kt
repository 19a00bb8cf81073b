package app.driver

import android.content.Context
import android.net.Uri

/**
 * Hands each URL a WebView would load to [onUri] instead, and keeps the WebView from loading it.
 * RegistrationWebBrowserFragment gives it to the hidden WebView that receives the page's pop-ups.
 */
class CallbackUriHandler(private val onUri: (Uri) -> Unit) : ExternalUriHandler {
    override fun canHandleUri(context: Context, uri: Uri): Boolean {
        onUri(uri)
        return true
    }
}
