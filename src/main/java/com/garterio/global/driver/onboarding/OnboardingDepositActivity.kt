/*
 * Hosts the deposit onboarding step: on creation it injects dependencies, observes two view-model
 * events, and, only while the view model reports it is not initialized, copies the launch intent's
 * extras into an OnboardingInput. The item event places the deposit fragment in the container, and
 * the completion event finishes the activity. Payment results arriving under the deposit request
 * code either show an error dialog and report completion, or show a cancellation snackbar. Both
 * finish paths then apply the exit animation stored in the view model.
 */
package com.garterio.global.driver.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.OnboardingDepositComponent
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TransitionHelper
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.onboarding.entity.viewmodel.OnboardingInput
import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class OnboardingDepositActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate resolves lazily, so viewModelFactory must already be injected the first time
     * viewModel is read.
     */
    private val viewModel: OnboardingDepositActivityViewModel by viewModels {
        viewModelFactory
    }

    companion object {
        /**
         * Results carrying any other request code are ignored in onActivityResult.
         */
        private const val REQUEST_CODE_PAY_DEPOSIT = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the observers below, because registering them is the first read of
        // viewModel and needs the injected factory.
        injectDependencies()
        setContentView(R.layout.onboarding_deposit_activity)

        // The fragment is shown only when consume() yields a non-null item.
        viewModel.onboardingItemState.observe(this) { event ->
            event.consume()?.let { onboardingItem ->
                showDepositFragment(onboardingItem)
            }
        }

        // The completion is marked consumed only after finish(), and only if it was not already
        // consumed.
        viewModel.completionEvent.observe(this) { completion ->
            if (!completion.isConsumed) {
                finish()
                completion.markConsumed()
            }
        }

        // Initialize onboarding input if not already present
        if (!viewModel.isInitialized) {
            // A missing or wrongly typed item aborts creation with IllegalArgumentException, as
            // does a missing KEY_FROM_SOURCE or SHOW_SUCCESS_IN string below.
            val onboardingItem = intent.getSerializableExtra("KEY_ONBOARDING_ITEM") as? OnboardingItem
                ?: throw IllegalArgumentException("Required value was null.")
            // The other extras fall back to defaults: no left button, title and secondary button
            // shown, and exit animation 0, which applyExitAnimation treats as no animation.
            val leftButtonType = intent.getSerializableExtra("KEY_SHOW_BACK_BUTTON") as? LeftButtonType
                ?: LeftButtonType.NONE

            viewModel.initOnboardingInput(
                OnboardingInput(
                    onboardingItem = onboardingItem,
                    leftButtonType = leftButtonType,
                    isShowTitle = intent.getBooleanExtra("KEY_SHOW_TITLE", true),
                    isShowSecondaryButton = intent.getBooleanExtra("KEY_SHOW_SECONDARY_BUTTON", true),
                    fromSource = intent.getStringExtra("KEY_FROM_SOURCE") ?: throw IllegalArgumentException("Required value was null."),
                    exitAnimationRes = intent.getIntExtra("KEY_EXIT_ANIMATION_RES", 0),
                    showSuccessIn = intent.getStringExtra("SHOW_SUCCESS_IN")
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            )
        }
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

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    private fun injectDependencies() {
        OnboardingDepositComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Do not process if onboarding input is not set
        if (!viewModel.isInitialized) {
            // Without stored input, the view model holds no values to complete against, so the
            // result is dropped.
            return
        }

        if (requestCode == REQUEST_CODE_PAY_DEPOSIT) {
            when (resultCode) {
                RESULT_OK -> {
                    // A null intent or an absent extra both count as failure.
                    val isSuccess = data?.getBooleanExtra("RESULT_PAYMENT_SUCCESS", false) ?: false
                    val errTitle = data?.getStringExtra("RESULT_PAYMENT_FAILED_TITLE")
                    val errMessage = data?.getStringExtra("RESULT_PAYMENT_FAILED_MSG")
                    val errButtonText = data?.getStringExtra("RESULT_PAYMENT_FAILED_BTN_TEXT")
                    // The dialog appears only when title, message and button text are all
                    // non-blank. For example, with a title and message but a blank button text, no
                    // dialog is shown, yet completion below is still reported.
                    if (!errTitle.isNullOrBlank() && !errMessage.isNullOrBlank() && !errButtonText.isNullOrBlank()) {
                        val fragment = CommonDialogFragment.newInstance(
                            data = DialogData(
                                title = errTitle,
                                message = errMessage,
                                primaryStr = errButtonText,
                                secondaryStr = null,
                                cancellable = true
                            ),
                            requestKey = "Deposit_Dialog_request_key"
                        )
                        fragment.show(supportFragmentManager, "Deposit_Dialog_tag")
                    }
                    // Runs whether or not the dialog was shown, passing the same success flag for
                    // both arguments.
                    viewModel.completeOnboarding(isSuccess, isSuccess)
                }

                RESULT_CANCELED -> {
                    // A cancellation only informs the user; onboarding is not completed and the
                    // activity stays open.
                    SnackBarManager(
                        activity = this,
                        snackBarData = SnackBarData(
                            type = CommonSnackBarType.INFORM,
                            message = getString(R.string.wallet_payment_cancelled),
                        ),
                    ).show()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Initializes and displays the appropriate deposit fragment based on the specified
     * [OnboardingItem] type. This method determines which fragment to instantiate,
     * retrieves necessary UI setup parameters from the ViewModel, and loads the
     * fragment into the UI container.
     *
     * @param onboardingItem The [OnboardingItem] that specifies the type of deposit fragment
     * to display (e.g., [OnboardingItem.PAY_DEPOSIT]).
     * @throws NoWhenBranchMatchedException If a new, unhandled value is added to the
     * [OnboardingItem] enum and this `when` expression is not updated.
     */
    private fun showDepositFragment(onboardingItem: OnboardingItem) {
        val fragmentManager = supportFragmentManager

        val fragment =
            when (onboardingItem) {
                OnboardingItem.PAY_DEPOSIT ->
                    OnboardingDepositFragment.newInstance(
                        isShowTitle = viewModel.shouldShowTitle,
                        isShowSecondaryButton = viewModel.shouldShowSecondaryButton,
                        leftButtonType = viewModel.leftButtonType,
                        fromSource = viewModel.fromSource,
                        fromScreen = viewModel.showSuccessIn
                    )
            }

        // replace() swaps out whatever fragment the container holds, so a repeated item event does
        // not stack fragments; commit() applies the change asynchronously.
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun applyExitAnimation() {
        val exitAnimationRes = viewModel.exitAnimationRes
        // A value of 0 means no custom exit animation was requested, so the default transition is
        // kept.
        if (exitAnimationRes != 0)
            // Pairs the no-op enter animation with the configured exit animation.
            TransitionHelper.overrideTransition(
                this@OnboardingDepositActivity,
                true,
                R.anim.no_anim,
                exitAnimationRes
            )
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish(), so every finish, including the one triggered by the
        // completion event, ends with the configured transition.
        applyExitAnimation()
    }

    override fun finishAffinity() {
        super.finishAffinity()
        // Applies the same exit transition when the whole task affinity is finished.
        applyExitAnimation()
    }
}
