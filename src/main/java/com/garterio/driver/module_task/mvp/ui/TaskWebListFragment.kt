/*
 * Hosts a WebView that shows a task list page, loading a URL from ServiceUrls plus an optional
 * mission reference from the hosting activity's intent, and sending headers that describe the app,
 * device, account and last stored location. Dagger injection in onCreateView must run before
 * onViewCreated, which configures the WebView, builds the headers and triggers the first load
 * through onHiddenChanged(false). onResume and every unhide load the page again. The page talks
 * back through JsBridge, exposed as "app": it can register a reload callback, ask for the driver
 * id, open a detail screen or trigger a review prompt. Off-host or non-http links go to an
 * external activity, and main-frame errors or a renderer crash swap the WebView for an error view
 * with a refresh button.
 */
package com.garterio.driver.module_task.mvp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_task.R
import com.garterio.driver.module_task.mvp.viewmodel.WebTaskDetailViewModel
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.webkit.view.GlobalWebView
import com.google.android.play.core.review.ReviewManagerFactory
import app.driver.DriverLogger as AppLogger
import app.driver.ChromeClientListener
import app.driver.ByteHashing
import app.driver.CommonUrlBuilder
import app.driver.CookieUtils
import app.driver.CustomWebChromeClient
import app.driver.WebTaskComponent as DaggerWebTaskComponent
import app.driver.DeviceInfoHelper
import app.driver.DriverAccountService
import app.driver.EventSink
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentMainWebBinding
import javax.inject.Inject
import app.driver.LocationStore
import app.driver.PageListener
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.ServiceUrls
import app.driver.TrackFragment
import app.driver.WebViewEventForwarder
import app.driver.WebViewTracker
import app.driver.toLatLngString
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

