/*
 * Runs the verification step of changing a phone number. It shows the masked current number,
 * collects the login password and an SMS code, and requests the code only after an hCaptcha check.
 * It then submits both through the view model shared with the activity. Dependencies are injected
 * in onAttach, the binding and loading dialog are created in onCreateView, and onViewCreated reads
 * the argument before wiring views and observers. The fragment view model handles sending the
 * code, password visibility and loading. The activity view model answers the submit with a token,
 * a server message or an error. A 60-second countdown locks the resend button until it runs out.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.CaptchaResult
import app.driver.ChangePhoneComponentFactory
import app.driver.CountdownTimerBuilder
import app.driver.CountdownTimerBuilder.OnFinishListener
import app.driver.CountdownTimerBuilder.OnTickListener
import app.driver.DriverAccountService
import app.driver.FragmentTracking
import app.driver.HCaptchaVerifier
import app.driver.LoadingDialog
import app.driver.DriverLogger
import app.driver.PersonalFragmentChangePhoneVerifyBinding
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.StringMasker
import com.components.snackBar.CommonSnackBarType
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel.ChangePhoneStep
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The class is its own countdown tick and finish listener, so the timer writes straight into the
 * resend button through the binding.
 */
@FragmentTracking(enabled = true)
class ChangePhoneVerifyFragment : Fragment(), OnTickListener, OnFinishListener {

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    /**
     * Holds the argument read in onViewCreated, or an empty string when none was passed; that
     * empty value is still sent by submitVerify and requestVerifyCode.
     */
    private lateinit var phoneNo: String
    /**
     * Both view models are lazy and built from the injected factory, so they must not be touched
     * before onAttach has run the injection.
     */
    private val activityViewModel: ChangePhoneActivityViewModel by activityViewModels { viewModelFactory }
    private val viewModel: ChangePhoneVerifyFragmentViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var driverAccountRepository: DriverAccountService
    @Inject
    lateinit var phoneMaskUtil: StringMasker
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PersonalFragmentChangePhoneVerifyBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, which is why the countdown is
     * cancelled before the binding is cleared.
     */
    private val b get() = binding!!
    /**
     * Null whenever no countdown is running; a new timer replaces it each time a code is sent.
     */
    private var countDownTimer: CountdownTimerBuilder? = null
    /**
     * One dialog is shared by the captcha callbacks and both loading observers, so any of them can
     * hide it while another still wants it shown.
     */
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var appLogger: DriverLogger

