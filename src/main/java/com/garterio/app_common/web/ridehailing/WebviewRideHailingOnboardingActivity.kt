/*
 * Hosts the ride-hailing onboarding web page and switches to a virtual training mode when its view
 * model reports it. onCreate injects the view model factory and routes toolbar navigation and the
 * back dispatcher to a JavaScript back check. It then collects virtualTraining and calls
 * enterRhOnboarding. Actions the base class leaves unhandled go to the view model first. Once
 * virtualTraining is true, exitWithSlideOut rebuilds the toolbar, and the back key and the right
 * button open an exit dialog whose primary action finishes the activity.
 */
package com.garterio.app_common.web.ridehailing

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.driver.FragmentTracking
import app.driver.ClickTracker
import app.driver.ActivityComponents as DaggerActivityComponent
import app.driver.DialogActionParser
import app.driver.observe as collectWithLifecycle
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import org.simple.eventbus.EventBus

@FragmentTracking(enabled = false)
class WebviewRideHailingOnboardingActivity : WebViewActivity() {

    /**
     * Must be injected before viewModel is first read, because the lazy viewModels delegate takes
     * its factory from this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<WebviewRideHailingOnboardingViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the first viewModel access below, so
        // the lateinit factory is set when the delegate resolves.
        DaggerActivityComponent
            .builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build().inject(this)
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            ClickTracker.trackClick(it)
            loadInitialUrl()
        }
        // Registered with this activity as lifecycle owner, so back presses that dispatchKeyEvent
        // does not intercept reach loadInitialUrl.
        onBackPressedDispatcher.addCallback(this) { loadInitialUrl() }
        titleView.visibility = View.GONE
        // Only a true value acts. False emissions leave the onboarding layout unchanged, and
        // collection is tied to this activity's lifecycle.
        viewModel.virtualTraining.collectWithLifecycle(this) {
            if (it) {
                exitWithSlideOut()
            }
        }
        viewModel.enterRhOnboarding()
    }

    override fun onUnhandledAction(action: String?) {
        // A null action goes straight to the base class. Any other action reaches the base class
        // only when handleJsAction returns false.
        if (action == null || !viewModel.handleJsAction(action)) {
            super.onUnhandledAction(action)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Reads the current value directly, so back is intercepted only while training mode is on.
        // Before that, the key takes the normal path to the dispatcher callback.
        if (viewModel.virtualTraining.value && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Both key down and key up are consumed, but only key up opens the dialog, so one
            // press shows it once.
            if (event.action == KeyEvent.ACTION_UP) {
                startFileChooser()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun closeWebView(url: String) {
        // The snack bar data and the change event are both posted before the base close runs.
        bindMoreButton()
        onLocationReady()
        super.closeWebView(url)
    }

    private fun bindMoreButton() {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("CommonSnackBarDialog")
        // When no fragment has that tag, or the fragment has another type, nothing is posted.
        if (fragment is CommonSnackBarDialogFragment) {
            val data = fragment.data
            // Posts the dialog's data object on the EventBus without a tag.
            EventBus.getDefault().post(data)
        }
    }

    private fun onLocationReady() {
        EventBus.getDefault().post("", "event_ride_hailing_onboarding_change")
    }

    private fun loadInitialUrl() {
        // The page answers "true" when it handles the back action itself
        webView.evaluateJavascript("javascript:backConfirm()") {
            // For example, a page without backConfirm yields "null", which is not "true", so the
            // native fallback below runs.
            if (it != "true") {
                // If showCloseButton is set or there is no history left, the activity clears
                // jsCallback and finishes. Otherwise the web view steps back one page.
                if (showCloseButton || !webView.canGoBack()) {
                    jsCallback = ""
                    finish()
                } else {
                    webView.goBack()
                }
            }
        }
    }

    private fun exitWithSlideOut() {
        titleView.text =
            getString(R.string.personal_driver_ride_hailing_virtural_training)
        titleView.visibility = View.VISIBLE
        toolbar.navigationIcon = null
        // Hides the close button both through the base setter and directly by view id. The direct
        // step is skipped if the layout has no close_btn.
        setCloseButtonHidden(true)
        findViewById<ImageButton>(R.id.close_btn)?.visibility = View.GONE
        moreButton.visibility = View.VISIBLE
        moreButton.text =
            getString(R.string.rh_virtual_training_webview_nav_right_button_text)
        moreButton.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        moreButton.setOnClickListener {
            ClickTracker.trackClick(it)
            startFileChooser()
        }
        // Uses the same key as the requestKey in startFileChooser. Each call replaces the listener
        // set earlier for this key, so repeated true emissions do not stack listeners.
        supportFragmentManager.setFragmentResultListener(
            "EXIT_DIALOG",
            this
        ) { _: String, bundle ->
            val action: CommonDialogFragment.Action? = DialogActionParser.parseAction(bundle)
            if (action == CommonDialogFragment.Action.PRIMARY) {
                finish()
            }
        }
    }

    private fun startFileChooser() {
        // Shows the exit confirmation dialog synchronously under the tag and request key
        // "EXIT_DIALOG". Only its primary action finishes the activity, through the listener set
        // in exitWithSlideOut.
        CommonDialogFragment.newInstance(
            DialogData(
                title = getString(R.string.rh_virtual_training_webview_exit_dialog_title),
                content = getString(R.string.rh_virtual_training_webview_exit_dialog_content),
                primaryString = getString(R.string.rh_virtual_training_webview_exit_dialog_positive_text),
                secondaryString = getString(R.string.rh_virtual_training_webview_exit_dialog_negative_text),
                cancelable = true
            ), requestKey = "EXIT_DIALOG"
        ).showNow(
            supportFragmentManager, "EXIT_DIALOG"
        )
    }

    companion object
}
