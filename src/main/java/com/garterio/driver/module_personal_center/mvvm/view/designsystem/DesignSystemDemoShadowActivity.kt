/*
 * Shows the design system's shadow demo screen, inflating ShadowDemoBinding through the base
 * activity; the only wiring is the header's left icon, which logs the click and then goes back.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.os.Bundle
import android.view.View
import app.driver.ClickTracker
import app.driver.ShadowDemoBinding
import app.driver.TrackedScreen
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import javax.inject.Inject

/**
 * Screen tracking is disabled for this demo activity.
 */
@TrackedScreen(enabled = false)
class DesignSystemDemoShadowActivity : BaseMvvmBindingActivity<ShadowDemoBinding>(
    ShadowDemoBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.navigationHeader.leftIconButton.setOnClickListener { view ->
            onLeftIconClicked(view)
        }
    }

    /**
     * Logs the click before triggering the back navigation.
     */
    private fun onLeftIconClicked(view: View) {
        ClickTracker.trackClick(view)
        navigateBack(view)
    }

    private fun navigateBack(view: View) {
        onBackPressed()
    }

}
