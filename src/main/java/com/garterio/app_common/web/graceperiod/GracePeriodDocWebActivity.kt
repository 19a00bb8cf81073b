/*
 * Hosts a web page and turns its custom JavaScript actions into native behaviour. Action strings
 * from the base class's unhandled-action and close hooks go to the view model, whose snack bar,
 * close and file-selection flows the activity observes. Every exit path (toolbar navigation, the
 * back dispatcher and the back key) first asks the page through backConfirm() whether to stay. A
 * chosen file goes back to the page as base64, passed to a callback function whose name the page
 * supplies. Injection must run first, because every later step reads the injected fields.
 */
package com.garterio.app_common.web.graceperiod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.BottomFileSelectorUtil
import app.driver.ClickTracker
import app.driver.DriverLogger
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackingConfig
import app.driver.observe
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomFileSelectorDialog
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@TrackingConfig(enabled = false)
class GracePeriodDocWebActivity: WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy delegate, so viewModelFactory is read only on first access, which comes after inject()
     * in onCreate.
     */
    private val viewModel: GracePeriodDocWebViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var bottomFileSelectorUtil: BottomFileSelectorUtil

    @Inject
    lateinit var appLogger: DriverLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class or the steps below can read them.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // When checkPermission() returns true, onCreate stops here and none of the selector,
        // listeners or observers are set up.
        if (checkPermission()) return

        bottomFileSelectorUtil.attach(
            this,
            this,
            listOf(BottomFileSelectorDialog.FileType.IMAGE, BottomFileSelectorDialog.FileType.DOCUMENT)
        )

        showCameraPermissionDialog()
        registerBackCallback()
        updateCloseButton()
    }

    private fun showCameraPermissionDialog() {
        // Sets a toolbar navigation listener; no dialog is shown here.
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    private fun onNavigationClicked(view: View) {
        ClickTracker.onViewClick(view)
        onNavigationBack(view)
    }

    private fun onNavigationBack(view: View) {
        exitWithSlideOut()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) { exitWithSlideOut() }
    }

    private fun updateCloseButton() {
        // Starts the three view model observers; each must be live before the page can send
        // actions.
        observeShowSnackBar()
        loadInitialUrl()
        startFileChooser()
    }

    override fun onUnhandledAction(customAction: String?) {
        // The raw action string, possibly null, is parsed by the view model, which decides which
        // flow, if any, emits.
        viewModel.parseCustomJsAction(customAction)
    }

    override fun closeWebView(url: String) {
        viewModel.parseCustomJsAction(url)
    }

    private fun observeShowSnackBar() {
        viewModel.snackBarFlow.observe(this) { data ->
            val snackBarData = SnackBarData(
                type = when (data.type) {
                    JsParam.ShowSnackBar.Type.INFO -> CommonSnackBarType.INFORM
                    JsParam.ShowSnackBar.Type.WARNING -> CommonSnackBarType.WARNING
                    JsParam.ShowSnackBar.Type.ERROR -> CommonSnackBarType.ERROR
                    JsParam.ShowSnackBar.Type.SUCCESS -> CommonSnackBarType.SUCCESS
                },
                description = data.message,
                icon = when (data.type) {
                    // INFO passes -1 instead of a drawable resource.
                    JsParam.ShowSnackBar.Type.INFO -> -1
                    JsParam.ShowSnackBar.Type.WARNING -> R.drawable.alerts_warning_outline_thick
                    JsParam.ShowSnackBar.Type.ERROR -> R.drawable.alerts_caution_outline_thick
                    JsParam.ShowSnackBar.Type.SUCCESS -> R.drawable.status_tick_outline_thick
                },
            )
            // A new snack bar is built and shown for every emission.
            SnackBarManager(this, snackBarData).show()
        }
    }

    private fun loadInitialUrl() {
        viewModel.closeWebViewFlow.observe(this) { data: JsParam.CloseWebView ->
            if (data.topSnackBarData != null) {
                val intent = Intent().apply {
                    data.topSnackBarData?.let { snackBarData ->
                        putExtra(
                            "snack_bar_type", snackBarData.type
                        )
                        putExtra("snack_bar_msg", snackBarData.message)
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    // The page may veto leaving; the activity only finishes unless it answers "true".
    private fun exitWithSlideOut() {
        webView.evaluateJavascript("javascript:backConfirm()") { result ->
            if (result != "true") {
                finish()
            }
        }
    }

    private fun startFileChooser() {
        viewModel.selectImageOrPdfFlow.observe(this) { data ->
            bottomFileSelectorUtil.show(
                onFileSelectedCallback = { fileType, uri, base64 ->
                    webView.evaluateJavascript("${data.callback}(\"$base64\")") {}
                },
                onErrorCallback = { e ->
                    appLogger.warn(e, "Select image or pdf error.")
                }
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press runs the page check and consumes nothing; key repeats and other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            exitWithSlideOut()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
