/*
 * Passes WebView load progress straight to progressListener and filters page titles before they
 * reach titleListener. A title that contains "http" or contains the current page's host is treated
 * as a non-title. Such a title is withheld and reported as a WebTitleErrorEvent together with the
 * page URL and the installed WebView package version.
 */
package app.driver

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.garterio.global.driver.logging.tracking.events.DevEvents
import com.garterio.lib_common.tracking.appSensorTrackHandler
import com.garterio.lib_common.utils.GlobalUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class WebPageChromeClient(
    private val progressListener: (Int) -> Unit = {},
    private val titleListener: (String) -> Unit = {},
) : WebChromeClient() {
    companion object {
        /** The listener names SimpleWebBrowserFragment passes. */
        operator fun invoke(progress: (Int) -> Unit = {}, title: (String) -> Unit = {}) = WebPageChromeClient(progress, title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressListener.invoke(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        if (!title.isNullOrBlank()) {
            if (title.isHttpOrSameHost(view.url)) {
                // When the view has no URL, nothing is tracked, but the title is still withheld.
                view.url?.let {
                    appSensorTrackHandler.sendDescribedEvent(DevEvents.WebTitleErrorEvent(it, GlobalUtils.getContext().getWebViewVersion()))
                }
            } else {
                titleListener.invoke(title)
            }
        }
    }

    // A title that is a URL or contains the page's host is not a real page title
    private fun String.isHttpOrSameHost(url: String?) =
        contains("http") || contains("https") || (url?.toHttpUrlOrNull()?.host?.let { contains(it) } ?: false)

    // Tries the Google WebView package first, then com.android.webview. Any failure, including a
    // missing package, falls through. The result is "UNKNOWN" when neither package is found or
    // versionName is null.
    private fun Context.getWebViewVersion(): String {
        val info = try {
            packageManager.getPackageInfo("com.google.android.webview", 0)
        } catch (e: Throwable) {
            try {
                packageManager.getPackageInfo("com.android.webview", 0)
            } catch (e: Throwable) {
                null
            }
        }
        return info?.versionName ?: "UNKNOWN"
    }

}
