/*
 * Reports every uri to the callback and always claims it as handled by returning true.
 */
package app.driver

import android.content.Context
import android.net.Uri

class UriCallbackHandler(private val uriCallback: (Uri) -> Unit = {}): ExternalUriHandler {
    override fun canHandleUri(context: Context, uri: Uri): Boolean {
        uriCallback(uri)
        return true
    }
}
