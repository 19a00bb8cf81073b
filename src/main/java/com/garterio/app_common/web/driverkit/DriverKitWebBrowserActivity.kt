/*
 * Hosts a web page whose toolbar, back button and unhandled web actions are passed to a view
 * model, and acts on the one-shot events it sends back. Those events open links, close the screen,
 * ask to confirm going back, or set the right toolbar icon. Injection comes first, then the
 * superclass setup, and observers are attached only once the permission check lets setup continue.
 * Confirmation dialogs answer through a fragment result listener keyed by one tag, and it turns
 * the chosen button into true or false for the caller's callback.
 */
package com.garterio.app_common.web.driverkit

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents as DaggerActivityComponent
import app.driver.FragmentTracking
import app.driver.ViewClickTracker
import app.driver.WebNavigator
import app.driver.setVisible
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel.Companion.NavigationLeftItem.BackToAppWithConfirmation
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel.Companion.NavigationLeftItem.BrowserBackWithConfirmation
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel.Companion.RightItemType
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import org.json.JSONObject

@FragmentTracking(enabled = false)
class DriverKitWebBrowserActivity : WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    private val viewModel: DriverKitWebBrowserViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // reach viewModel, whose lazy delegate reads the factory on first use.
        DaggerActivityComponent.factory()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // When checkPermission returns true, setup stops here: isInitialized is not set and no
        // click handler or observer is attached.
        if (checkPermission()) return
        isInitialized = true
        toolbar.setNavigationOnClickListener {
            ViewClickTracker.trackClick(it)
            viewModel.onBackPressed()
        }
        viewModel
            .openUrl
            .observe(this) { event ->
                event.getContentIfNotHandled()?.let { openDeepLink(it) }
            }
        // This event carries no content, so it is checked with hasBeenHandled and marked only
        // after finish has been called.
        viewModel
            .closeEvent
            .observe(this) { event ->
                if (!event.hasBeenHandled()) {
                    finish()
                    event.markHandled()
                }
            }
        viewModel
            .backToAppWithConfirmation
            .observe(this) { event ->
                event.getContentIfNotHandled()?.let { backToAppWithConfirmation(it) }
            }
        viewModel
            .browserBackWithConfirmation
            .observe(this) { event ->
                event.getContentIfNotHandled()?.let { browserBackWithConfirmation(it) }
            }
        viewModel
            .helpLink
            .observe(this) { event ->
                event.getContentIfNotHandled()?.let { openExternalUrl(it) }
            }
        viewModel
            .rightItem
            .observe(this) { event ->
                event.getContentIfNotHandled()?.let { bindToolbarAction(it) }
            }
    }

    override fun onUnhandledAction(message: String?) {
        super.onUnhandledAction(message)
        // The superclass sees the raw message first, and the view model then gets it parsed as a
        // JSON object.
        val json = JSONObject(message)
        viewModel.handleWebExAction(json)
    }

    /**
     * The superclass is not called, so back never finishes the screen directly; the view model
     * decides what happens through the events observed in onCreate.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun openDeepLink(data: String) {
        // An empty link is ignored and nothing is opened.
        if (TextUtils.isEmpty(data)) return
        WebNavigator.openWebPage(
            this,
            data,
            null,
            true
        )
    }

    private fun backToAppWithConfirmation(item: BackToAppWithConfirmation) {
        showConfirmationDialog(
            item.message,
            item.confirmBtnLabel,
            item.cancelBtnLabel
        ) { isConfirm ->
            if (!isConfirm) return@showConfirmationDialog
            // Tracking is sent only on confirm; cancelling just closes the dialog and leaves the
            // screen open.
            viewModel.trackBrowserBackConfirmation(item.trackingOnConfirmation)
            finish()
        }
    }

    private fun browserBackWithConfirmation(item: BrowserBackWithConfirmation) {
        showConfirmationDialog(
            item.message,
            item.confirmBtnLabel,
            item.cancelBtnLabel
        ) { isConfirm ->
            if (!isConfirm) return@showConfirmationDialog
            viewModel.trackBrowserBackConfirmation(item.trackingOnConfirmation)
            // When the item names a page function, that function is called with no arguments, so
            // "goBack" becomes the script "goBack()". Without one, the web view steps back in its
            // own history, or the screen finishes when there is no history left.
            item.callbackOnConfirm?.let { evaluateScript("${it}()") } ?: run {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        }
    }

    private fun openExternalUrl(url: String) {
        WebNavigator.openWebView(this@DriverKitWebBrowserActivity, url, null)
    }

    private fun showConfirmationDialog(
        message: String,
        positive: String,
        negative: String,
        callback: ((Boolean) -> Unit)
    ) {
        // The listener is registered before the dialog is shown. A newer registration under the
        // same key replaces the older one, so only the latest callback gets the result.
        registerConfirmationListener(callback)
        GeneralDialogFragment.Builder()
            .setMessage(message)
            .setPositiveButton(positive)
            .setNegativeButton(negative)
            .build()
            .show(supportFragmentManager, CONFIRMATION_DIALOG_FRAGMENT_TAG)
    }

    private fun registerConfirmationListener(callback: (Boolean) -> Unit) {
        supportFragmentManager.setFragmentResultListener(
            CONFIRMATION_DIALOG_FRAGMENT_TAG,
            this
        ) { requestKey, result ->
            if (requestKey != CONFIRMATION_DIALOG_FRAGMENT_TAG) return@setFragmentResultListener
            // Any result other than the positive action, including a missing one, is passed on as
            // false.
            if (result.getParcelable<GeneralDialogFragment.Action>(EXTRA_ACTION)
                == GeneralDialogFragment.Action.POSITIVE
            ) callback(true) else callback(false)
        }
    }

    private fun evaluateScript(script: String) {
        // The script's result is not used.
        webView.evaluateJavascript(script) { }
    }

    private fun bindToolbarAction(action: RightItemType) {
        // Only HelpItem has an icon. Any other type gives 0, which hides moreButton, but the click
        // listener is still set on it.
        val resId =
            if (action == RightItemType.HelpItem) R.drawable.content_faq_outline_thick
            else 0
        setRightItemIcon(resId)
        moreButton.setVisible(resId != 0)
        moreButton.setOnClickListener {
            ViewClickTracker.trackClick(it)
            viewModel.onRightItemClick(action)
        }
    }

    companion object {
        /**
         * This one string is both the dialog's fragment tag and the request key that its result is
         * delivered under.
         */
        private const val CONFIRMATION_DIALOG_FRAGMENT_TAG = "CONFIRMATION_DIALOG_FRAGMENT_TAG"
        private const val EXTRA_ACTION = "action"
    }
}
