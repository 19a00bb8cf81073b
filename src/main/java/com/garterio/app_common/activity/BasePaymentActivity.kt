/*
 * Hosts a payment web page in an activity and lets the page's scripts drive the screen through
 * webExAction. That method parses a JSON object, remembers the page's callback name, passes the
 * message to flavorSpecificPaymentCheckUtil first, and then picks one handler by the "action"
 * value, running UI work on the main thread. Results go back to the page by loading "javascript:"
 * URLs that call the stored callback name. Three pieces of shared state tie the handlers to the
 * back key and to onPageFinished: closeButtonHidden, reloadUrlHost and reloadCallBack. A reload
 * callback fires only after a later page whose URL contains reloadUrlHost finishes loading.
 */
package com.garterio.app_common.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.driver.ActivityComponents
import app.driver.DeviceInfoHelper as AppInfoUtil
import app.driver.Base64Utils
import app.driver.ContentHolder
import app.driver.DialogActionParser
import app.driver.DriverLogger
import app.driver.FlavorSpecificPaymentCheckUtil as PaymentCheckUtil
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackingOptions
import app.driver.Triple3Holder
import app.driver.ViewClickTracker
import app.driver.WebViewEventForwarder
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.common_android.activity.GlobalWebViewNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.LocaleUtil
import com.garterio.lib_common.utils.PermissionPageUtils
import com.garterio.lib_common.utils.StorageUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.launch
import javax.inject.Inject

@TrackingOptions(enabled = false)
public abstract class BasePaymentActivity : GlobalWebViewNotificationActivity() {
    /**
     * Requester for WRITE_EXTERNAL_STORAGE, attached during onCreate before any saveImg message
     * can reach checkStoragePermission.
     */
    private lateinit var storagePermissionRequest: ContentHolder

    /**
     * Set only by the toolbar close icon and the back key, never by finishPage or finishWebPage,
     * so subclasses can tell a user close from a page-driven one.
     */
    protected var finishRequested: Boolean = false
        private set

    /** [finishRequested] in the call form TopUpWebViewActivity uses. */
    protected fun isFinishRequested(): Boolean = finishRequested
    /**
     * Name of the page's JavaScript result function; each webExAction message with a "callback"
     * key replaces it, and a message without one keeps the old name.
     */
    var jsCallback2: String? = null
        protected set
    /**
     * While true, the back key is swallowed and the screen stays open.
     */
    private var closeButtonHidden: Boolean = false
    /**
     * Substring matched against each finished page URL; set by a "reloadPayResult" message and
     * cleared once a URL contains it.
     */
    private var reloadUrlHost: String? = null
    /**
     * Name of a no-argument JavaScript function run once a URL matches reloadUrlHost.
     */
    private var reloadCallBack: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the rest of onCreate, so the injected fields are ready when the
        // observer and web client are set up.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)
        storagePermissionRequest = ContentHolder.Builder(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).attach(this)
        super.onCreate(savedInstanceState)
        // When the base class's checkPermission returns true, the rest of setup is skipped,
        // leaving no close icon, no result observer and no custom web client.
        if (checkPermission()) return

