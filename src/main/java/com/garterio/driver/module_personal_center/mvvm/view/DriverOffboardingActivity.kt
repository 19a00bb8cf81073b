/*
 * Hosts a multi-step driver offboarding flow in one fragment container, with the steps sharing an
 * activity-scoped view model. onCreate injects dependencies, copies the profile, voice flag and
 * optional SMS code from the intent into the view model, and then opens either code verification
 * or the reason step. Later steps are driven by view model events observed here, and by an
 * event-bus callback once a code is verified. pushFragment replaces the container's content, while
 * addOrReuseFragment stacks a fragment on top or pops back toward an existing one.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garterio.app_common.entity.DriverPersonalInfo
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.core.context.PLDJSBundle
import app.driver.DaggerDriverOffboardingComponent
import app.driver.DeliveryRequest
import app.driver.DeviceInfoHelper
import app.driver.KeyValueStore
import app.driver.PaladinBoxFragment
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject
import org.simple.eventbus.Subscriber

class DriverOffboardingActivity : BaseMvvmActivity() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var driverInfoProvider: DeliveryRequest

    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    /**
     * The factory is read lazily on first access, so the first use of viewModel must come after
     * inject, or the lateinit factory throws.
     */
    private val viewModel: DriverOffBoardingViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = GlobalUtils.obtainAppComponentFromContext(this)
        // Injection runs before any viewModel access and before the layout is inflated, so the
        // fragments created below can use the shared view model.
        DaggerDriverOffboardingComponent.builder()
            .setAppComponent(appComponent)
            .setActivityModule(ActivityModule(this))
            .build()
            .inject(this)

        setContentView(R.layout.personal_activity_driver_offboarding)

        // Get driver profile info from intent
        viewModel.setDriverProfileInfo(
            intent.getParcelableExtra<DriverPersonalInfo>(
                "KEY_DRIVER_PROFILE_INFO"
            )
        )
        viewModel.setHasVoice(intent.getBooleanExtra("HAS_VOICE", false))

        // When the intent carries an SMS code, verification is skipped and the reason step opens
        // directly; a null string value is stored as an empty string.
        if (intent.hasExtra("KEY_DRIVER_SMS_CODE")) {
            viewModel.setSmsCode(intent.getStringExtra("KEY_DRIVER_SMS_CODE") ?: "")
            showOffboardingReason()
        } else {
            showOtpVerification()
        }

        viewModel.showWithdrawalDepositEvent().observe(this) {
            // LiveData hands its last value to every new observer, for example after recreation,
            // so the consumed flag stops the same fragment from being added twice.
            if (!it.isConsumed) {
                showWithdrawalDepositFragment()
                it.markConsumed()
            }
        }
        viewModel.showSummaryEvent().observe(this) {
            if (!it.isConsumed) {
                showOffboardingSummary()
                it.markConsumed()
            }
        }
        // This routes through the same onBackPressed logic as the system back button.
        viewModel.backEvent().observe(this) {
            onBackPressed()
        }

        viewModel.navigateToFirstTabEvent().observe(this) {
            // consume yields the message only once and null afterwards, so the navigation and
            // finish happen once per event; main_index 0 selects the first tab.
            val noticeMsg = it.consume()
            if (noticeMsg != null) {
                ARouter.getInstance().build("/main/MainActivity")
                    .withInt("main_index", 0)
                    .withBoolean("SKIP_CHECK_DRIVER_ONBOARDING", true)
                    .withString("SHOW_DEPOSIT_WITHDRAWAL_STATUS_ON_SNACKBAR", noticeMsg)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this@DriverOffboardingActivity)
                finish()
            }
        }

        // This is the same as the first-tab handler, but main_index 3 selects the fourth tab.
        viewModel.navigateToFourthTabEvent().observe(this) {
            val noticeMsg = it.consume()
            if (noticeMsg != null) {
                ARouter.getInstance().build("/main/MainActivity")
                    .withInt("main_index", 3)
                    .withBoolean("SKIP_CHECK_DRIVER_ONBOARDING", true)
                    .withString("SHOW_DEPOSIT_WITHDRAWAL_STATUS_ON_SNACKBAR", noticeMsg)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this@DriverOffboardingActivity)
                finish()
            }
        }

        viewModel.showWithdrawalDepositConfirmationEvent().observe(this) {
            showWithdrawalDepositConfirmationFragment()
        }
    }

    private fun showOtpVerification() {
        // The result is nullable, so only an explicit true picks the older VerifyPinFragment;
        // false or a missing value uses the script-driven OTP screen.
        if (firebaseRemoteConfigProvider.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW") == true) {
            pushFragment(VerifyPinFragment())
            return
        } else {
            // The phone number is addressLine with the calling-code prefix removed, and is empty
            // when addressLine is null; the trailing lambda sends the screen's close action
            // through onBackPressed.
            pushFragment(PaladinBoxFragment.newInstance(
                getString(R.string.delete_header),
                PLDJSBundle(
                    "OTP-bundle.js",
                    null,
                    "assets:///OTP-bundle.js",
                    hashMapOf<String, Any>(
                        "clientName" to "CLIENT_OFFBOARDING",
                        "phoneNumber" to (driverInfoProvider.addressLine?.replace(
                            DeviceInfoHelper.getPrefix(),
                            ""
                        ) ?: ""),
                        "countryCallingCode" to DeviceInfoHelper.getPrefix(),
                        "callCodeVisibility" to viewModel.callCodeVisibility()
                    )
                )
            ) { onBackPressed() })
        }
    }

    fun showOffboardingReason() {
        pushFragment(DriverOffBoardingReasonFragment())
    }

    fun showOffboardingSummary() {
        addOrReuseFragment(DriverOffBoardingSummaryFragment())
    }

    @Subscriber(tag = "event_code_verify_success")
    fun onCodeVerifySuccess(pair: Pair<String, String>) {
        // The verification result pair is stored in the view model before the reason step is
        // pushed, so that fragment can read it.
        viewModel.setVerifyResultFirst(pair.first)
        viewModel.setVerifyResultSecond(pair.second)
        showOffboardingReason()
    }

    private fun showWithdrawalDepositFragment() {
        addOrReuseFragment(DriverOffBoardingWithdrawalDepositFragment())
    }

    private fun showWithdrawalDepositConfirmationFragment() {
        addOrReuseFragment(DriverOffBoardingWithdrawalDepositConfirmationFragment())
    }

    private fun addOrReuseFragment(fragment: Fragment) {
        // The tag is the class's simple name, so at most one tagged instance per fragment class is
        // found here.
        val fragmentTag = fragment.javaClass.simpleName

        // An already added fragment is never added again
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let { existingFragment ->
            if (supportFragmentManager.backStackEntryCount != 1) {
                supportFragmentManager.popBackStack()
                existingFragment.onResume()
            }
            return
        }

        // add keeps the fragment underneath attached, so returning to it keeps its state; the back
        // stack entry is named by the tag.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_left_out,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
            .addToBackStack(fragmentTag)
            .setReorderingAllowed(true)
            .add(
                R.id.fragment_container_view, fragment, fragmentTag
            ).commit()
    }

    private fun pushFragment(fragment: Fragment) {
        val fragmentTag = fragment.javaClass.simpleName

        // replace removes the current fragment, and popping this entry restores it.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_left_out,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
            .addToBackStack(fragmentTag)
            .setReorderingAllowed(true)
            .replace(
                R.id.fragment_container_view, fragment, fragmentTag
            ).commit()
    }


    override fun onBackPressed() {
        // From the reason step, back closes the whole flow rather than returning to verification;
        // other steps pop one entry, and a single remaining entry finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (fragment is DriverOffBoardingReasonFragment) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }

    companion object
}
