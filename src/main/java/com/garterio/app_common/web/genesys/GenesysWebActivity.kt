/*
 * Hosts a live-chat web page in a WebView and bridges it to native screens. The page calls the
 * "app" JavaScript object with JSON, which is handed to GenesysWebViewModel; the activity observes
 * the view model's events and shows dialogs, snack bars, the photo picker, image previews or a new
 * chat URL, and answers the page by evaluating its named callbacks. Loading progress comes from
 * WebViewStateClient and drives a progress dialog. Injection must run before the view model or any
 * injected field is used, and the result launchers are registered while the activity is being
 * constructed.
 */
package com.garterio.app_common.web.genesys

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.json.JSONObject
import app.driver.Logger as AppLogger
import app.driver.ActivityComponents as DaggerActivityComponent
import app.driver.FragmentTracking
import app.driver.GenesysWebBinding
import app.driver.SavedStateProviderFactory
import app.driver.TransitionHelper
import app.driver.WebViewConfigurator
import app.driver.WebViewStateClient
import app.driver.WebViewTracker
import app.driver.ZoomPhotoDialogFragment
import app.driver.observeLatest

@FragmentTracking(enabled = false)
class GenesysWebActivity : BaseMvvmActivity() {

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: GenesysWebViewModel.Factory
    /**
     * Lazy, and it reads the injected factory, so the first access must come after inject() in
     * onCreate; the first use is postWebMessage. Intent extras seed the saved state the factory
     * receives.
     */
    private val viewModel: GenesysWebViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker

    @Inject
    lateinit var appLogger: AppLogger

    private lateinit var binding: GenesysWebBinding

    private lateinit var progressDialog: GlobalLibProgressDialog

    private var zoomDialog: ZoomPhotoDialogFragment? = null

    /**
     * Registered as property initializers so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(success)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onGalleryResult(uri)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills every @Inject field; webViewTrackHandler and the view model factory are read later
        // in this method, so this must stay above them.
        DaggerActivityComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = GenesysWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTopBar()

        progressDialog = GlobalLibProgressDialog(this)

        val webView = binding.webView
        WebViewConfigurator.configure(webView, true)
        webView.webChromeClient = WebChromeClient()

        // Maps page load states onto the progress dialog. The WebView is made visible only on
        // FINISH; ERROR just dismisses the dialog, and other states are ignored.
        val webViewClient = WebViewStateClient(webViewTrackHandler).apply {
            loadingState.observe(this@GenesysWebActivity) { state ->
                when (state) {
                    LoadingState.START -> progressDialog.show()
                    LoadingState.FINISH -> {
                        progressDialog.dismiss()
                        binding.webView.visibility = View.VISIBLE
                    }
                    LoadingState.ERROR -> progressDialog.dismiss()
                    else -> Unit
                }
            }
        }
        webView.webViewClient = webViewClient

        // Page scripts reach JsBridge as window.app. Its methods run on a WebView background
        // thread, not the main thread.
        webView.addJavascriptInterface(JsBridge(), "app")

        // Hands the localized live-chat string to the view model before initObservers attaches the
        // observers.
        viewModel.postWebMessage(getString(R.string.app_common_live_chat))
        setupFragmentResultListeners()
        initObservers()
    }

    private fun setupFragmentResultListeners() {
        // Request keys match the tags the end-chat and page dialogs are shown with. Listeners are
        // tied to this activity's lifecycle, so results arrive only while it is started.
        supportFragmentManager.setFragmentResultListener(
            "END_CHAT_DIALOG",
            this
        ) { requestKey, bundle ->
            onEndChatDialogResult(requestKey, bundle)
        }
        supportFragmentManager.setFragmentResultListener(
            "WEB_VIEW_DIALOG",
            this
        ) { requestKey, bundle ->
            onWebViewDialogResult(requestKey, bundle)
        }
    }

    /**
     * Only the positive button ends the chat. The call is reported to the tracker and then run in
     * the page; its result goes to onJsResultEndChat.
     */
    private fun onEndChatDialogResult(requestKey: String, bundle: Bundle) {
        val action = bundle.getParcelable<GeneralDialogFragment.Action>("action")
        if (action == GeneralDialogFragment.Action.POSITIVE) {
            webViewTrackHandler.onJsCallback("javascript:endChat()")
            binding.webView.evaluateJavascript("javascript:endChat()") {
                onJsResultEndChat(it)
            }
        }
    }

    private fun onWebViewDialogResult(requestKey: String, bundle: Bundle) {
        // Reads the data of the latest dialog event as it stands on the view model, so the
        // callback name comes from whichever dialog was last posted. Missing data or a missing
        // action ends the handler.
        val data = viewModel.dialogEvent.value?.value ?: return
        val action = bundle.getParcelable<GeneralDialogFragment.Action>("action") ?: return
        when (action) {
            GeneralDialogFragment.Action.POSITIVE -> {
                // The page supplies only a function name; it is called with no arguments, so
                // "onOk" runs onOk().
                binding.webView.evaluateJavascript("${data.callback}()") { onJsResultWebView(it) }
            }

            else -> Unit
        }
    }