@TrackFragment(enabled = true)
class TaskWebListFragment :
    Fragment() {
    /**
     * Backing field for the view binding; stays null when inflation in onCreateView throws, so all
     * view access goes through the nullable getter below.
     */
    private var _binding: FragmentMainWebBinding? = null

    /**
     * Nullable accessor; callers wrap it in binding?.let, so view-state changes are skipped when
     * inflation failed.
     */
    private val binding get() = _binding

    /**
     * Reassigned on every loadPage before loadUrl; shouldOverrideUrlLoading compares link hosts
     * against it, so it must be set before the WebView navigates or reading it throws.
     */
    private lateinit var url: String
    /**
     * Name of a page JavaScript function registered by the reloadTaskList bridge action; null
     * until the page registers one, after which every resume or unhide calls it.
     */
    private var reloadCallback: String? = null

    /**
     * Extra request headers filled by buildHeaders; loadPage sends them only when the map is
     * non-empty. Exposed as a plain public field.
     */
    @JvmField
    var headers: HashMap<String, String> = HashMap()
    /**
     * Receives onPageFinished after cookies are flushed; while null, no one is notified. Only this
     * class can assign it.
     */
    var pageListener: PageListener? = null
        private set

    private var progressBar: ProgressBar? = null
    /**
     * Taken from the binding's taskMainWeb during inflation; when inflation failed it stays null
     * and every webView?. call below does nothing.
     */
    var webView: GlobalWebView? = null
        private set

    /**
     * Captured in onCreateView and used by the review manager and bridge navigation, so those
     * paths need onCreateView to have run.
     */
    private lateinit var appContext: Context

    @Inject
    lateinit var appLogger: AppLogger

    @Inject
    lateinit var driverAccountRepository: DriverAccountService

    @Inject
    lateinit var locationTempStoreRepository: LocationStore

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily by the injected factory, so it must not be read before injection in
     * onCreateView.
     */
    private val viewModel: WebTaskDetailViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")

        DaggerWebTaskComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(activity))
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .injectTaskWebListFragment(this)

        appContext = requireContext()

        return try {

            // webView and the refresh listener are wired inside apply, before the binding is
            // stored and its root returned.
            _binding = FragmentMainWebBinding.inflate(inflater, container, false).apply {
                webView = this.taskMainWeb
                refreshBtn.setOnClickListener {
                    FragmentLifecycleHooks.trackClick(it)
                    onRefreshClick(it)
                }
            }

            binding?.root
        } catch (e: Exception) {
            // Show error dialog instead of crashing
            CommonSnackBarDialogFragment.Builder()
                .setDescription(getString(R.string.webview_check_tip))
                .setError()
                .setAction(getString(R.string.webview_check_action))
                .setClickListener {
                    FragmentLifecycleHooks.trackClick(it)
                    onSettingsClick(it)
                }
                .build()
                .show(childFragmentManager)

            null
        }

    }

    /**
     * Refresh button handler; loadPage also switches the error view back to the WebView.
     */
    private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") view: View) {
        loadPage()
    }

    /**
     * Opens the system app-details settings screen for the package named in the URI, shown only
     * from the inflation-failure dialog.
     */
    private fun onSettingsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = "package:com.google.android.webview".toUri()
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        webView?.let { sensorTrackHandler.setValue(it, true) }

        // Wide viewport plus overview mode lets the page lay out at its viewport width and zoom
        // out to fit the screen.
        webView?.webSetting?.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // Order matters: the bridge and clients must be attached and headers built before
        // onHiddenChanged(false) runs the first loadPage.
        setupWebView()
        buildHeaders()
        onHiddenChanged(false)

        // The review flow is shown only when consume() returns a non-null value for the emitted
        // event.
        viewModel.prompt.observe(viewLifecycleOwner, Observer {
            it.consume()?.let {
                promptReview()
            }
        })
    }

    /**
     * Asks for review info asynchronously; on success it launches the flow only if the fragment
     * still has an activity, otherwise it logs the failure.
     */
    private fun promptReview() {
        val manager = ReviewManagerFactory.create(appContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                this@TaskWebListFragment.activity?.let {
                    val reviewInfo = task.result
                    manager.launchReviewFlow(it, reviewInfo)
                }
            } else {
                appLogger.debug("request review flow fail")
            }
        }
    }

    /**
     * Rebuilds the URL from scratch each time, so the ref parameter does not pile up across
     * reloads.
     */
    private fun loadPage() {
        // Show loading state and hide error elements
        showLoadingState()

        url = ServiceUrls.buildCityUrl()

        // Checks only that extras exist; the extra_mission_ref string itself can still be null
        // when passed to appendRefParam.
        if (this.activity?.intent?.extras != null) {
            url = ServiceUrls.appendRefParam(
                url,
                this.activity?.intent?.extras?.getString(
                    "extra_mission_ref"
                )
            )
        }
        // Cookies are set for the final URL before loading, so the first request can carry them.
        CookieUtils.setAppWebViewCookies(url)

        // Headers are attached only when the map has at least one entry; after buildHeaders it
        // holds 14.
        if(headers.size >= 1) webView?.loadUrl(url,headers) else webView?.loadUrl(url)
    }

    /**
     * Shows the WebView and hides the four error widgets; showErrorState toggles the same five
     * views the opposite way.
     */
    private fun showLoadingState() {
        binding?.let { bindings ->
            bindings.taskMainWeb.visibility = View.VISIBLE
            bindings.errorTitle.visibility = View.GONE
            bindings.errorDescription.visibility = View.GONE
            bindings.errorImageView.visibility = View.GONE
            bindings.refreshBtn.visibility = View.GONE
        }
    }

    private fun showErrorState() {
        binding?.let { bindings ->
            bindings.taskMainWeb.visibility = View.GONE
            bindings.errorTitle.visibility = View.VISIBLE
            bindings.errorDescription.visibility = View.VISIBLE
            bindings.errorImageView.visibility = View.VISIBLE
            bindings.refreshBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Each time the fragment becomes visible, the page is reloaded and the registered reload
     * callback is run; onViewCreated calls this with false for the first load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged")

        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadPage()
            invokeReloadCallback()
        }
    }

    /**
     * Also reloads on every resume, so a first display loads once from onViewCreated and again
     * here. The WebView's current URL, or an empty string when there is none, goes to the view
     * model.
     */
    override fun onResume() {
        FragmentLifecycleHooks.trackLifecycle(this, "onResume")

        super.onResume()
        loadPage()
        invokeReloadCallback()
        viewModel.openUrl(webView?.url ?: "")
    }

    /**
     * Builds a javascript: URL from the stored function name, so a name refresh becomes
     * javascript:refresh(), reports it to the tracker and runs it in the WebView. Nothing happens
     * without a WebView or a registered name.
     */
    private fun invokeReloadCallback() {
        webView?.let {
            reloadCallback?.let {
                web -> val url = "javascript:" + web + "()"
                webViewTrackHandler.onJsCallback(url)
                this.webView?.loadUrl(url)
            }
        }
    }

    /**
     * Fills the shared headers map, overwriting earlier values under the same keys. Missing
     * account info falls back to city id 0 and an empty phone hash and driver id; a missing stored
     * location falls back to LatLng(0.0, 0.0). The phone number is sent only as an MD5 hex digest.
     */
    @VisibleForTesting
    fun buildHeaders(){
        val data = driverAccountRepository.getAccountInfo()

        headers["x-app-version"] = DeviceInfoHelper.getVersionName(activity)
        headers["x-app-revision"] = DeviceInfoHelper.getVersionCode(activity).toString()
        headers["x-app-device-id"] = DeviceInfoHelper.getDeviceId(GlobalUtils.getContext())
        headers["x-app-os"] = "android"
        headers["x-app-brand"] = Build.BRAND
        headers["x-app-device-type"] = Build.MODEL
        headers["x-app-city-id"] = data?.cityId?.toString() ?: "0"
        headers["x-app-os-version"] = Build.VERSION.SDK_INT.toString()
        headers["x-app-phone-md5"] = data?.let { ByteHashing.md5Hex(it.phoneNo.toByteArray()) } ?: ""
        headers["x-app-iteration"] = "v1352"
        headers["x-app-driver-id"] = data?.driverFid ?: ""
        headers["x-app-appid"] = DeviceInfoHelper.getPackageName2(activity)
        headers["x-app-appid-revision"] = DeviceInfoHelper.getAppIdRevision(activity)

        val latLng = locationTempStoreRepository.getLocation() ?: LatLng(0.0, 0.0)
        headers["x-app-loc"] = latLng.toLatLngString()
    }

    /**
     * Attaches the bridge, chrome client, JS listener and WebView client; it must run before the
     * first load so the page sees the app object and its navigation is intercepted.
     */
    private fun setupWebView() {
        progressBar = webView?.progressBar
        // Page scripts reach JsBridge as window.app; WebView calls its @JavascriptInterface
        // methods on a background thread, not the main thread.
        webView?.addJavascriptInterface(JsBridge(), "app")

        @Suppress("DEPRECATION")
        webView?.setWebChromeClient(CustomWebChromeClient(object : ChromeClientListener {
            // Keeps the bar visible while progress is below 100 and hides it at 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                if (newProgress != 100) {
                    progressBar?.visibility = View.VISIBLE
                } else {
                    progressBar?.let {
                        it.visibility = android.view.View.GONE
                    }
                }
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                // No-op
            }

            override fun onHideCustomView() {
                // No-op
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                // No-op
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return true
            }
        }))

        // Values from the WebView's own JS listener go straight to the tracker.
        webView?.setExJsListener { value -> webViewTrackHandler.onJsCallback(value) }

        @Suppress("DEPRECATION")
        webView?.setWebViewClient(object : WebViewEventForwarder(webViewTrackHandler) {
            // Cookie acceptance is enabled and the store flushed before the listener and the base
            // class hear about the finished page.
            override fun onPageFinished(view: WebView, url: String) {
                // Enable and flush cookies when page finishes loading
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.flush()

                pageListener?.onPageFinished(view, url)

                super.onPageFinished(view, url)
            }

            // Navigation stays in the WebView only for http(s) links whose host matches the loaded
            // URL's host, ignoring case. With the page on host A, a link to host B, or a tel: link
            // with no host, opens through ACTION_VIEW and returns true; a link to A in other
            // letter case goes to the base class.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if ((!url.startsWith("http") && !url.startsWith("https")) ||
                    !url.toUri().host.equals(this@TaskWebListFragment.url.toUri().host, ignoreCase = true)
                ) {
                    // If no activity can be started, for example no app handles the scheme, the
                    // exception is logged and the link is still consumed.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            url.toUri()
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: Exception) {
                        appLogger.warn(e)
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Only main-frame failures switch to the error view; failed subresources leave the
            // page visible.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    // Show error state
                    showErrorState()
                }
            }

            // Returning true reports the renderer crash as handled, so the app process keeps
            // running; the error view with its refresh button replaces the dead WebView.
            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                super.onRenderProcessGone(view, detail)
                appLogger.wtf("onRenderProcessGone url:${view?.url}")
                showErrorState()
                return true
            }
        })
    }

    inner class JsBridge {
        @JavascriptInterface
        fun webcall(message: String?) {
            if (message != null) {
                try {
                    val obj = JSONObject(message)
                    if (obj.has("action")) {
                        val action = obj.optString("action")
                        webViewTrackHandler.onJsBridgeCall(action,message)
                        when (action) {
                            "gotRedeemReward" -> {
                                // The view model decides whether to emit a prompt; the observer
                                // set in onViewCreated then shows the review flow.
                                viewModel.checkAppStoreRatingPrompt()
                            }
                            "redirectToOrderHall" -> {
                                ARouter.getInstance().build("/main/MainActivity")
                                    .withInt("main_index", 0)
                                    .navigation()
                            }
                            "getDriverId" -> {
                                // Hops to the UI thread because the WebView must be used from
                                // there and this method runs on a bridge thread.
                                this@TaskWebListFragment.activity?.runOnUiThread {
                                    postDriverIdToWeb(obj)
                                }
                            }
                            "openDriverTaskDetail" -> {
                                // The page-supplied url goes through appendParams before the
                                // detail screen opens with its title bar disabled; optString gives
                                // an empty string when url is absent.
                                CommonUrlBuilder.appendParams(obj.optString("url"), true).let { url ->
                                    ARouter.getInstance()
                                        .build("/task/WebTaskDetailActivity")
                                        .withString("url", url)
                                        .withString("title", "")
                                        .withBoolean("enable_title", false)
                                        .navigation(appContext)
                                }
                            }
                            "reloadTaskList" -> {
                                // Replaces any earlier registered name; later reloads run whatever
                                // value is stored here.
                                reloadCallback = obj.optString("callback")
                            }
                            else -> {}
                        }
                    }
                } catch (e: JSONException) {
                    appLogger.warn(e)
                }
            }
        }

        /**
         * Turns the callback name from the message into javascript:name(driverId); callback cb
         * with driver id 42 gives javascript:cb(42). Nothing is sent when account info is null.
         */
        private fun postDriverIdToWeb(obj: JSONObject) {
            val url = obj.optString("callback")

            driverAccountRepository.getAccountInfo()?.let {
                val jsCallback = "javascript:$url(${it.driverId})"
                webViewTrackHandler.onJsCallback(jsCallback)
                webView?.loadUrl(jsCallback)
            }
        }
    }


    /**
     * This and the lifecycle overrides after it only report the event to FragmentLifecycleHooks
     * after the superclass call.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trackLifecycle(this, "onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }

    companion object
}
