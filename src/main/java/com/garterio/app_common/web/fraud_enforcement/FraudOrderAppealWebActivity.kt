/*
 * Hosts an order appeal web page in a WebView and turns the page's custom JavaScript actions into
 * native app bar changes, dialogs, snack bars and closing the screen. onCreate injects
 * dependencies, then registers the back handler, the discard dialog result listener and the
 * observers. Actions from the page go through the view model's parseCustomJsAction, and the
 * resulting LiveData events are handled by the observers registered here. Every exit path runs
 * through handleExit, which uses the view model's submitted flag to decide whether to finish at
 * once or ask for confirmation.
 */
package com.garterio.app_common.web.fraud_enforcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.OrderAppealEvent as OrderEvent
import app.driver.WebNavigator
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class FraudOrderAppealWebActivity : WebViewActivity() {

    /**
     * Set by inject in onCreate; the view model cannot be created before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Creates the view model on first access to viewModel, using the injected factory, so nothing
     * may touch viewModel before injection.
     */
    private val viewModelLazy = ViewModelLazy(
        FraudOrderAppealWebViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras },
    )
    private val viewModel get() = viewModelLazy.value

    /**
     * Stays empty when the launching intent has no "order_display_id"; it is only sent with the
     * help click event.
     */
    private var orderDisplayId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is ready even if base class code
        // reaches the view model.
        ActivityComponents
            .factory()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        // When checkPermission returns true, onCreate stops here and no handlers or observers are
        // registered.
        if (checkPermission()) return

        registerBackPressHandler()
        startFileChooser()
        loadInitialUrl()

        intent.extras?.let { bundle ->
            orderDisplayId = bundle.getString("order_display_id") ?: ""
        }
    }

    /**
     * Actions the base class does not handle and close requests both go to the view model, which
     * emits the LiveData events observed below.
     */
    override fun onUnhandledAction(action: String?) {
        viewModel.parseCustomJsAction(action)
    }

    override fun closeWebView(action: String) {
        viewModel.parseCustomJsAction(action)
    }

    /**
     * Cases are checked in order. For example, a system back press with WebView history goes back
     * a page, while the toolbar back (fromBack false) skips history and shows the discard dialog
     * once the appeal is submitted.
     */
    private fun handleExit(fromBack: Boolean, force: Boolean = false) {
        when {
            force      -> finish()
            fromBack && webView.canGoBack() -> webView.goBack()
            !viewModel.isAppealSubmitted    -> finish()
            else       -> showDiscardDialog()
        }
    }

    private fun onBackClicked()    = handleExit(fromBack = false)
    private fun onContactClicked() {
        // Does nothing while the help link is empty; otherwise it logs the event and then opens
        // the link.
        if (viewModel.helpLinkUrl.isNotEmpty()) {
            mSensorTrackHandler.sendDescribedEvent(OrderEvent.AppealHelpClicked(orderDisplayId))
            WebNavigator.openWebView(this, viewModel.helpLinkUrl, null)
        }
    }

    private val backClickListener: View.OnClickListener = View.OnClickListener { onBackClicked() }
    private val contactClickListener: View.OnClickListener = View.OnClickListener { onContactClicked() }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    private fun registerBackPressHandler() {
        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this) { handleExit(fromBack = true) }
    }

    private val dialogTag = "CONFIRM_DISCARD_DIALOG"

    // Finishes the activity once the discard dialog is confirmed
    private fun startFileChooser() {
        // The key matches the tag used in showDiscardDialog; only POSITIVE finishes, and any other
        // action keeps the screen open.
        supportFragmentManager.setFragmentResultListener(dialogTag, this) { _, results ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                results.getParcelable<GeneralDialogFragment.Action>("action")?.let { action ->
                    when (action) {
                        GeneralDialogFragment.Action.POSITIVE -> finish()
                        else -> {}
                    }
                }
            }
        }
    }

    // Starts observing the app bar, dialog, snack bar and close events
    private fun loadInitialUrl() {
        updateCloseButton()
        onLocationReady()
        observeShowDialog()
        showCameraPermissionDialog()
        exitWithSlideOut()
    }

    /**
     * Reached only from handleExit, when the exit is not forced, there is no WebView history to
     * use and the appeal is submitted.
     */
    private fun showDiscardDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.title_dialog_fraud_appeal_discard))
            .setMessage(getString(R.string.msg_dialog_fraud_appeal_discard))
            .setIsShowCloseButton(false)
            .setAutoDismiss(true)
            .setPositiveButton(getString(R.string.button_dialog_fraud_appeal_discard))
            .setNegativeButton(getString(R.string.button_dialog_fraud_appeal_stay))
            .build()
            .show(supportFragmentManager, dialogTag)
    }

    /**
     * Only BACK attaches the toolbar listener; other values leave the navigation click unchanged.
     */
    private fun updateCloseButton() = viewModel.leftItemType.observe(this, Observer { type ->
        type?.let {
            when (it) {
                JsParam.UpdateAppBar.LeftItemType.BACK -> toolbar.setNavigationOnClickListener(backClickListener)
                else -> {}
            }
        }
    })

    private fun onLocationReady() {
        // NONE hides the help view; HELP sets the icon and click listener before showing it; other
        // values change nothing.
        viewModel.rightItemType.observe(this, Observer { type ->
            when (type) {
                JsParam.UpdateAppBar.RightItemType.NONE -> helpView.visibility = View.GONE
                JsParam.UpdateAppBar.RightItemType.HELP -> {
                    setRightItemIcon(R.drawable.content_faq_outline_thick)
                    helpView.setOnClickListener(contactClickListener)
                    helpView.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    private fun observeShowDialog() = viewModel.showDialog.observe(this, Observer { data ->
        val dialogTag = "WEB_VIEW_DIALOG"
        // Registered again on every emission, so the listener for "WEB_VIEW_DIALOG" is replaced
        // and always uses the latest dialog data.
        supportFragmentManager.setFragmentResultListener(dialogTag, this) { _, results ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                when (results.getParcelable<GeneralDialogFragment.Action>("action")) {
                    GeneralDialogFragment.Action.POSITIVE -> {
                        // Calls the page function named by the button callback with no arguments
                        // and ignores what it returns.
                        webView.evaluateJavascript("${data.buttons.positive?.callback}()") { }
                    }

                    GeneralDialogFragment.Action.NEGATIVE -> {
                        webView.evaluateJavascript("${data.buttons.negative?.callback}()") { }
                    }

                    else -> {}
                }
            }
        }

        GeneralDialogFragment.Builder()
            .apply {
                setTitle(data.title)
                setMessage(data.message)
                setIsShowCloseButton(false)
                setAutoDismiss(true)
                // A button is added only when the page supplied it, so a dialog can have one, two
                // or no buttons.
                data.buttons.positive?.let { setPositiveButton(it.label) }
                data.buttons.negative?.let { setNegativeButton(it.label) }
            }
            .build()
            .show(supportFragmentManager, dialogTag)
    })

    private fun showCameraPermissionDialog() = viewModel.showSnackBar.observe(this, Observer { data ->
        CommonSnackBarDialogFragment.Builder()
            .apply {
                // A type outside these four leaves the builder's default style.
                when (data.type) {
                    JsParam.ShowSnackBar.Type.INFO -> setInform()
                    JsParam.ShowSnackBar.Type.WARNING -> setWarning()
                    JsParam.ShowSnackBar.Type.ERROR -> setError()
                    JsParam.ShowSnackBar.Type.SUCCESS -> setSuccess()
                    else -> {}
                }
                setDescription(data.message)
            }
            .build()
            .show(supportFragmentManager)
    })

    private fun exitWithSlideOut() = viewModel.closeWebView.observe(this, Observer { data ->
        if (data.toastData != null || data.topSnackBarData != null) {
            val intent = Intent()
            data.toastData?.let {
                intent.putExtra("toast_type", it.type)
                intent.putExtra("toast_msg", it.message)
            }
            data.topSnackBarData?.let {
                intent.putExtra("snack_bar_type", it.type)
                intent.putExtra("snack_bar_msg", it.message)
            }
            setResult(RESULT_OK, intent)
        }
        // force is true, so the activity finishes whatever the submitted state or WebView history.
        handleExit(false, true)
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK never change the submitted state.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            // Either request code marks the appeal as submitted, so later non-forced exits without
            // history show the discard dialog.
            10001,
            10002 -> {
                viewModel.setAppealSubmitted()
            }
            else -> {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key event of a back press is handled here; repeats from a held key go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            handleExit(fromBack = true)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
    }
}
