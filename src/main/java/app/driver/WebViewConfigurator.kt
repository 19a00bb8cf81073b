package app.driver

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * The settings every in-app web page needs: scripts as asked, DOM storage for the pages' state,
 * and the page laid out to the screen width.
 */
object WebViewConfigurator {

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configure(webView: WebView, javaScriptEnabled: Boolean) {
        webView.settings.apply {
            this.javaScriptEnabled = javaScriptEnabled
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }
}
