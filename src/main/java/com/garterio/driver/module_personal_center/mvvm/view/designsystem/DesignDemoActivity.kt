/*
 * Shows a menu of design-system demo cards. In onCreate, each card and the top bar's left icon get
 * a click listener. Each listener first reports the click to ClickTracker, then goes back, opens
 * another demo screen by its ARouter path, or does nothing. All routing is by path string, so this
 * screen never references the target classes directly.
 */
package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.DesignDemoBinding
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.TrackingConfig
import com.garterio.lib_common.base.BaseMvvmBindingActivity

@TrackingConfig(enabled = false)
class DesignDemoActivity : BaseMvvmBindingActivity<DesignDemoBinding>(DesignDemoBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking comes before the action, so the click is recorded even when the action then
        // leaves this screen or does nothing.
        binding.topAppBar.leftIconButton.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            navigateBack()
        }
        binding.cardSeventh.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openTypoDemo()
        }
        binding.cardFifth.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openShadowDemo()
        }
        binding.cardFourth.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            // Card four is still tracked, but tapping it keeps the user on this screen.
            noOp()
        }
        binding.cardFirst.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openTopAppBarDemo()
        }
        binding.cardThird.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openDialogDemo()
        }
        binding.cardSixth.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openSnackbarDemo()
        }
        binding.cardSecond.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            openButtonDemo()
        }
    }

    private fun navigateBack() {
        // Going back through onBackPressed keeps the activity's normal back handling rather than
        // finishing the activity directly.
        onBackPressed()
    }

    private fun openTypoDemo() {
        // This activity is the navigation context. The path must match the route registered for
        // the target screen, or ARouter cannot resolve it and no screen opens.
        ARouter.getInstance()
            .build("/person/TypoDemoActivity")
            .navigation(this)
    }

    private fun openShadowDemo() {
        ARouter.getInstance()
            .build("/person/DesignSystemDemoShadowActivity")
            .navigation(this)
    }

    private fun openTopAppBarDemo() {
        ARouter.getInstance()
            .build("/person/TopAppBarDemoActivity")
            .navigation(this)
    }

    private fun openDialogDemo() {
        ARouter.getInstance()
            .build("/person/DesignSystemDialogActivity")
            .navigation(this)
    }

    private fun openSnackbarDemo() {
        ARouter.getInstance()
            .build("/person/DesignSystemSnackbarDemoActivity")
            .navigation(this)
    }

    private fun openButtonDemo() {
        ARouter.getInstance()
            .build("/person/DesignSystemButtonDemoActivity")
            .navigation(this)
    }

    // This card has no demo screen; the click is only tracked.
    private fun noOp() {
    }
}
