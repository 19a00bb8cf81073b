/*
 * Hosts a registration web page in a WebView and acts as the native side of a JavaScript bridge
 * for it. Page calls reach the shared ViewModel through JsBridge, and the ViewModel's LiveData
 * results come back here, where observers either drive native UI (camera, gallery, dialogs, snack
 * bars, clipboard) or build a JavaScript call string and run it in secondWebView. The order
 * matters: injection in onAttach must finish before the ViewModel is first read, and the view
 * binding exists only between onCreateView and onDestroyView. A second WebView, binding.webView,
 * gets only a client that routes external URIs to the ViewModel and is also handed to the main
 * view's chrome handler.
 */
package com.garterio.driver.login.registration

import android.Manifest
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.PersistableBundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomFileSelectorDialog
import com.garterio.driver.login.R
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.garterio.lib_common.widget.TextLoadingDialog
import androidx.activity.result.contract.ActivityResultContracts
import app.driver.CallbackWebViewClient
import app.driver.UriCallbackHandler
import app.driver.CookieUtils
import app.driver.RegistrationComponent as DaggerRegistrationComponent
import app.driver.DialogActionParser
import app.driver.FragmentLifecycleHooks
import app.driver.ImagePicker
import javax.inject.Inject
import app.driver.Logger
import app.driver.AnalyticsTracker
import app.driver.PopupWebChromeHandler
import app.driver.SmsRetrieverHelper
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TakePhotoLauncher
import app.driver.WebBrowserFragmentBinding
import androidx.webkit.WebViewCompat
import app.driver.WebViewTracker
import app.driver.SavedStateProviderFactory
import app.driver.TrackFragment
import app.driver.observe
import org.json.JSONObject

@TrackFragment(enabled = true)
class RegistrationWebBrowserFragment : Fragment() {
    /**
     * newInstance takes no arguments; the ViewModel factory receives the host activity's intent
     * extras instead.
     */
    companion object {
        fun newInstance(): RegistrationWebBrowserFragment = RegistrationWebBrowserFragment()
    }

    /**
     * In the shown code this is used only to record a screen name when the WebView layout fails to
     * inflate.
     */
    @Inject
    lateinit var argus: AnalyticsTracker

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var smsVerificationPinProvider: SmsRetrieverHelper

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker

    @Inject
    lateinit var viewModelFactory: RegistrationWebBrowserViewModel.Factory

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is created by
     * the injected factory together with the activity's intent extras.
     */
    private val viewModel: RegistrationWebBrowserViewModel by activityViewModels { 
        SavedStateProviderFactory(viewModelFactory, this, activity?.intent?.extras)
    }

    /**
     * Lazy so requireContext() is not called until the first progress show or dismiss, which
     * happens only while the fragment is attached.
     */
    private val globalProgressDialog by lazy { GlobalLibProgressDialog(requireContext()) }
    /**
     * Holds the last bottom sheet built for a PDF-capable gallery request; a new one replaces it
     * on each request.
     */
    private var fileSelectorDialog: BottomFileSelectorDialog? = null

