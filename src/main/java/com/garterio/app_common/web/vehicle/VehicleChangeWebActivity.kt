/*
 * Runs a web page in the inherited WebView and turns the custom JavaScript actions it sends into
 * native UI: dialogs, snack bars, toolbar changes, a file picker and closing the screen. Each
 * action string is handed to the ViewModel, and this activity observes the ViewModel's one-shot
 * events, consuming each once, and often answers by evaluating a callback name supplied by the
 * page. Dialog button presses come back through fragment result listeners keyed by the same tag
 * the dialog was shown with. The toolbar icon, the back dispatcher and the back key all lead to
 * exitWithSlideOut, which either finishes or asks the user to confirm discarding, depending on the
 * ViewModel's left item type.
 */
package com.garterio.app_common.web.vehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents as ActivityInjector
import app.driver.BottomFileSelectorUtil
import app.driver.Logger
import app.driver.WebNavigator
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomFileSelectorDialog
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import java.io.Serializable
import javax.inject.Inject
import org.json.JSONObject

class VehicleChangeWebActivity : WebViewActivity() {

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var bottomFileSelectorUtil: BottomFileSelectorUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so viewModelFactory must already be injected by the time anything touches
     * viewModel; onCreate injects before any other use.
     */
    private val viewModel: VehicleChangeWebViewModel by viewModels { viewModelFactory }

    private val navigationClickListener = View.OnClickListener {
        exitWithSlideOut()
    }

