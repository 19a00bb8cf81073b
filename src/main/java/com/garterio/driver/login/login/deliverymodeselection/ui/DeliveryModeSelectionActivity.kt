/*
 * Lets the driver pick the normal or plus delivery mode, then opens the main screen. Clicks are
 * tracked and passed to DeliveryModeSelectionViewModel. Its uiState sets the buttons' activated
 * and enabled states, a true proceedSuccess navigates, and any eventFlow emission shows a generic
 * error snackbar. One ARouter postcard for /main/MainActivity is created with the activity,
 * receives extras and flags in onCreate, and is sent on navigation.
 */
package com.garterio.driver.login.login.deliverymodeselection.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.login.R
import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

import app.driver.ClickTracker
import app.driver.DeliveryModeSelectionComponents as DaggerDeliveryModeSelectionComponent
import app.driver.DeliveryModeSelectionBinding
import app.driver.FragmentTracking as FragmentTrackingConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.observeLatest

@FragmentTrackingConfig(enabled = false)
class DeliveryModeSelectionActivity : BaseMvvmActivity() {

    private lateinit var binding: DeliveryModeSelectionBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created when the activity object is constructed; applyNavigationExtras adds to it and
     * navigateToMain sends it.
     */
    private val navigationPostcard = ARouter.getInstance().build("/main/MainActivity")

    /**
     * Built lazily with the injected factory, so it must not be read before injection runs in
     * onCreate.
     */
    private val viewModel: DeliveryModeSelectionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModelFactory is already assigned when
        // anything first reads viewModel.
        DaggerDeliveryModeSelectionComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = DeliveryModeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Each click is reported to the tracker before it is handled.
        binding.selectNormalButton.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            viewModel.selectNormalMode()
        }
        binding.selectPlusButton.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            viewModel.selectPlusMode()
        }
        binding.startButton.setButtonOnClickListener { view ->
            ClickTracker.trackClick(view)
            viewModel.onStartButtonClicked()
        }

        // Each emission sets all three button states from one state object.
        viewModel.uiState.observeLatest(owner = this) { state ->
            binding.selectNormalButton.isActivated = state.normalSelected
            binding.selectPlusButton.isActivated = state.plusSelected
            binding.startButton.isEnabled = state.startEnabled
        }

        // Only true navigates; false keeps the user on this screen.
        viewModel.proceedSuccess.observeLatest(owner = this) {
            if (it) {
                navigateToMain()
            }
        }

        // The emitted value is ignored, so every event shows the same generic warning.
        viewModel.eventFlow.observeLatest(owner = this) {
            CommonSnackBarDialogFragment.Builder()
                .setWarning()
                .setDescription(getString(R.string.app_common_generic_error_message))
                .build()
                .show(supportFragmentManager)
        }

        // The collectors wait for the started state, so these extras are on the postcard before
        // navigateToMain can send it.
        applyNavigationExtras()
    }

    private fun applyNavigationExtras() {
        // Each extra is copied only when present, so a missing key adds nothing to the postcard.
        if (intent.hasExtra("extra_firebase_deep_link")) {
            navigationPostcard.withParcelable(
                "extra_firebase_deep_link",
                intent.getParcelableExtra("extra_firebase_deep_link")
            )
        }
        if (intent.hasExtra("extra_is_need_upload_cid")) {
            navigationPostcard.withBoolean(
                "extra_is_need_upload_cid",
                intent.getBooleanExtra("extra_is_need_upload_cid", false)
            )
        }
        // Turns off the transition animation and adds CLEAR_TOP, which brings an existing main
        // activity forward and removes the activities above it.
        navigationPostcard
            .withTransition(0, 0)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    private fun navigateToMain() {
        navigationPostcard.navigation(this)
        // Finishing takes this screen off the back stack once navigation has started.
        finish()
    }
}

/** The screen's root layout, the binding's root. */
private val DeliveryModeSelectionBinding.rootLayout get() = getRoot()

/** The screen's collectors in the form it writes them: latest values while it is at least started. */
private fun <T> kotlinx.coroutines.flow.Flow<T>.observeLatest(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Unit) =
    observeLatest(lifecycleOwner = owner, block = block)
