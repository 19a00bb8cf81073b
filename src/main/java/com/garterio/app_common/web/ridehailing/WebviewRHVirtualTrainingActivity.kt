/*
 * Hosts the virtual training web page and sends every exit through a confirmation dialog. onCreate
 * injects dependencies and replaces the toolbar's navigation icon with a text button. That button
 * and the back key both call onExitClick, which shows a dialog under the request key
 * "EXIT_DIALOG". The result listener registered in onCreate finishes the activity only on the
 * dialog's primary action.
 */
package com.garterio.app_common.web.ridehailing

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.driver.FragmentTracking
import app.driver.ClickTracker
import app.driver.ActivityComponents as DaggerActivityComponent
import app.driver.DialogActionParser
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.app_common.R
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import org.simple.eventbus.EventBus

@FragmentTracking(enabled = false)
class WebviewRHVirtualTrainingActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base class's
        // setup code runs.
        DaggerActivityComponent
            .builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build().inject(this)
        super.onCreate(savedInstanceState)
        // With the navigation icon removed, the right-hand button and the back key are the only
        // exits, and both lead to the dialog.
        toolbar.navigationIcon = null
        titleView.text =
            getString(R.string.personal_driver_ride_hailing_virtural_training)
        moreButton.visibility = View.VISIBLE
        moreButton.text =
            getString(R.string.rh_virtual_training_webview_nav_right_button_text)
        moreButton.setTextColor(ContextCompat.getColor(this, R.color.color_main))
        moreButton.setOnClickListener {
            ClickTracker.trackClick(it)
            onExitClick()
        }
        // The key must match the requestKey passed in onExitClick. The secondary action or a
        // cancel leaves the activity open.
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

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is consumed on both key down and key up, so the default back handling never runs.
        // The dialog opens only on key up, so it opens once per press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) onExitClick()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun onExitClick() {
        // showNow adds the dialog synchronously under the tag "EXIT_DIALOG".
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

    override fun closeWebView(url: String) {
        // Posts an empty string under the tag "event_ride_hailing_onboarding_change" before the
        // base close logic runs.
        EventBus.getDefault().post("", "event_ride_hailing_onboarding_change")
        super.closeWebView(url)
    }

    companion object
}