    // ===== Lifecycle =====

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Detaches the "app" object before teardown so pages can no longer call into JsBridge once
        // the activity is gone.
        binding.webView.removeJavascriptInterface("app")
        super.onDestroy()
    }

    // ===== observers =====
    private fun initObservers() {
        viewModel.webMessage.observe(this) { it ->
            if (it != null) {
                binding.topAppBar.setTitle(it)
            }
        }

        // A null value leaves the left button as it is; only explicit true or false change it.
        viewModel.takePhotoState.observe(this) {
            if (true == it) {
                binding.topAppBar.leftIconButton.visibility = View.VISIBLE
            } else if (false == it) {
                binding.topAppBar.leftIconButton.visibility = View.GONE
            }
        }

        // consume() yields the data at most once, so a dialog shows only for unhandled events. Its
        // tag doubles as the result key that onWebViewDialogResult listens on.
        viewModel.dialogEvent.observe(this) { event ->
            event.consume()?.let { data ->
                val dialog = GeneralDialogFragment.Builder()
                    .setTitle(data.title)
                    .setMessage(data.content)
                    .setIsShowCloseButton(true)
                    .setAutoDismiss(true)
                    .apply {
                        // A button is added only when the page sent its text, so a dialog can have
                        // one, two or no buttons besides close.
                        data.buttonContent?.let { setPositiveButton(it) }
                        data.cancelContent?.let { setNegativeButton(it) }
                    }
                    .build()
                dialog.show(supportFragmentManager, "WEB_VIEW_DIALOG")
            }
        }

        viewModel.snackBarEvent.observe(this) { event ->
            event.consume()?.let { data ->
                val builder = CommonSnackBarDialogFragment.Builder()
                    .setDescription(data.content)

                // Each page-side snack bar type selects one builder style.
                when (data.type) {
                    JsParam.ShowSnackBar.Type.INFO -> builder.setInform()
                    JsParam.ShowSnackBar.Type.WARNING -> builder.setWarning()
                    JsParam.ShowSnackBar.Type.ERROR -> builder.setError()
                    JsParam.ShowSnackBar.Type.SUCCESS -> builder.setSuccess()
                }

                // The action button needs non-blank text. A click handler is attached only when a
                // callback name is also present, so a button can appear that does nothing on
                // click.
                if (!data.buttonContent.isNullOrBlank()) {
                    builder.setAction(data.buttonContent)
                    val callback = data.callback
                    if (!callback.isNullOrBlank()) {
                        builder.setClickListener {
                            binding.webView.evaluateJavascript("$callback()") {}
                        }
                    }
                }

                builder.build().show(supportFragmentManager)
            }
        }

        // Camera goes through the permission check first; the gallery accepts any image MIME type.
        viewModel.selectPhotoEvent.observe(this) { event ->
            event.consume()?.let {
                showSelectPhotoBottomSheetDialog(
                    onCameraClick = {
                        checkCameraPermission()
                    },
                    onGalleryClick = {
                        galleryLauncher.launch("image/*")
                    }
                )
            }
        }

        // Any open preview is dismissed before a new one is created, so at most one zoom dialog is
        // tracked.
        viewModel.imagePreviewEvent.observe(this) { event ->
            event.consume()?.let { data ->
                zoomDialog?.let {
                    it.dismiss()
                    zoomDialog = null
                }
                zoomDialog = ZoomPhotoDialogFragment.newInstance(data.content, "request_key_zoom_dialog")
                zoomDialog?.show(supportFragmentManager, "tag_zoom_dialog")
            }
        }

        // Ending the chat closes the activity.
        viewModel.endChatEvent.observe(this) { event ->
            event.consume()?.let {
                finish()
            }
        }

        // Passes the image data back to the page's callback, or calls it without arguments when there is none
        viewModel.base64ImageEvent.observe(this) { event ->
            event.consume()?.let { (callback, base64) ->
                if (!base64.isNullOrBlank()) {
                    // The image data goes in as one double-quoted string argument, e.g.
                    // cb("iVBOR...").
                    binding.webView.evaluateJavascript("$callback(\"$base64\")") {}
                } else {
                    binding.webView.evaluateJavascript("$callback()") {}
                }
            }
        }

        // Collects only while at least CREATED. The previous chat session is cleared before each
        // new URL loads.
        viewModel.csChatUrl.observeLatest(this, Lifecycle.State.CREATED) { url ->
            viewModel.clearChatSession()
            binding.webView.loadUrl(url)
        }
    }

    // ===== TopBar =====
    private fun setupTopBar() {
        binding.topAppBar.apply {
            // The left button drives back navigation and the right text button opens the end-chat
            // dialog.
            setLeftButtonOnClickListener(::onLeftButtonClick)
            leftIconButton.setImageResource(R.drawable.arrows_directionleft_outline_thick)
            rightTextButton.text = getString(R.string.cs_chat_end_chat)
            rightTextButton.visibility = View.VISIBLE
            setRightButtonOnClickListener(::onRightButtonClick)
        }
    }

    // ===== TopBar events =====
    private fun onLeftButtonClick(@Suppress("UNUSED_PARAMETER") v: View) = handleBackNavigation()

    private fun onRightButtonClick(@Suppress("UNUSED_PARAMETER") v: View) = showEndChatDialog()

    /**
     * With web history, back stays inside the page. Without it, the page is told through
     * onChatPageBack() and the activity goes back with a slide-down transition. evaluateJavascript
     * is asynchronous, so the default back runs before the page's result reaches onJsResultBack.
     */
    private fun handleBackNavigation() {
        var isCallSuper = false
        val canGoBack = binding.webView.canGoBack()
        if (canGoBack) {
            binding.webView.goBack()
        } else {
            isCallSuper = true
            webViewTrackHandler.onJsCallback("javascript:onChatPageBack()")
            binding.webView.evaluateJavascript("javascript:onChatPageBack()") { onJsResultBack(it) }
        }
        if (isCallSuper) {
            super.onBackPressed()
            TransitionHelper.overrideTransition(
                this,
                true,
                R.anim.abc_slide_in_bottom,
                R.anim.abc_slide_out_bottom
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Routes the system back action through the same path as the top-bar arrow.
        handleBackNavigation()
    }

    // ===== Dialogs =====
    private fun showEndChatDialog() {
        val dialog = GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.cs_chat_end_chat_header))
            .setMessage(getString(R.string.cs_chat_end_chat_msg))
            .setPositiveButton(getString(R.string.cs_chat_end_chat_confirm))
            .setNegativeButton(getString(R.string.cs_chat_cancel))
            .setIsShowCloseButton(true)
            .build()
        dialog.show(supportFragmentManager, "END_CHAT_DIALOG")
    }

    /**
     * With the permission already granted the camera opens at once. If creating the target URI
     * throws, the error is logged and no camera opens. Otherwise the permission request continues
     * in onCameraPermissionResult.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val uri = viewModel.createTakePhotoUri(this)
                cameraLauncher.launch(uri)
            } catch (t: Exception) {
                appLogger.warn(t)
            }
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * TakePicture reports only success; the image is written to the URI the view model created
     * before launch.
     */
    private fun onCameraResult(success: Boolean) {
        viewModel.handleTakePhotoResult(success)
    }

    /**
     * Same launch path as an already-granted permission. A denial instead shows a dialog offering
     * settings or cancel.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            try {
                val uri: Uri = viewModel.createTakePhotoUri(this)
                cameraLauncher.launch(uri)
            } catch (t: Exception) {
                appLogger.warn(t)
            }
        } else {
            GeneralDialogFragment.Builder()
                .setMessage(getString(R.string.app_common_camera_permission))
                .setPositiveButton(getString(R.string.app_common_start_setting))
                .setNegativeButton(getString(R.string.app_common_cancel))
                .build().show(supportFragmentManager, "grant_camera_permission")
        }
    }

    private fun onGalleryResult(uri: Uri?) {
        // A null URI means nothing was picked, and nothing is forwarded.
        if (uri != null) viewModel.handleSelectPhoto(uri)
    }

    // ===== Js callback =====
    private fun onJsResultEndChat(result: String) {
    }

    private fun onJsResultWebView(result: String) {
    }

    private fun onJsResultBack(result: String) {
    }

    /**
     * Each option runs its action and then dismisses the sheet; an option view missing from the
     * layout gets no listener.
     */
    private fun showSelectPhotoBottomSheetDialog(
        onCameraClick: () -> Unit,
        onGalleryClick: () -> Unit
    ) {
        val dialog = BottomSheetDialog(this).apply {
            setContentView(R.layout.app_common_dialog_select_photo)

            findViewById<LinearLayout>(R.id.ll_camera)?.setOnClickListener {
                onCameraClick()
                dismiss()
            }

            findViewById<LinearLayout>(R.id.ll_choose_photo)?.setOnClickListener {
                onGalleryClick()
                dismiss()
            }

            findViewById<LinearLayout>(R.id.ll_cancel)?.setOnClickListener {
                dismiss()
            }
        }
        dialog.show()
    }

    // Exposed to the page's scripts as "app"
    private inner class JsBridge {
        @JavascriptInterface
        fun webcall(json: String) {
            // Only the "action" field is extracted for tracking. Malformed JSON gives a null
            // action, a missing field an empty string, and the raw JSON still reaches the tracker
            // and the view model.
            val action = runCatching { JSONObject(json).optString("action") }.getOrNull()
            webViewTrackHandler.onJsBridgeCall(action, json)
            viewModel.parseCustomJsAction(json)
        }
    }
}
