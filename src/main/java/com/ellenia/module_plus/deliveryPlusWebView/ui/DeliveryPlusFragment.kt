/*
 * Hosts a WebView that shows a web page whose URL and headers come from DeliveryPlusViewModel, and
 * keeps that page in step with the host activity's main tabs. onViewCreated sets up the WebView,
 * installs the chrome and web clients and a JavaScript bridge, observes the view model, and then
 * asks it for the URL, so each emitted page is loaded. Tab sync runs both ways: the page calls the
 * bridge to switch a host tab, and the host calls onPageChanged to inject a navigation call into
 * the page, with skipNavigation suppressing the echo. A main-frame load error, renderer death or a
 * login requirement swaps the WebView for the error group, and the refresh button recovers from
 * it.
 */
package com.ellenia.module_plus.deliveryPlusWebView.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.components.snackBar.CommonSnackBarType
import com.ellenia.module_plus.deliveryPlusWebView.viewModel.DeliveryPlusViewModel
import com.garterio.app_common.R
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.view.BottomFileSelectorDialog
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener
import com.garterio.global.driver.common.listener.DeliveryPlusChangeWebContentListener
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.webkit.view.GlobalWebView
import app.driver.AnalyticsLogger
import app.driver.BottomFileSelectorUtil
import app.driver.CameraPermissionDialogHelper
import app.driver.DeliveryPlusBinding
import app.driver.DeliveryPlusComponent
import app.driver.LocationStore
import app.driver.DriverLogger
import app.driver.OnStopListener
import app.driver.PermissionChecker
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TakePhotoLauncher
import app.driver.Tracked
import app.driver.WebViewEventForwarder
import app.driver.WebViewTracker
import app.driver.observe
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