        // Registers only the listener for the storage permission dialog's result; it loads no URL.
        loadInitialUrl()
        toolbar.setNavigationIcon(R.drawable.content_closea_outline_thick)
        toolbar.setNavigationOnClickListener { view ->
            ViewClickTracker.trackClick(view)
            finishByUser(view)
        }
        // Runs in lifecycleScope, so observing stops when the activity is destroyed.
        observePaymentResult()
        // Installed last, so this client replaces any client set earlier.
        setupWebViewClient()
    }

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var appCoroutineDispatchers: Triple3Holder

    @Inject
    lateinit var flavorSpecificPaymentCheckUtil: PaymentCheckUtil

    private fun observePaymentResult() {
        lifecycleScope.launch {
            // Each result other than -1 is passed to jsCallback2 as a quoted string: result 2 with
            // callback "onPay" loads javascript:onPay('2'). Results that arrive before any
            // callback name is known are dropped.
            flavorSpecificPaymentCheckUtil.observeResult { result ->
                jsCallback2?.let { callback ->
                    // -1 means there is no payment result to report
                    if (result != -1) {
                        webView.loadUrl("javascript:$callback('$result')")
                    }
                }
            }
        }
    }

    private fun setupWebViewClient() {

        webView.webViewClient = object : WebViewEventForwarder(getWebViewTrackHandler()) {
            override fun onPageFinished(view: WebView, url: String) {
                // Cookies are accepted and flushed after every page, so the session cookies are
                // written to storage.
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().flush()
                pageListener?.onPageFinished(view, url)
                // With reloadUrlHost "result", a finished URL ending in "/result?id=1" contains
                // it, so the reload callback runs and both fields are cleared; later pages do not
                // trigger it again.
                reloadUrlHost?.let { reloadUrl ->
                    if (!reloadUrlHost.isNullOrEmpty() && url.contains(
                            reloadUrl
                        )
                    ) {
                        // onPageFinished runs on the main thread, so runOnUiThread runs
                        // loadReloadCallback at once; that is why reloadCallBack is cleared only
                        // after this call.
                        updateCloseButton()
                        reloadUrlHost = null
                        reloadCallBack = null
                    }
                }
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                var newUrl = url

                // Web URLs go to the forwarding client; anything else is treated as an intent URI
                // and never loaded by the WebView.
                if (newUrl.startsWith("http") || newUrl.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, newUrl)
                } else {
                    try {
                        // URI_INTENT_SCHEME parses "intent:" syntax, including any extras it
                        // carries.
                        val intent =
                            Intent.parseUri(
                                newUrl,
                                Intent.URI_INTENT_SCHEME
                            )
                        // An absent fallback extra becomes an empty string, which selects
                        // launching the intent.
                        var fallbackUrl =
                            intent?.getStringExtra("browser_fallback_url")
                                ?: ""

                        if (fallbackUrl.isEmpty()) {
                            val startActivityIntent = intent
                            // Adding BROWSABLE and clearing the component and selector means only
                            // activities that accept browsable intents can match, and the URI
                            // cannot name an explicit component.
                            startActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            startActivityIntent.component = null
                            startActivityIntent.selector = null
                            // Assignment replaces every flag the URI carried with NEW_TASK alone.
                            startActivityIntent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(
                                startActivityIntent
                            )
                        } else {
                            view.loadUrl(fallbackUrl)
                        }
                    } catch (e: Exception) {
                        // Parse errors and launches with no matching app end here and are only
                        // logged; the method still returns true.
                        appLogger.error(
                            "start activity",
                            e.message ?: ""
                        )
                    }
                }
                return true
            }
        }
    }

    /**
     * The base class is given just these two order-edit notification types.
     */
    override fun getPushNotificationTypes(): Set<PushNotificationType> {
        return setOf<PushNotificationType>(
            PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
            PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER
        )
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The locale is applied through applyOverrideConfiguration, which must run before
        // resources are first used; that is why it happens here.
        val config: Configuration =
            LocaleUtil.setConfigurationWithLocale(
                newBase,
                LocaleUtil.getPreferredLocale(newBase)
            )
        applyOverrideConfiguration(config)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every back-key event is consumed, so the base class never sees it; the screen closes
        // only while closeButtonHidden is false.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (!closeButtonHidden) {
                finishRequested = true
                finish()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun webExAction(jsonParam: String?) {
        // The remembered callback name is updated before any action runs, so every handler below
        // answers the newest callback.
        val json = Gson().fromJson(jsonParam, JsonObject::class.java)
        if (json.has("callback")) {
            jsCallback2 = json.get("callback").asString
        }
        // This runs for every message, before the action dispatch. onReset answers the page with
        // 1, and onOpenUrl opens a store page.
        flavorSpecificPaymentCheckUtil.handleWebExAction(
            this@BasePaymentActivity,
            json,
            onReset = { postCallbackSuccess() },
            onOpenUrl = { loadHttpUrl(it) }
        )
        // paymentExist needs both "status" and a non-blank string "pkgName". An app that is not
        // installed gets its store page opened and the answer '0'; an installed one gets '1'.
        if (json.has("status") && "paymentExist" == getJsonString(json, "action")) {
            if (json.has("pkgName")) {
                getJsonString(json, "pkgName")?.let { appNotExists ->
                    if (appNotExists.isNotBlank()) {
                        val isInstalled = AppInfoUtil.isPackageInstalled(this@BasePaymentActivity, appNotExists)
                        if (!isInstalled) {
                            loadHttpUrl(appNotExists)
                        }
                        runOnUiThread(Runnable { invokeCallbackWithResult(isInstalled) })
                    }
                }
            }
        } else if (json.has("action") && "processing" == getJsonString(
                json,
                "action"
            )
        ) {
            runOnUiThread(Runnable { applyProcessingState(json) })
        } else if (json.has("action") && "hideCloseButton" == getJsonString(
                json,
                "action"
            )
        ) {
            runOnUiThread(Runnable { applyCloseButtonState(json) })
        } else if (json.has("action") && "reloadPayResult" == getJsonString(
                json,
                "action"
            )
        ) {
            runOnUiThread(Runnable { applyReloadResult(json) })
        } else if (json.has("action") && "saveImg" == getJsonString(
                json,
                "action"
            )
        ) {
            // Values are read before the permission request, so the save lambda captures them even
            // if it runs later.
            val data = getJsonString(json, "data")
            val successMessage = getJsonString(json, "success_message")
            val errorMessage = getJsonString(json, "error_message")
            checkStoragePermission(successAction = {
                savePhotoToGallery(data, successMessage, errorMessage)
            })
        }
    }

    /**
     * Returns null for a missing key, a JSON null, a number, a boolean or an object. {"status":1}
     * yields null, so the "1" checks need the string "1".
     */
    private fun getJsonString(
        json: JsonObject,
        key: String
    ): String? {
        val element: JsonElement? = json.get(key)
        val primitive: JsonPrimitive? = element as? JsonPrimitive
        return if (primitive?.isString == true) primitive.asString else null
    }

    /**
     * Status "1" removes both close icons and blocks the back key. Any other status only
     * re-enables the back key and does not restore the icons.
     */
    private fun applyProcessingState(json: JsonObject) {
        val closeBtn = findViewById<ImageButton>(R.id.close_btn)
        if (json.has("status") && "1" == getJsonString(json, "status")) {
            closeButtonHidden = true
            closeBtn.setImageDrawable(null)
            toolbar.navigationIcon = null
        } else {
            closeButtonHidden = false
        }
    }

    /**
     * Content "1" with web history shows a back arrow that steps through the page history and
     * blocks the back key. Otherwise the arrow is hidden, the toolbar close icon is restored and
     * the base setCloseButtonHidden(true) is called. With no "content" key nothing changes.
     */
    private fun applyCloseButtonState(json: JsonObject) {
        val backButton = findViewById<ImageButton>(R.id.close_btn)
        if (json.has("content")) {
            if ("1" == getJsonString(json, "content")) {
                if (webView.canGoBack()) {
                    backButton.visibility = View.VISIBLE
                    backButton.setImageDrawable(
                        ContextCompat
                            .getDrawable(
                                this,
                                R.drawable.arrows_directionleft_outline_thick
                            )
                    )
                    toolbar.navigationIcon = null
                    backButton.setOnClickListener { view: View? ->
                        ViewClickTracker.trackClick(view)
                        goBackWebView(
                            view
                        )
                    }
                    closeButtonHidden = true
                } else {
                    backButton.visibility = View.GONE

                    toolbar.setNavigationIcon(R.drawable.content_closea_outline_thick)
                    setCloseButtonHidden(true)
                    backButton.setOnClickListener { view: View? ->
                        ViewClickTracker.trackClick(view)
                        finishPage(
                            view
                        )
                    }
                }
            } else {
                backButton.visibility = View.GONE

                toolbar.setNavigationIcon(R.drawable.content_closea_outline_thick)
                setCloseButtonHidden(true)
                backButton.setOnClickListener { view: View? ->
                    ViewClickTracker.trackClick(view)
                    finishWebPage(
                        view
                    )
                }
            }
        }
    }

    /**
     * A value that is not a string is stored as null, which turns off the URL match in
     * onPageFinished.
     */
    private fun applyReloadResult(json: JsonObject) {
        reloadUrlHost = getJsonString(json, "reloadUrlHost")
        reloadCallBack = getJsonString(json, "reloadCallBack")
    }

    private fun goBackWebView(view: View?) {
        webView.goBack()
    }

    private fun finishPage(view: View?) {
        finish()
    }

    private fun finishWebPage(view: View?) {
        finish()
    }

    /**
     * Along with the back key, this is the only close path that marks the close as user-requested.
     */
    private fun finishByUser(view: View?) {
        finishRequested = true
        finish()
    }

    private fun savePhotoToGallery(
        data: String?,
        successMessage: String?,
        errorMessage: String?
    ) {
        // Blank data shows the error at once. Otherwise decoding and saving run inside
        // runCatching, so a failure in either step shows the error. A null message means no
        // snackbar for that outcome.
        if (!data.isNullOrBlank()) {
            lifecycleScope.launch {
                val result = runCatching {
                    val bitmap = Base64Utils.base64ToBitmap(data)
                    // The save runs on the injected io dispatcher, so the coroutine started in
                    // lifecycleScope does not do the file work on the main thread itself.
                    StorageUtils.saveImageToGlobalStorage(
                        appCoroutineDispatchers.io,
                        bitmap,
                        "GlobalDriver"
                    )
                }
                if (result.isSuccess && successMessage != null) {
                    SnackBarManager(
                        hostActivity = this@BasePaymentActivity,
                        snackbarData = SnackBarData(
                            commonSnackBarType = CommonSnackBarType.SUCCESS,
                            message = successMessage
                        )
                    ).show()
                }
                if (result.exceptionOrNull() != null && errorMessage != null) {
                    SnackBarManager(
                        hostActivity = this@BasePaymentActivity,
                        snackbarData = SnackBarData(
                            commonSnackBarType = CommonSnackBarType.ERROR,
                            message = errorMessage
                        )
                    ).show()
                }
            }
        } else if (errorMessage != null) {
            SnackBarManager(
                hostActivity = this@BasePaymentActivity,
                snackbarData = SnackBarData(
                    commonSnackBarType = CommonSnackBarType.ERROR,
                    message = errorMessage
                )
            ).show()
        }
    }

    private fun invokeCallbackWithResult(result: Boolean) {
        // A boolean is sent as the quoted string '1' or '0'.
        val resultStr = if (result) "1" else "0"
        val finalJsCallback = jsCallback2
        webView.loadUrl("javascript:$finalJsCallback('$resultStr')")
    }

    private fun postCallbackSuccess() {
        runOnUiThread(Runnable { loadCallbackSuccess() })
    }

    private fun loadCallbackSuccess() {
        val finalJsCallback = jsCallback2
        // Success is passed as the unquoted number 1, unlike the quoted strings used elsewhere.
        webView.loadUrl("javascript:$finalJsCallback(1)")
    }

    private fun updateCloseButton() {
        runOnUiThread(Runnable { loadReloadCallback() })
    }

    private fun loadReloadCallback() {
        // Clearing the name after the call makes each reloadPayResult fire at most once.
        if (reloadCallBack != null && !reloadCallBack!!.isEmpty()) {
            webView.loadUrl("javascript:" + reloadCallBack + "()")
            reloadCallBack = null
        }
    }

    fun loadHttpUrl(url: String) {
        try {
            // The argument is used as a package id in a Play Store details link. A missing store
            // app raises ActivityNotFoundException, which is logged.
            val uri = Uri.parse("market://details?id=" + url)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.android.vending")
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToMarket)
        } catch (e: NullPointerException) {
            appLogger.wtf(e.message)
        } catch (e: ActivityNotFoundException) {
            appLogger.wtf(e.message)
        }
    }

    private fun checkStoragePermission(
        successAction: () -> Unit
    ) {
        // API 28 and lower need the storage permission granted at runtime; newer versions run the
        // save directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // On a rationale, a dialog keyed "STORAGE_PERMISSION_DIALOG" is shown, and its answer
            // goes to the listener registered in loadInitialUrl. Only onGranted runs the save.
            storagePermissionRequest.requestWithRationale(
                onRationale = {
                    val dialogData = DialogData(
                        title = this@BasePaymentActivity.getString(R.string.photo_access_dialog_header),
                        message = this@BasePaymentActivity.getString(R.string.photo_access_dialog_text),
                        primaryStr = this@BasePaymentActivity.getString(R.string.photo_access_dialog_cta),
                        secondaryStr = this@BasePaymentActivity.getString(R.string.photo_access_dialog_dismiss),
                        cancellable = true
                    )
                    val dialog = CommonDialogFragment.newInstance(
                        data = dialogData,
                        requestKey = "STORAGE_PERMISSION_DIALOG"
                    )
                    dialog.showNow(
                        supportFragmentManager,
                        "STORAGE_PERMISSION_DIALOG"
                    )
                },
                onGranted = {
                    successAction()
                }
            )
        } else {
            successAction()
        }
    }

    private fun loadInitialUrl() {
        // The listener is bound to this activity's lifecycle. The primary button opens the app's
        // permission settings page; any other action is ignored.
        supportFragmentManager.setFragmentResultListener(
            "STORAGE_PERMISSION_DIALOG",
            this
        ) { requestKey, bundle ->
            when (DialogActionParser.getAction(bundle)) {
                CommonDialogFragment.Action.PRIMARY -> PermissionPageUtils(this@BasePaymentActivity).jumpPermissionPage()
                else -> return@setFragmentResultListener
            }
        }
    }

    companion object
}