    companion object {
        /**
         * The number is stored under "phoneNo", the same key onViewCreated reads back.
         */
        fun newInstance(phoneNo: String) = ChangePhoneVerifyFragment().apply {
            arguments = Bundle().apply { putString("phoneNo", phoneNo) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChangePhoneComponentFactory.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .setActivityModule(ActivityModule(getActivity()!!)).build().injectChangePhoneVerifyFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalFragmentChangePhoneVerifyBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireContext())
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string rather than null.
        phoneNo = requireArguments().getString("phoneNo", "")
        initView()
        observeViewModel()
    }

    private fun initView() {
        // With no number passed, the masked number comes from the stored account; if there is no
        // account info the text view keeps its layout text.
        if (phoneNo.isEmpty()) {
            val accountInfo = driverAccountRepository.getAccountInfo()
            accountInfo?.let {
                b.tvPhone.text = phoneMaskUtil.maskString(it.phoneNo)
            }
        } else {
            b.tvPhone.text = phoneMaskUtil.maskString(phoneNo)
        }
        // One watcher on both fields, so editing either one re-checks whether verify can be
        // pressed.
        b.etLoginPwd.addTextChangedListener(phoneTextWatcher)
        b.etVerifyCode.addTextChangedListener(phoneTextWatcher)
        // Clicks launch in the view lifecycle scope, so a captcha still pending is cancelled when
        // the view is destroyed.
        b.btnVerify.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { submitVerify() } }
        b.btnGetVerifyCode.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { requestCodeWithCaptcha() } }
        b.ivHidePwd.setOnClickListener { togglePasswordVisibility() }
    }

    private fun observeViewModel() {
        // Only the two network error strings produce a snackbar; any other error from this view
        // model is consumed and dropped.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { error ->
                when (error.messageResId) {
                    R.string.app_common_network_error_dialog_description -> {
                        activity?.let { act ->
                            SnackBarManager(
                                act as ComponentActivity,
                                SnackBarData(
                                    CommonSnackBarType.ERROR,
                                    getString(error.messageResId!!),
                                    R.drawable.alerts_caution_outline_thick
                                )
                            ).show()
                        }
                    }
                    R.string.app_commont_network_error -> {
                        activity?.let { act ->
                            SnackBarManager(
                                act as ComponentActivity,
                                SnackBarData(
                                    CommonSnackBarType.WARNING,
                                    getString(error.messageResId!!),
                                    R.drawable.alerts_warning_outline_thick
                                )
                            ).show()
                        }
                    }
                }
            }
        }
        // This observer and the next drive the same dialog, so the last emission wins; a false
        // from one hides the dialog even if the other is still loading.
        activityViewModel.loadingState.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
        }

        // True shows the password as plain text with the outline icon, false masks it with the
        // filled icon.
        viewModel.visible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                b.ivHidePwd.setImageResource(R.drawable.status_password_outline_thick)
                b.etLoginPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                b.ivHidePwd.setImageResource(R.drawable.status_password_fill_thick)
                b.etLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            b.etLoginPwd.setSelection(b.etLoginPwd.text?.length ?: 0)
        }

        // Checks isConsumed before acting and marks the event afterwards, so an event delivered
        // again does not restart the countdown or repeat the success snackbar.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            if (event.isConsumed) return@observe
            onCodeSent()
            event.markConsumed()
        }

        // A token means verification passed; it moves the flow on to the phone change step.
        activityViewModel.verifyTokenEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { changePhone(it) }
        }

        // A server message ends the flow at once through finishWithError.
        activityViewModel.serverMessageEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { finishWithError(it.toString()) }
        }

        // A resource id takes priority over a raw message; if both are null nothing is shown.
        activityViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { error ->
                if (error.messageResId != null) {
                    activity?.let { act ->
                        SnackBarManager(
                            act as ComponentActivity,
                            SnackBarData(
                                CommonSnackBarType.WARNING,
                                getString(error.messageResId!!),
                                R.drawable.alerts_warning_outline_thick
                            )
                        ).show()
                    }
                    return@observe
                }
                error.message?.let { message ->
                    activity?.let { act ->
                        SnackBarManager(
                            act as ComponentActivity,
                            SnackBarData(
                                CommonSnackBarType.WARNING,
                                message,
                                R.drawable.alerts_warning_outline_thick
                            )
                        ).show()
                    }
                }
            }
        }
    }

    private fun togglePasswordVisibility() {
        viewModel.toggleVisible()
    }

    private fun submitVerify() {
        // The result does not come back from this call. It arrives later through verifyTokenEvent,
        // serverMessageEvent or errorEvent on the activity view model.
        activityViewModel.requestChangePhoneNo(
            phoneNo,
            b.etVerifyCode.text.toString(),
            b.etLoginPwd.text.toString(),
            "",
            ChangePhoneStep.VERIFY
        )
    }

    private suspend fun requestCodeWithCaptcha() {
        // Success sends the code with the captcha token, Failed still requests it with an empty
        // token, and Cancel sends nothing. The captcha drives the loading dialog through the two
        // callbacks.
        when (val result = hCaptchaUtil.verify(
            context = requireActivity(),
            onShowLoading = { loadingDialog.show() },
            onCancelLoading = { loadingDialog.dismiss() },
            entryPage = HCaptchaEntryPage.PHONE_CHANGE
        )) {
            is CaptchaResult.Success -> viewModel.requestVerifyCode(phoneNo, result.token)
            is CaptchaResult.Failed -> viewModel.requestVerifyCode(phoneNo, "")
            is CaptchaResult.Cancel -> Unit
        }
    }

    private fun changePhone(token: String) {
        // The password is read from the field when the token arrives, not when verify was pressed.
        activityViewModel.updateStep(ChangePhoneStep.CHANGE_PHONE, b.etLoginPwd.text.toString(), token)
    }

    private fun finishWithError(message: String) {
        // The message goes back to the caller in the extra ERROR_SNACKBAR_MSG, with RESULT_OK as
        // the result code, before the activity closes.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("ERROR_SNACKBAR_MSG", message))
        requireActivity().finish()
    }

    private fun onCodeSent() {
        activity?.let { act ->
            SnackBarManager(
                act as ComponentActivity,
                SnackBarData(
                    CommonSnackBarType.SUCCESS,
                    getString(R.string.login_text_getcode_success),
                    R.drawable.status_tick_outline_thick
                )
            ).show()
        }
        // The previous timer is cancelled first so that two timers cannot both write to the
        // button.
        cancelCountDown()
        // Counts 60000 ms in 1000 ms steps, so the button shows about sixty descending second
        // values before onFinish.
        countDownTimer = CountdownTimerBuilder().setMillisInFuture(60000L)
            .setCountDownInterval(1000L).setOnTickListener(this).setOnFinishListener(this)
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped before the binding is nulled, so no later tick reads a cleared
        // binding.
        cancelCountDown()
        loadingDialog.dismiss()
        binding = null
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel(); countDownTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 42500 ms shows as "42s". The button is disabled again on
        // every tick.
        b.btnGetVerifyCode.text = "${millisUntilFinished / 1000}s"
        b.btnGetVerifyCode.isEnabled = false
    }

    override fun onFinish() {
        b.btnGetVerifyCode.isEnabled = true
        // The text is null if the fragment is no longer attached to an activity.
        b.btnGetVerifyCode.text = activity?.resources?.getString(R.string.personal_send_again)
    }

    // Enables the verify button once the password has at least 6 characters and a code is entered
    private val phoneTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Both fields are trimmed, so surrounding spaces do not count; "  abc12  " trims to 5
            // characters and leaves verify disabled.
            val pwd = b.etLoginPwd.text.toString().trim()
            b.btnVerify.isEnabled =
                pwd.length >= 6 && b.etVerifyCode.text.toString().trim().isNotEmpty()
        }

        // Left empty because only the final text in afterTextChanged matters.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }
}