@Tracked(enabled = true)
class DeliveryPlusFragment : Fragment(), DeliveryPlusChangeWebContentListener,
    OnStopListener {

    /**
     * All injected fields are filled by injectDeliveryPlusFragment in onAttach, so nothing may
     * read them before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var locationTempStoreRepository: LocationStore

    @Inject
    lateinit var permissionHelper: PermissionChecker

    @Inject
    lateinit var bottomFileSelectorUtil: BottomFileSelectorUtil

    /**
     * The lazy delegate reads viewModelFactory on first access, which happens in onViewCreated,
     * well after injection in onAttach.
     */
    private val viewModel: DeliveryPlusViewModel by viewModels {
        viewModelFactory
    }

    // Set when the web page itself switched the tab, so the following page change is not sent back to it
    private var skipNavigation = AtomicBoolean(false)

    /**
     * Stays null when the host context does not implement the listener; tab requests from the page
     * are then dropped through the safe calls.
     */
    private var mainTabListener: DeliveryPlusChangeMainTabListener? = null

    /**
     * Created in onCreate, so handleShowFileChooser must not run before onCreate.
     */
    private lateinit var cameraLauncher: TakePhotoLauncher

    private var progressBar: ProgressBar? = null

    // Set when the renderer of the current WebView has died, so that WebView cannot be reused.
    private var renderProcessGone = false

    private var binding: DeliveryPlusBinding? = null
    /**
     * Throws IllegalStateException when called before onCreateView has set the binding.
     */
    private fun requireBinding(): DeliveryPlusBinding = checkNotNull(binding)
    private fun requireWebView(): GlobalWebView = requireBinding().webview

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The component is built from the app component reached through the activity and then
        // fills the @Inject fields.
        DeliveryPlusComponent
            .builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(activity))
            .build()
            .injectDeliveryPlusFragment(this)

        if (context is DeliveryPlusChangeMainTabListener) {
            mainTabListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Registers the selector against this fragment's lifecycle, offering gallery images
            // and the camera; when there is no activity it is not attached.
            bottomFileSelectorUtil.attach(
                activity = it,
                lifecycleOwner = this,
                fileTypes = listOf(
                    BottomFileSelectorDialog.FileType.IMAGE,
                    BottomFileSelectorDialog.FileType.CAMERA
                )
            )
        }
        cameraLauncher = TakePhotoLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DeliveryPlusBinding.inflate(inflater, container, false)
        requireBinding().apply {
            refreshBtn.setOnClickListener { reloadPage() }
            switchToCoreBtn.setOnClickListener { dismissPage() }
        }
        return requireBinding().rootLayout
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setSupportMultipleWindows(true) makes the WebView route window.open and target=_blank
        // links to onCreateWindow instead of loading them in place.
        requireWebView().webSetting?.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            setSupportMultipleWindows(true)
        }
        initWebView()

        observe(viewModel.webPage, viewLifecycleOwner, Lifecycle.State.CREATED) { page ->
            page?.let { webPage ->
                val url = webPage.url
                val headers = webPage.headers
                // Headers are passed only when the map has entries; a null page emission loads
                // nothing.
                if (headers.isNotEmpty()) {
                    requireWebView().loadUrl(url, headers)
                } else {
                    requireWebView().loadUrl(url)
                }
            }
        }
        // A resource id of 0 means no message, and a detached fragment shows no snackbar.
        observe(viewModel.errorMessageRes, viewLifecycleOwner) { res ->
            if (activity != null && res != 0) {
                SnackBarManager(
                    activity = requireActivity() as ComponentActivity,
                    snackBarData = SnackBarData(
                        CommonSnackBarType.WARNING,
                        getString(res),
                        R.drawable.alerts_warning_outline_thick
                    )
                ).show()
            }
        }
        observe(viewModel.modeSwitched, viewLifecycleOwner) { isSwitched ->
            if (isSwitched) {
                AnalyticsLogger.logEvent("setting_list_plus")
            }
        }
        observe(viewModel.reloadRequested, viewLifecycleOwner) { isReload ->
            if (isReload) requireWebView().reload()
        }
        observe(viewModel.loginRequired, viewLifecycleOwner) { isLogin ->
            if (isLogin) showErrorView()
        }

        // Runs after every observer is registered, so the resulting webPage emission triggers the
        // first load.
        viewModel.refreshPlusWebUrl()
    }

    override fun onPageChanged(page: DeliveryPlusChangeWebContentListener.Page) {
        // compareAndSet clears the flag as it reads it, so only one change is skipped. Example:
        // the page sends changeTab "/pickup", the flag is set and the host switches tabs; if the
        // host then reports PICKUP here, the flag resets and no navigation is injected back into
        // the page.
        if (skipNavigation.compareAndSet(true, false)) {
            return
        }
        val url = when (page) {
            DeliveryPlusChangeWebContentListener.Page.HOME -> "/"
            DeliveryPlusChangeWebContentListener.Page.PICKUP -> "/pickup"
            DeliveryPlusChangeWebContentListener.Page.DROPOFF -> "/dropoff"
        }
        if (url.isNotBlank()) {
            // Defers the injected call until the fragment is at least started, so a change made
            // while stopped reaches the page on restart.
            lifecycleScope.launchWhenStarted {
                requireWebView().loadUrl("javascript:document.onDriverAppNavigation('$url')")
            }
        }
    }

    override fun release() {
        requireWebView().loadUrl("javascript:document.onDriverAppClearCache()")
    }

    private fun initWebView() {
        progressBar = requireWebView().progressBar

        // The page reaches JsBridge as window.app; its methods run on WebView's bridge thread
        // rather than the main thread, which is why skipNavigation is atomic.
        requireWebView().addJavascriptInterface(
            JsBridge(),
            "app"
        )

        requireWebView().webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                // Each requested resource maps to a grant decision, and the request is granted
                // only when all of them pass. Only video capture can pass, on API levels below 23
                // or with camera permission held. Example: [VIDEO_CAPTURE, AUDIO_CAPTURE] maps to
                // [true, false] and the whole request is denied.
                request?.let { request ->
                    val reqGranted = request.resources.map {
                        if (it == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionHelper.hasCameraPermission()) {
                                true
                            } else {
                                // The camera permission prompt is shown while this request is
                                // still denied, so the page has to ask again after the user grants
                                // it.
                                CameraPermissionDialogHelper.requestCameraPermissionFor(activity, null)
                                false
                            }
                        } else {
                            false
                        }
                    }.none { it == false }
                    if (reqGranted) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true means this code owns the callback and must answer it; returning
                // false lets the WebView cancel the chooser.
                return if (filePathCallback != null) {
                    handleShowFileChooser(fileChooserParams, filePathCallback)
                    true
                } else {
                    false
                }
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                if (view != null && !isDialog) {
                    // The link comes from the hit test of the last touch rather than from
                    // resultMsg, and it is opened in an external app without creating a child
                    // window. Dialogs and touches with no link fall back to the default handling.
                    val result = view.hitTestResult
                    result.extra?.let {
                        val url = it.toUri()
                        if (url != null) {
                            view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
                            return true
                        }
                    }
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden only at 100; any lower value shows it again.
                if (newProgress == 100) {
                    requireWebView().progressBar.visibility = View.GONE
                } else {
                    requireWebView().progressBar.visibility = View.VISIBLE
                }
            }
        }

        requireWebView().webViewClient =
            object : WebViewEventForwarder(webViewTrackHandler) {
                override fun onPageFinished(webView: WebView, s: String) {
                    // Cookies are written to persistent storage after every finished page, so a
                    // session cookie survives a process restart.
                    CookieManager.getInstance().apply {
                        setAcceptCookie(true)
                        flush()
                    }
                    super.onPageFinished(webView, s)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Failed subresources are ignored; only a failed main document shows the error
                    // view.
                    if (request.isForMainFrame) {
                        showErrorView()
                    }
                }

                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    // Returning true tells the WebView the crash was handled, so the app process
                    // is not killed. The dead WebView is flagged so that reloadPage rebuilds the
                    // view.
                    appLogger.wtf("onRenderProcessGone url:${view?.url}")
                    renderProcessGone = true
                    showErrorView()
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url
                    // Every scheme other than http and https, including a missing scheme, is
                    // handed to another app. A failure such as no matching activity is logged, and
                    // true keeps the WebView from loading the URL either way.
                    if (url != null && url.scheme != "http" && url.scheme != "https") {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, url).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            appLogger.warn(e)
                        }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Path for older API levels; any string starting with "http" stays in the
                    // WebView, and everything else goes to an external app as in the newer
                    // overload.
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } catch (e: Exception) {
                            appLogger.warn(e)
                        }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

        // Callbacks from the GlobalWebView listener are passed on to the tracker.
        requireWebView().setExJsListener {
            webViewTrackHandler.onJsCallback(it)
        }
    }

    private fun handleShowFileChooser(
        fileChooserParams: WebChromeClient.FileChooserParams?,
        filePathCallback: ValueCallback<Array<Uri>>?
    ) {
        // A capture request opens the camera at a 4:3 ratio; any other request opens the image or
        // camera picker. Each outcome answers the callback, with null for cancel, dismiss or
        // error, so the WebView can open a later chooser.
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
            cameraLauncher.launch(
                true,
                null,
                Constants.CameraRatio.RATIO_4_3,
                onCancel = {
                    filePathCallback?.onReceiveValue(null)
                },
                onSuccess = { uri ->
                    filePathCallback?.onReceiveValue(arrayOf(uri))
                }
            )
        } else {
            bottomFileSelectorUtil.show(
                onFileSelectedCallback = { _: BottomFileSelectorDialog.FileType, fileUri: Uri, _: String ->
                    filePathCallback?.onReceiveValue(arrayOf(fileUri))
                },
                onErrorCallback = { error: Exception ->
                    appLogger.warn(error, "Select file error.")
                    filePathCallback?.onReceiveValue(null)
                },
                onDismissCallback = {
                    filePathCallback?.onReceiveValue(null)
                })
        }
    }

    private fun reloadPage() {
        if (renderProcessGone) {
            // The view is rebuilt so a new WebView loads the page in onViewCreated.
            renderProcessGone = false
            // commitNow runs each transaction at once, so the view is destroyed before attach
            // recreates it with a new binding and WebView. The flag is cleared first so that the
            // next refresh takes the normal path.
            parentFragmentManager.beginTransaction().detach(this).commitNow()
            parentFragmentManager.beginTransaction().attach(this).commitNow()
            return
        }
        // Asks the view model for the URL again, and the webPage observer reloads the page while
        // the error group is hidden.
        viewModel.refreshPlusWebUrl()
        showWebView()
    }

    private fun dismissPage() {
        // The view model handles the switch back to normal delivery mode.
        viewModel.switchToNormalDeliveryMode()
    }

    private fun showWebView() {
        requireBinding().webview.visibility = View.VISIBLE
        requireBinding().errorGroup.visibility = View.GONE
    }

    private fun showErrorView() {
        // Hides the WebView rather than removing it, so showWebView can bring back the same
        // instance.
        requireBinding().webview.visibility = View.GONE
        requireBinding().errorGroup.visibility = View.VISIBLE
    }

    companion object {}

    /**
     * inner so the bridge can reach skipNavigation, mainTabListener and the logger. The page posts
     * a JSON string: input without an "action" key is ignored, and every action is passed to the
     * tracker with the raw text.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun webcall(arg: String?) {
            arg ?: return
            try {
                val json = JSONObject(arg)
                if (json.has("action")) {
                    val action = json.getString("action") ?: ""
                    webViewTrackHandler.onJsBridgeCall(action, arg)

                    if (action == "changeTab" && json.has("tab")) {
                        // Only "/pickup", "/" and "/dropoff" set skipNavigation, because those are
                        // the only tabs onPageChanged can report back. Settings has no Page value,
                        // so no echo can come back for it, and unknown tabs are ignored.
                        when (json.getString("tab")) {
                            "/pickup" -> {
                                skipNavigation.set(true)
                                mainTabListener?.onTabChanged(
                                    DeliveryPlusChangeMainTabListener.DeliveryPlusTab.PLUS_PICKUP
                                )
                            }
                            "/" -> {
                                skipNavigation.set(true)
                                mainTabListener?.onTabChanged(
                                    DeliveryPlusChangeMainTabListener.DeliveryPlusTab.PLUS_HOME
                                )
                            }
                            "/dropoff" -> {
                                skipNavigation.set(true)
                                mainTabListener?.onTabChanged(
                                    DeliveryPlusChangeMainTabListener.DeliveryPlusTab.PLUS_DROPOFF
                                )
                            }
                            "/settings" -> {
                                mainTabListener?.onTabChanged(
                                    DeliveryPlusChangeMainTabListener.DeliveryPlusTab.PLUS_SETTINGS
                                )
                            }
                            else -> {}
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON is logged and the call is dropped without reaching the host.
                appLogger.warn(e)
            }
        }
    }
}
