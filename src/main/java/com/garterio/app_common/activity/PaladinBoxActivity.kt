/*
 * Hosts one panel fragment built from a serialized page bundle in the launching intent, below an
 * optional top bar. onCreate reads the title, bundle, back-navigation and top-bar flags from
 * intent extras, and setupTopBar then applies them. The fragment is added only on first creation.
 * Without a bundle the activity finishes at once. When the intent forbids going back, back presses
 * are swallowed.
 */
package com.garterio.app_common.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.garterio.common_android.view.TopAppBar
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.tracking.appLogger
import com.lantatra.sdk.core.context.PLDJSBundle
import app.driver.DriverPaladinBinding
import app.driver.PanelFragment
import app.driver.FragmentTracking
import app.driver.ClickTracker as TrackingHooks

@FragmentTracking(enabled = false)
open class PaladinBoxActivity :
    BaseMvvmBindingActivity<DriverPaladinBinding>(DriverPaladinBinding::inflate) {
    @JvmField
    protected var pageTitle: String? = null
    @JvmField
    protected var bundle: PLDJSBundle? = null

    private var goBack: Boolean = true
    private var showTopBar: Boolean = true

    // Enabled when the page must not go back, so back presses are swallowed.
    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            pageTitle = intent.getStringExtra("PaladinTitleKey")
            // A missing extra or one of the wrong type throws here and is only logged. Every field
            // read after this keeps its default: goBack and showTopBar stay true, the back
            // callback is never registered, and the null bundle makes the activity finish below.
            bundle = intent.getSerializableExtra("PaladinPage") as PLDJSBundle
            goBack = intent.getBooleanExtra("PaladinPageGoBack", true)
            backCallback.isEnabled = !goBack
            onBackPressedDispatcher.addCallback(backCallback)
            showTopBar = intent.getBooleanExtra("PaladinShowTopBar", true)
        } catch (e: Exception) {
            appLogger.logError(e)
        }

        // Runs after the extras are read, so it sees the parsed showTopBar and pageTitle.
        setupTopBar()

        // On recreation the intent is read again, so a bundle that was present at first launch is
        // still found here.
        if (bundle != null) {
            // After recreation the fragment manager restores the panel fragment with its state.
            if (savedInstanceState == null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(binding.paladinContainer.id, PanelFragment.newInstance(bundle!!))
                    .commit()
            }
        } else {
            finish()
        }
    }

    private fun setupTopBar() {
        val topBar = binding.topAppBar as TopAppBar
        if (showTopBar) {
            topBar.setVisibility(View.VISIBLE)

            pageTitle?.let { topBar.setTitleText(it) }

            topBar.setLeftButtonOnClickListener { view ->
                TrackingHooks.trackClick(view)
                // The left button finishes directly and does not go through the back callback, so
                // it closes the page even when back presses are swallowed.
                finish()
            }
        } else {
            topBar.setVisibility(View.GONE)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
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

    companion object
}