    private val helpClickListener = View.OnClickListener {
        // An empty help link makes the tap do nothing instead of opening a blank page.
        val url = viewModel.helpLinkUrl.takeIf { link -> link.isNotEmpty() } ?: return@OnClickListener
        WebNavigator.openWebView(
            this,
            url,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field is set before the base class
        // or any observer can reach it.
        ActivityInjector.builder().bindComponent(GlobalUtils.obtainAppComponentFromContext(this)).bindModule(
            ActivityModule(this)
        ).build().inject(this)
        super.onCreate(savedInstanceState)
        // When checkPermission returns true, the rest of the setup is skipped, so none of the
        // listeners, observers or file selector below are registered for this instance.
        if (checkPermission()) return
        bottomFileSelectorUtil.attach(
            this,
            this,
            listOf(
                BottomFileSelectorDialog.FileType.IMAGE,
                BottomFileSelectorDialog.FileType.DOCUMENT
            )
        )
        // Back navigation is the starting toolbar state; a later app bar event may switch it to
        // close.
        setBackNavigation()
        registerOnBackPressDispatcher()
        showCameraPermissionDialog()
        startFileChooser()
    }

    override fun onUnhandledAction(action: String?) {
        // Actions the base class does not handle itself are parsed by the ViewModel, the same path
        // used for closeWebView.
        viewModel.parseCustomJsAction(action)
    }

    override fun closeWebView(action: String) {
        viewModel.parseCustomJsAction(action)
    }

    private fun registerOnBackPressDispatcher() {
        onBackPressedDispatcher.addCallback(this) {
            exitWithSlideOut()
        }
    }

    private fun showCameraPermissionDialog() {
        // Registers result listeners for both dialog tags used in this class; they must exist
        // before either dialog reports a button press, which is why this runs in onCreate.
        supportFragmentManager.setFragmentResultListener(
            "CONFIRM_DISCARD_DIALOG",
            this
        ) { requestKey: String, result: Bundle ->
            val action =
                result.getParcelable<GeneralDialogFragment.Action>("action")
            when (action) {
                // A positive press on the discard dialog ends the screen without setting a result.
                GeneralDialogFragment.Action.POSITIVE -> {
                    finish()
                }

                else -> Unit
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "WEB_VIEW_DIALOG",
            this
        ) { requestKey: String, result: Bundle ->
            val dialog = viewModel.showDialog.getValue()?.peekContent() ?: return@setFragmentResultListener
            when (result.getParcelable<GeneralDialogFragment.Action>("action")) {
                GeneralDialogFragment.Action.POSITIVE -> {
                    val autoDismiss = dialog.buttons.positive
                    // The page's callback name is called with no arguments, for example a callback
                    // "onOk" runs "onOk()" in the page.
                    webView.evaluateJavascript(
                        "${autoDismiss?.callback}()"
                    ) { }
                }

                GeneralDialogFragment.Action.NEGATIVE -> {
                    val activity = dialog.buttons.negative
                    webView.evaluateJavascript(
                        "${activity?.callback}()"
                    ) { }
                }

                else -> Unit
            }
        }
    }

    private fun showDiscardDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.vehicle_info_change_discard_dialog_title))
            .setMessage(getString(R.string.vehicle_info_change_discard_dialog_content))
            .setAutoDismiss(true)
            .setPositiveButton(getString(R.string.common_dialog_discard_button))
            .setNegativeButton(getString(R.string.common_dialog_keep_editing_button))
            .build()
            .show(
                supportFragmentManager,
                "CONFIRM_DISCARD_DIALOG"
            )
    }

    /**
     * Registers every ViewModel observer; each is tied to this activity's lifecycle.
     */
    private fun startFileChooser() {
        observeShowDialogEvent()
        observeShowSnackBarEvent()
        observeAppBar()
        observeCloseWebViewEvent()
        observeSelectImageOrPdfEvent()
    }

    private fun observeShowDialogEvent() {
        viewModel.showDialog.observe(this) {
            // consume() yields the payload only once, so a redelivered value, for example after
            // recreation, does not show the dialog again.
            val dialog = it?.consume() ?: return@observe
            GeneralDialogFragment.Builder()
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setIsShowCloseButton(false)
                .setAutoDismiss(true)
                .apply {
                    // Each button is added only if the page supplied it, so a dialog can have one,
                    // two or no buttons.
                    dialog.buttons.positive?.also {
                        setPositiveButton(it.label)
                    }
                }
                .apply {
                    dialog.buttons.negative?.also {
                        setNegativeButton(it.label)
                    }
                }
                .build()
                .show(
                    supportFragmentManager,
                    "WEB_VIEW_DIALOG"
                )
        }
    }

    private fun observeShowSnackBarEvent() {
        viewModel.showSnackBar.observe(this) {
            val data = it.consume() ?: return@observe
            CommonSnackBarDialogFragment.Builder()
                .setDescription(data.message)
                .apply {
                    // The snack bar style follows the page's type; any other value keeps the
                    // builder's default style.
                    when (data.type) {
                        JsParam.ShowSnackBar.Type.INFO -> setInform()
                        JsParam.ShowSnackBar.Type.WARNING -> setWarning()
                        JsParam.ShowSnackBar.Type.ERROR -> setError()
                        JsParam.ShowSnackBar.Type.SUCCESS -> setSuccess()
                        else -> Unit
                    }
                }
                .build()
                .show(supportFragmentManager)
        }
    }

    private fun observeAppBar() {
        viewModel.appBar.observe(this) { data ->
            if (data == null) return@observe

            // The left item type swaps the toolbar icon between back and close; the listener stays
            // the same, and exitWithSlideOut decides the behaviour from the ViewModel's left item
            // type.
            when (data.leftItemType) {
                JsParam.UpdateAppBar.LeftItemType.BACK -> {
                    setBackNavigation()
                }

                JsParam.UpdateAppBar.LeftItemType.CLOSE -> {
                    setCloseNavigation()
                }

                else -> Unit
            }

            when (data.rightItemType) {
                JsParam.UpdateAppBar.RightItemType.NONE -> helpView.isVisible = false
                JsParam.UpdateAppBar.RightItemType.HELP -> {
                    // The help item is shown and restyled only when the page sends non-empty text;
                    // a HELP item with empty text leaves the view as it was.
                    if (!data.rightItemText.isNullOrEmpty()) {
                        helpView.text = data.rightItemText
                        helpView.setBackgroundColor(Color.TRANSPARENT)
                        helpView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        TextViewCompat.setTextAppearance(
                            helpView,
                            R.style.Common_UI_Text_Body2_medium
                        )
                        helpView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.global_primary_500,
                                null
                            )
                        )
                        // Needed because the width is changed directly on the existing
                        // layoutParams, which does not trigger a new layout by itself.
                        helpView.requestLayout()
                        helpView.setOnClickListener(helpClickListener)
                        helpView.isVisible = true
                    }
                }

                else -> Unit
            }
        }
    }

    private fun observeCloseWebViewEvent() {
        viewModel.closeWebView.observe(this) {
            val params = it?.consume() ?: return@observe
            // A result is set only when snack bar data is present, so the caller receives
            // RESULT_OK with "snack_bar_type" and "snack_bar_msg" extras; otherwise the screen
            // closes with no result set here.
            if (params.topSnackBarData != null) {
                val resultIntent = Intent().also { intent ->
                    params.topSnackBarData?.let { snackBar ->
                        intent.putExtra("snack_bar_type", snackBar.type as Serializable?)
                        intent.putExtra("snack_bar_msg", snackBar.message)
                    }
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
            // finishActivity takes precedence in handleBackOrClose, so this always finishes.
            handleBackOrClose(
                goBack = false,
                finishActivity = true
            )
        }
    }

    private fun observeSelectImageOrPdfEvent() {
        viewModel.selectImageOrPdf.observe(this) {
            val data = it?.consume() ?: return@observe
            bottomFileSelectorUtil.show(
                { fileType, uri, uploadIdentifier ->
                    // Quoted as a JS string literal so the identifier cannot alter the script
                    webView.evaluateJavascript(
                        "${data.callback}(${JSONObject.quote(uploadIdentifier)})",
                        {}
                    )
                },
                {
                    appLogger.warn(it, "Select image or pdf error.")
                }
            )
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the first down event of a held back key triggers the exit, so key repeats do not
        // fire it again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            exitWithSlideOut()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleBackOrClose(
        goBack: Boolean,
        finishActivity: Boolean = false
    ) {
        // Order of checks: finishing wins, then web history, then the discard dialog. For example,
        // goBack = true and finishActivity = false with history pops one page; the same call with
        // no history shows the discard dialog.
        if (finishActivity) {
            finish()
        } else if (goBack && webView.canGoBack()) {
            webView.goBack()
        } else {
            showDiscardDialog()
        }
    }

    private fun exitWithSlideOut() {
        // With CLOSE the call always ends in the discard dialog. Any other type passes
        // finishActivity = true, so the activity finishes and the goBack flag has no effect.
        when (viewModel.leftItemType) {
            JsParam.UpdateAppBar.LeftItemType.CLOSE -> {
                handleBackOrClose(
                    goBack = false
                )
            }

            else -> {
                handleBackOrClose(
                    goBack = true,
                    finishActivity = true
                )
            }
        }
    }

    private fun setBackNavigation() {
        toolbar.setNavigationIcon(R.drawable.arrows_directionleft_outline_thick)
        toolbar.setNavigationOnClickListener(navigationClickListener)
        // Tinting must follow setNavigationIcon because it reads the icon back from the toolbar.
        tintNavigationIcon()
        setNavigationClickListener()
    }

    private fun setCloseNavigation() {
        toolbar.setNavigationIcon(R.drawable.content_closea_outline_thick)
        toolbar.setNavigationOnClickListener(navigationClickListener)
        tintNavigationIcon()
        setNavigationClickListener()
    }

    private fun tintNavigationIcon() {
        val navigationIcon = toolbar.navigationIcon ?: return
        // SRC_IN keeps the icon's shape and paints its opaque pixels in the nobel_700 colour.
        navigationIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(
                this,
                R.color.nobel_700
            ),
            BlendModeCompat.SRC_IN
        )
    }

    private fun setNavigationClickListener() {
        toolbar.setNavigationOnClickListener(navigationClickListener)
    }

    /**
     * This and the lifecycle overrides below only call the superclass.
     */
    public override fun attachBaseContext(context: Context?) {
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

    companion object
}
