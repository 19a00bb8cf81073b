/*
 * Lets a page open a new window by loading it into the given webView, while keeping
 * WebPageChromeClient's progress and title listeners.
 */
package app.driver

import android.os.Message
import android.webkit.WebView

class PopupWebChromeHandler(
    progressListener: (Int) -> Unit = {},
    titleListener: (String) -> Unit = {},
    private val webView: WebView
): WebPageChromeClient(progressListener, titleListener) {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Dialog requests and requests without a user gesture return false, which declines the new
        // window.
        if (!isDialog && isUserGesture) {
            ((resultMsg?.obj as? WebView.WebViewTransport))?.webView = webView
            resultMsg?.sendToTarget()
            return true
        }
        return false
    }
}