    private var _binding: WebBrowserFragmentBinding? = null

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, which is
     * why they are field initializers rather than being created in a lifecycle method.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onCameraPermissionResult(granted)
    }

    /**
     * A null uri means the user backed out, and nothing is sent to the ViewModel.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> 
        uri?.let { viewModel.processSelectedImage(it) }
    }
    
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> 
        uri?.let { viewModel.processSelectedDocument(it) }
    }

    private val takePhotoLauncher = TakePhotoLauncher(this)
    private val imagePicker = ImagePicker(this)

    /**
     * Throws IllegalStateException outside the onCreateView to onDestroyView window, and also
     * after the inflate failure path where _binding stays null.
     */
    private val binding: WebBrowserFragmentBinding
        get() = checkNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before anything reads viewModel, because the ViewModel factory is a lateinit
        // field filled here.
        DaggerRegistrationComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        try {
            // Inflating a layout with a WebView throws when the system WebView provider is
            // disabled or missing, which the catch below handles.
            _binding = WebBrowserFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                bindViewModel(viewModel)
            }
            return binding.root
        } catch (e: Exception) {
            // Recovery path: tell the user, open the app-details settings page of the system
            // WebView package, close the activity, and return no view, so onViewCreated never
            // runs.
            argus.setScreenName("WebView", "Android System App disabled")
            Toast.makeText(requireContext(), getString(R.string.webview_check_tip), Toast.LENGTH_LONG).show()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:com.google.android.webview")
            }
            startActivity(intent)
            requireActivity().finish()
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        observeCameraPermissionResult()

        // State is restored before setupWebView, which loads the initial URL only when there is no
        // saved state, so a restored page is not overwritten.
        if (savedInstanceState != null) {
            binding.secondWebView.restoreState(savedInstanceState)
        }

        setupWebView(binding.secondWebView, savedInstanceState)
        setupHiddenWebView(binding.webView)
    }

    private fun observeLiveData() {
        // The command events are wrapped so that a value re-delivered to a new view observer, for
        // example after the view is recreated, is not acted on twice; each is marked handled right
        // after the WebView call.
        viewModel.reloadEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled()) {
                binding.secondWebView.reload()
                event.markHandled()
            }
        }
        viewModel.goBackEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled()) {
                binding.secondWebView.goBack()
                event.markHandled()
            }
        }
        viewModel.goForwardEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled()) {
                binding.secondWebView.goForward()
                event.markHandled()
            }
        }
        viewModel.stopEvent.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled()) {
                binding.secondWebView.stopLoading()
                event.markHandled()
            }
        }
        viewModel.smsPin.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { otp ->
                val callbackName = viewModel.smsPinCallbackMethodName.value
                if (!callbackName.isNullOrBlank()) {
                    // The OTP is wrapped in double quotes as a JS string argument; for example,
                    // callback onOtp with pin 123456 runs onOtp("123456"). The call is logged to
                    // the tracker before it is evaluated, and nothing is sent if no callback name
                    // was registered.
                    val jsCode = "$callbackName(\"$otp\")"
                    webViewTrackHandler.onJsCallback(jsCode)
                    binding.secondWebView.evaluateJavascript(jsCode) {}
                }
            }
        }
        // Same pattern as the SMS pin: the result goes quoted into the callback the page
        // registered for image selection, and the event content is consumed once.
        viewModel.selectedImageResult.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                val callbackName = viewModel.selectImageCallbackMethodName.value
                if (!callbackName.isNullOrBlank()) {
                    val jsCode = "$callbackName(\"$result\")"
                    webViewTrackHandler.onJsCallback(jsCode)
                    binding.secondWebView.evaluateJavascript(jsCode) {}
                }
            }
        }
        viewModel.selectedDocumentResult.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                val callbackName = viewModel.selectDocumentCallbackMethodName.value
                if (!callbackName.isNullOrBlank()) {
                    val jsCode = "$callbackName(\"$result\")"
                    webViewTrackHandler.onJsCallback(jsCode)
                    binding.secondWebView.evaluateJavascript(jsCode) {}
                }
            }
        }
        viewModel.takenPhotoResult.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { result ->
                val callbackName = viewModel.takePhotoCallbackMethodName.value
                if (!callbackName.isNullOrBlank()) {
                    val jsCode = "$callbackName(\"$result\")"
                    webViewTrackHandler.onJsCallback(jsCode)
                    binding.secondWebView.evaluateJavascript(jsCode) {}
                }
            }
        }
        viewModel.jsCallback.observe(viewLifecycleOwner) {
            // The payload is inserted without quotes, so it is read as a JS expression; for
            // example, name cb and json {"ok":true} give cb({"ok":true}).
            val (jsMethodName, json) = it
            val command = "$jsMethodName($json)"
            webViewTrackHandler.onJsCallback(command)
            binding.secondWebView.evaluateJavascript(command) {}
        }
        viewModel.imageProcessingError.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.hasBeenHandled()) {
                activity?.let { hostActivity ->
                    SnackBarManager(
                        hostActivity,
                        SnackBarData(
                            snackBarType = CommonSnackBarType.WARNING,
                            title = getString(R.string.app_common_image_process_fail),
                            customImage = R.drawable.alerts_warning_outline_thick
                        )
                    ).show()
                }
                event.markHandled()
            }
        }
        viewModel.loginCredentials.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { credentials ->
                if (!credentials.password.isNullOrEmpty()) {
                    // Only a non-empty password is copied; on API 33 and above the clip is flagged
                    // with EXTRA_IS_SENSITIVE so the system can hide its content in clipboard
                    // previews.
                    val clipData = ClipData.newPlainText("password", credentials.password)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        clipData.description.extras = PersistableBundle().apply {
                            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                        }
                    }
                    ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                        ?.setPrimaryClip(clipData)
                }
                // Runs whether or not a password was copied: receiving credentials always ends the
                // activity.
                requireActivity().finish()
            }
        }
        viewModel.clickHelpCallback.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { code ->
                if (code.isNotEmpty()) {
                    // The code string is called with no arguments, for example code showHelp gives
                    // showHelp().
                    val jsCode = "$code()"
                    webViewTrackHandler.onJsCallback(jsCode)
                    binding.secondWebView.evaluateJavascript(jsCode) {}
                }
            }
        }
        viewModel.cameraPermissionRequest.observe(viewLifecycleOwner) {
            // The grant or denial comes back through cameraPermissionLauncher to
            // onCameraPermissionResult.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        viewModel.uploadPhotoCallback.observe(viewLifecycleOwner){
            // The observed value is inserted unquoted after the registered method name, for
            // example upload with value 1 gives upload(1).
            val callbackName = viewModel.uploadPhotoMethodName.value + "($it)"
            webViewTrackHandler.onJsCallback(callbackName)
            binding.secondWebView.evaluateJavascript(callbackName) {}
        }
        viewModel.navBackCallback.observe(viewLifecycleOwner) { url ->
            val command = "$url()"
            webViewTrackHandler.onJsCallback(command)
            binding.secondWebView.evaluateJavascript(command) {}
        }
        viewModel.isDetecting.observe(viewLifecycleOwner){
            // True shows the analysing dialog, which showTextLoading keeps to a single instance;
            // false dismisses it only if one is currently in the fragment manager.
            if(it) showTextLoading() else findTextLoadingDialog()?.dismissDialog()
        }
        viewModel.isLoading.observe(viewLifecycleOwner){
            if(it) showProgress() else globalProgressDialog.dismiss()
        }
        // Maps each page-level snack bar type to a common type and icon; INFO passes -1 as
        // customImage while the other three pass a drawable.
        viewModel.showSnackBar.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { snackBar ->
                activity?.let { hostActivity ->
                    SnackBarManager(
                        hostActivity,
                        SnackBarData(
                            snackBarType = when (snackBar.type) {
                                JsParam.ShowSnackBar.Type.INFO -> CommonSnackBarType.INFORM
                                JsParam.ShowSnackBar.Type.WARNING -> CommonSnackBarType.WARNING
                                JsParam.ShowSnackBar.Type.ERROR -> CommonSnackBarType.ERROR
                                JsParam.ShowSnackBar.Type.SUCCESS -> CommonSnackBarType.SUCCESS
                            },
                            title = snackBar.message,
                            customImage = when (snackBar.type) {
                                JsParam.ShowSnackBar.Type.INFO -> -1
                                JsParam.ShowSnackBar.Type.WARNING -> R.drawable.alerts_warning_outline_thick
                                JsParam.ShowSnackBar.Type.ERROR -> R.drawable.alerts_caution_outline_thick
                                JsParam.ShowSnackBar.Type.SUCCESS -> R.drawable.status_tick_outline_thick
                            }
                        )
                    ).show()
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigationEvent: RegistrationWebBrowserViewModel.NavigationEvent ->
            when (navigationEvent) {
                is RegistrationWebBrowserViewModel.NavigationEvent.NormalCameraNavigation -> {
                    // Opens the camera with the lens chosen by the event at a 4:3 ratio; the
                    // captured uri goes to processTakenPhoto, the same entry point used by the
                    // frame camera below.
                    takePhotoLauncher.launch(
                        isBackLens = navigationEvent.isBackLens,
                        label = getString(R.string.facial_recognition_guideline_lighting),
                        aspectRatio = Constants.CameraRatio.RATIO_4_3
                    ) { uri ->
                        viewModel.processTakenPhoto(uri)
                    }
                }
                is RegistrationWebBrowserViewModel.NavigationEvent.FrameCameraNavigation -> {
                    imagePicker.launch(
                        config = navigationEvent.cameraConfig
                    ) { uri ->
                        viewModel.processTakenPhoto(uri)
                    }
                }
                is RegistrationWebBrowserViewModel.NavigationEvent.GalleryNavigation -> {
                    // When PDFs are allowed the user first picks between an image and a PDF in a
                    // bottom sheet; otherwise the image picker opens directly.
                    if (navigationEvent.supportPdf) {
                        fileSelectorDialog = BottomFileSelectorDialog().apply {
                            setImageAndDocumentCallbacks(
                                onImageSelected = { imagePickerLauncher.launch("image/*") },
                                onDocumentSelected = { documentPickerLauncher.launch("application/pdf") }
                            )
                        }
                        fileSelectorDialog?.showDialog(activity?.supportFragmentManager)
                    } else {
                        imagePickerLauncher.launch("image/*")
                    }
                }
            }
        }
    }

    private fun observeCameraPermissionResult() {
        // Bound to viewLifecycleOwner so the listener is removed with the view; the request key
        // matches the one passed to the permission dialog in onCameraPermissionResult.
        childFragmentManager.setFragmentResultListener(
            "request_key_grant_camera_permission",
            viewLifecycleOwner,
        ) { requestKey, result ->
            onPermissionDialogResult(requestKey, result)
        }
    }

    private fun onPermissionDialogResult(requestKey: String, result: Bundle) {
        val dialogAction = DialogActionParser.parseAction(result)

        // Only the primary button (open settings) acts; cancel or dismissal leaves the permission
        // denied with no further action.
        if (dialogAction == CommonDialogFragment.Action.PRIMARY) {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens this app's own details page, where the user can grant the camera
                // permission by hand.
                data = Uri.fromParts("package", requireContext().packageName, null)
            }.also(this::startActivity)
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            try {
                viewModel.openCamera()
            } catch (e: Exception) {
                // An exception from openCamera is logged as a warning and not rethrown, so a
                // failed camera start leaves the page open.
                appLogger.warn(e)
            }
        } else {
            // A denial shows a cancelable dialog whose result arrives through the listener set in
            // observeCameraPermissionResult.
            CommonDialogFragment.newInstance(
                DialogData(
                    content = getString(R.string.app_common_camera_permission),
                    positiveText = getString(R.string.app_common_start_setting),
                    negativeText = getString(R.string.app_common_cancel),
                    isCancelable = true
                ),
                "request_key_grant_camera_permission"
            ).show(childFragmentManager, "grant_camera_permission")
        }
    }

    /**
     * Show progress indicator for loading states
     */
    private fun showProgress() {
        globalProgressDialog.show()
    }

    /**
     * Show text loading dialog with progress state management
     * Prevents multiple dialogs from being shown simultaneously
     */
    private fun showTextLoading() {
        // Only show if no dialog exists to prevent duplicates
        if (findTextLoadingDialog() == null) {
            // The tag used here is the same one findTextLoadingDialog searches for, which is what
            // keeps the dialog to a single instance.
            TextLoadingDialog.Builder()
                .setMessage(getString(R.string.dialog_text_analyzing))
                .build()
                .show(childFragmentManager, "TAG_TEXT_PROGRESS_DIALOG")
        }
    }

    /**
     * Helper method to find existing text loading dialog
     */
    private fun findTextLoadingDialog(): TextLoadingDialog? {
        return childFragmentManager.findFragmentByTag("TAG_TEXT_PROGRESS_DIALOG") as? TextLoadingDialog
    }

    private fun setupWebView(webView: WebView, savedInstanceState: Bundle?) {
        // May return null, in which case the log shows a null version.
        val webViewPkg = WebViewCompat.getCurrentWebViewPackage(requireContext())
        appLogger.info("setupWebView: WebView version = %s", webViewPkg?.versionName)
        
        // Page start, finish, error and history changes are passed straight to the ViewModel,
        // which keeps the navigation and loading state.
        webView.webViewClient = CallbackWebViewClient(
            context = webView.context,
            trackWebView = webViewTrackHandler,
            onPageFinished = viewModel::onPageFinished,
            onPageStarted = viewModel::loadUrl,
            onError = viewModel::onError,
            onHistoryUpdated = viewModel::setNavigationState
        )
        // Progress and title go to the ViewModel; the hidden binding.webView is passed in as the
        // handler's WebView.
        webView.webChromeClient = PopupWebChromeHandler(
            progressListener = viewModel::updateProgress,
            titleListener = viewModel::updateTitle,
            webView = binding.webView
        )
        webView.settings.apply {
            // JavaScript and DOM storage are required for the page and for the app bridge.
            javaScriptEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = false
            allowContentAccess = false
            setGeolocationEnabled(true)
            mediaPlaybackRequiresUserGesture = false
            setSupportZoom(false)
            domStorageEnabled = true

            // Lets the page open new windows, which are handed to the chrome client set above.
            setSupportMultipleWindows(true)
        }

        // Exposes JsBridge to page scripts as the global app, so the page calls app.webcall(json);
        // it is removed again in onDestroyView.
        webView.addJavascriptInterface(JsBridge(), "app")
        webView.requestFocus(View.FOCUS_DOWN)

        if (savedInstanceState == null) {
            // Cookies are set for the initial URL before the first load so that the first request
            // already carries them.
            val initialUrl = viewModel.initialUrl()
            CookieUtils.setAppWebViewCookies(initialUrl)
            webView.loadUrl(initialUrl)
        }
    }

    /**
     * This view only gets a client, which sends external URIs to viewModel.openExternalUri; no
     * page is loaded into it here.
     */
    private fun setupHiddenWebView(webView: WebView) {
        webView.webViewClient = CallbackWebViewClient(
            context = webView.context,
            trackWebView = webViewTrackHandler,
            externalUriHandler = UriCallbackHandler(viewModel::openExternalUri)
        )
    }

    override fun onResume() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
        super.onResume()
        // Both WebViews are resumed and paused along with the fragment so their timers and media
        // follow the visible lifecycle.
        binding.secondWebView.onResume()
        binding.webView.onResume()
        // The URL is null before any page has loaded, in which case an empty string is tracked.
        viewModel.trackWebEvent(binding.secondWebView.url.orEmpty())
    }

    override fun onPause() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
        super.onPause()
        binding.secondWebView.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        // Safe-call because _binding is null when onCreateView took the failure path; the bridge
        // is removed before the WebViews are destroyed.
        _binding?.apply {
            secondWebView.removeJavascriptInterface("app")
            secondWebView.destroy()
            webView.destroy()
        }
        super.onDestroyView()
        // Cleared after super so nothing reads the destroyed views through binding later.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
        
        // The WebView state is first written into a throwaway bundle only to measure its size.
        val tempBundle = Bundle()
        binding.secondWebView.saveState(tempBundle)
        
        // The state goes into outState only if its marshalled size is at most 300000 bytes; for
        // example, a 350000-byte history is left out of the saved state.
        if (tempBundle.bundleSize() <= 300000) {
            binding.secondWebView.saveState(outState)
        }
    }

    private fun Bundle.bundleSize(): Int {
        // Marshals the whole bundle into a Parcel and counts the bytes; the Parcel is recycled
        // before the size is returned.
        val parcel = Parcel.obtain()
        parcel.writeValue(this)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes.size
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        // Restores the WebView history from the saved bundle when one exists.
        savedInstanceState?.let(binding.secondWebView::restoreState)
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    inner class JsBridge {
        @JavascriptInterface
        fun webcall(json: String?) {
            // runCatching turns a null or malformed payload into a null action instead of an
            // exception, so tracking still gets the raw text, or an empty string for null.
            val action = runCatching { JSONObject(json).optString("action") }.getOrNull()
            webViewTrackHandler.onJsBridgeCall(action, json.orEmpty())
            // JavaScript-interface methods run on a WebView background thread, so handling moves
            // to the UI thread; if the fragment has no activity the call is dropped.
            activity?.runOnUiThread {
                onWebcallOnUi(json)
            }
        }

        private fun onWebcallOnUi(json: String?) {
            // All page requests go through this one entry point; the ViewModel parses the JSON and
            // answers through the LiveData observed in observeLiveData.
            viewModel.handleJsInterfaceCall(json)
        }
    }
}
