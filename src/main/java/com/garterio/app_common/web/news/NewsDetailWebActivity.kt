/*
 * Shows a web page in the WebViewActivity base and installs a WebView client that closes the
 * screen on a render crash and routes every link. Intent URIs with a browser fallback load only
 * http or https fallbacks. Web links that match a program item are passed to the view model
 * instead of loading. Any other scheme is handed to the system. After injection, onCreate requests
 * driver account info and observes four LiveData streams, each opening its own screen through
 * WebNavigator with the URL it emits.
 */
package com.garterio.app_common.web.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.Logger
import app.driver.UrlDecorator
import app.driver.UrlUtils
import app.driver.WebNavigator
import app.driver.WebViewEventForwarder
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class NewsDetailWebActivity : WebViewActivity() {

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<NewsDetailWebViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = GlobalUtils.obtainAppComponentFromContext(this)
        ActivityComponents.builder().bindComponent(component)
            .bindModule(ActivityModule(this)).build().inject(this)

        exitWithSlideOut()
        // This is the first access of the lazy viewModel, which needs the injected
        // viewModelFactory. Moving it above the inject call would throw for an uninitialized
        // lateinit.
        viewModel.fetchDriverAccountInfo()
        viewModel.carStickerData.observe(this) {
            // Car sticker URLs get the app-track flag and then the common query params before
            // opening. Driver kit URLs below get only the common params.
            WebNavigator.openCarSticker(this, shareText(UrlUtils.appendAppTrackEnabled(it, true)), "")
        }
        viewModel.driverKitData.observe(this) {
            WebNavigator.openDriverKitBrowser(this, shareText(it))
        }
        viewModel.driverMemberData.observe(this) {
            WebNavigator.openMembership(this, it)
        }
        viewModel.customerServiceData.observe(this) {
            WebNavigator.openHelpCenter(this, it, null, false)
        }
    }

    private fun exitWithSlideOut() {
        // The forwarder is given webViewTrackHandler, and each override calls super so the
        // forwarder still receives these events.
        webView.webViewClient = object : WebViewEventForwarder(webViewTrackHandler) {
            override fun onPageFinished(view: WebView, url: String) {
                // Cookies are accepted and flushed to storage after every finished page.
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    flush()
                }
                pageListener?.onPageFinished(view, url)
                super.onPageFinished(view, url)
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                super.onRenderProcessGone(view, detail)
                appLogger.wtf("onRenderProcessGone url:${view?.url}")
                // Returning true reports the render process crash as handled, so the app is not
                // killed along with it; the dead WebView cannot be used again, so the screen closes
                // and its onDestroy removes and destroys it.
                finish()
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                // Intent URIs may name a web page to load in place of the target app
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // A plain web URL parses to an intent with no extras, so fallbackUrl is null and
                // routing continues below.
                val fallbackUrl = intent?.getStringExtra("browser_fallback_url")
                if (fallbackUrl != null) {
                    // The fallback scheme is lowercased, so HTTPS is loaded. Any other scheme is
                    // only logged, and either way the original URL is consumed.
                    when (Uri.parse(fallbackUrl).scheme?.lowercase()) {
                        "https", "http" -> view.loadUrl(fallbackUrl)
                        else -> appLogger.warn("ignored fallback url with unsupported scheme")
                    }
                    return true
                }

                when (uri.scheme) {
                    "https", "http" -> {
                        // A matching program item consumes the load. Otherwise the forwarder
                        // decides.
                        if (createMediaFile(url)) {
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    else -> {

                    }
                }
                try {
                    // Non-web schemes go to the system with FLAG_ACTIVITY_NEW_TASK. If no app
                    // handles them, the exception is logged, and true still stops the WebView from
                    // loading the URL.
                    startActivity(
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    appLogger.warn(e)
                }
                return true
            }
        }
    }

    // Opens the matching program item inside the view model instead of loading the url
    private fun createMediaFile(
        url: String
    ): Boolean {
        val item = viewModel.findItemByUrl(
            viewModel.programListData.value,
            url
        )

        if (item != null) {
            // The item's own option key and h5Url are passed on, not the clicked URL.
            viewModel.setUrlForOption(item.optionKey, item.h5Url)
            return true
        }

        return false
    }

    private fun shareText(url: String): String {
        // A URL that toHttpUrlOrNull rejects, such as one with a custom scheme, is returned
        // unchanged. Otherwise the common params are added and the URL is rebuilt.
        return url.toHttpUrlOrNull()?.let { UrlDecorator.addCommonQueryParams(it) }?.toUri()?.toString() ?: url
    }

    /**
     * These overrides only delegate to the base class.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }
}
