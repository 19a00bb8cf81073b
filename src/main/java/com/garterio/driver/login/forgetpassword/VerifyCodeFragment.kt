/*
 * Runs the verification-code step of a forgot-password flow: four single-character inputs, a
 * resend-by-SMS link, a request-by-call link and a sixty-second countdown. Views are wired both
 * ways, since the layout binding gets this fragment and two view models: a fragment-scoped
 * VerifyCodeViewModel and an activity-scoped ForgetPassWordViewModel shared with the other
 * screens. The view model publishes state and events through LiveData, and the fragment turns them
 * into colors, focus, snackbars, progress and navigation. Resend and call requests first pass
 * through an hCaptcha check in the view's lifecycle scope, then hand the token to the view model,
 * which in turn restarts or cancels the countdown through timer events.
 */
package com.garterio.driver.login.forgetpassword

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.login.R
import com.garterio.driver.login.forgetpassword.VerifyCodeViewModel.InputType
import app.driver.ForgetPasswordBindingFragment
import app.driver.FragmentTracking
import app.driver.CaptchaResult as HCaptchaResult
import app.driver.HCaptchaVerifier
import app.driver.LoginKeyboardUtils
import app.driver.VerifyCodeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentTracking(enabled = true)
class VerifyCodeFragment : ForgetPasswordBindingFragment<VerifyCodeBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    private val verifyCodeViewModel: VerifyCodeViewModel by viewModels { viewModelFactory }
    private val forgetPassWordViewModel: ForgetPassWordViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.login_forgetpassword_verify_code_fragment

    /**
     * Counts down sixty seconds in one-second ticks; one instance is reused, so each Start event
     * restarts the same countdown from the full sixty seconds.
     */
    private var resendTimer = ResendCountDownTimer(60_000L)

    private inner class ResendCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so a tick at 59,400 ms left reports 59 seconds.
            val seconds = (millisUntilFinished / 1000).toInt()
            verifyCodeViewModel.updateSeconds(seconds)
        }

        override fun onFinish() {
            verifyCodeViewModel.onCountdownFinished()
        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here because viewModelFactory must be set before verifyCodeViewModel
        // is first read, which is lazy and first happens in onViewCreated.
        getComponent().inject(this)
    }

    private fun onBackClick(view: View) {
        (activity as ForgetPassWordActivity).onBackPressed()
    }

    private fun onCallInsteadClick(view: View) {
        // The shared view model is told only when the label shows the call-instead text, but the
        // captcha and call request run on every click.
        if (binding.phoneText.text == resources.getString(R.string.login_forgetpassword_call_phone_code_instead))
            forgetPassWordViewModel.onCallInstead()
        requestCodeViaCall()
    }

    private fun onResendClick(view: View) {
        // Same pattern as the call link: the shared view model is notified only for the resend-SMS
        // label, while resendCode runs on every click.
        if (binding.phoneNumberText.text == resources.getString(R.string.login_forgetpassword_resend_sms))
            forgetPassWordViewModel.onResendClicked()
        resendCode()

    }

    /**
     * Public so the layout binding, which receives this fragment, can attach it as a touch
     * handler; it consumes ACTION_DOWN after hiding the keyboard and leaves every other action
     * unhandled.
     */
    fun onTouchHideKeyboard(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            LoginKeyboardUtils.hideKeyboard(requireActivity())
            view.performClick()
            return true
        }
        return false
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyCodeViewModel = verifyCodeViewModel
        binding.forgetPasswordViewModel = forgetPassWordViewModel
        binding.lifecycleOwner = this
        binding.verifyCodeFragment = this
        // Observers are attached before loadInitialState, so whatever state it publishes reaches
        // the views through them.
        forgetPassWordViewModel.onLoginMobileClicked()
        bindPhoneText()
        bindObservers()
        verifyCodeViewModel.loadInitialState()
    }

    private fun bindPhoneText() {
        verifyCodeViewModel.setCallCode(forgetPassWordViewModel.callCode)
        // Every group of four characters is preceded by a space
        val maskVerifyCode = verifyCodeViewModel.verificationCode.foldIndexed(
            StringBuilder(),
            { index, s, i -> (if (index % 4 == 0) s.append(" ") else s).append(i) }
        ).toString()
        // For a code "123456" the fold yields " 1234 56", so the shown text is the password, a
        // space, then the masked code with its own leading space.
        binding.timerText.text = forgetPassWordViewModel.password +" "+ maskVerifyCode

    }

    private fun bindObservers() {
        binding.topAppBar.leftIconButton.setOnClickListener {
            onBackClick(it)
        }
        // A fresh LiveData is installed before observing, so values left on the shared view model
        // by an earlier visit to this screen are not replayed here.
        forgetPassWordViewModel.countdownLiveData = MutableLiveData()
        // Each count is passed on with whichever code box holds focus at that moment, or null when
        // none does.
        forgetPassWordViewModel.countdownLiveData.observe(viewLifecycleOwner) { validCount ->
            val invalidCount = when {
                binding.firstCodeInput.isFocused -> InputType.Code1
                binding.secondCodeInput.isFocused -> InputType.Code2
                binding.thirdCodeInput.isFocused -> InputType.Code3
                binding.fourthCodeInput.isFocused -> InputType.Code4
                else -> null
            }
            verifyCodeViewModel.onCodeChanged(validCount, invalidCount)
        }
        // Each pair names one input box and whether it should be enabled.
        verifyCodeViewModel.inputEnabledState.observe(viewLifecycleOwner) { pair ->
            setInputEnabled(pair.first, pair.second)
        }
        verifyCodeViewModel.resetEvents.observe(viewLifecycleOwner) {
            hideErrorMessage()
        }
        // Enabled state is shown only through color, tinting both the text and its compound
        // drawable; the click listener stays active either way.
        verifyCodeViewModel.resendEnabled.observe(viewLifecycleOwner) { isEnabled ->
            val resId = if (isEnabled) {
                R.color.color_main
            } else {
                R.color.mine_shaft_500
            }
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    resId
                )
            )
            TextViewCompat.setCompoundDrawableTintList(binding.phoneNumberText, colorStateList)
            binding.phoneNumberText.setTextColor(colorStateList)
        }
        verifyCodeViewModel.callInsteadEnabled.observe(viewLifecycleOwner) { enabled ->
            val resId = if (enabled) {
                R.color.color_main
            } else {
                R.color.mine_shaft_500
            }
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    resId
                )
            )
            TextViewCompat.setCompoundDrawableTintList(binding.phoneText, colorStateList)
            binding.phoneText.setTextColor(colorStateList)
        }
        verifyCodeViewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Done means the code is being submitted, so the keyboard goes away and progress
                // shows until a result event hides it.
                VerifyCodeViewModel.Event.Done -> {
                    LoginKeyboardUtils.hideKeyboard(requireActivity())
                    showProgress()
                }

                is VerifyCodeViewModel.Event.CodeSent -> {
                    hideProgress()
                    val msg = if (event.type == VerifyCodeViewModel.TimerType.CALL) {
                        resources.getString(R.string.login_forgetpassword_message_code_sent_via_phone_call)
                    } else {
                        resources.getString(R.string.login_forgetpassword_message_code_sent_via_sms)
                    }
                    CommonSnackBarDialogFragment.Builder()
                        .setDescription(msg)
                        .setInform()
                        .build()
                        .show(childFragmentManager)

                }

                is VerifyCodeViewModel.Event.SendFailed -> {
                    hideProgress()
                    CommonSnackBarDialogFragment.Builder()
                        .setDescription(
                            event.message
                        )
                        .setError()
                        .build()
                        .show(childFragmentManager)
                }

                is VerifyCodeViewModel.Event.VerifyFailed -> {
                    hideProgress()
                    // On a wrong code the shared view model is notified, all four boxes turn to
                    // the error background and the error message is shown.
                    forgetPassWordViewModel.onWhatsAppClicked()
                    showErrorMessage(
                        resources.getString(
                            R.string.login_forgetpassword_input_vlogin_erify_code_error
                        )
                    )
                }

                is VerifyCodeViewModel.Event.Verified -> {
                    hideProgress()
                    // The session token and SMS code are written into the activity-scoped view
                    // model, which outlives this fragment, before the activity switches to the
                    // reset-password screen.
                    forgetPassWordViewModel.phoneNumber= event.sessionToken
                    forgetPassWordViewModel.verificationCode = event.smsCode
                    (activity as ForgetPassWordActivity).showResetPasswordFragment()
                }
            }
        }
        // The view model drives the countdown: Start restarts the shared timer and Cancel stops
        // it.
        verifyCodeViewModel.timerEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VerifyCodeViewModel.TimerEvent.Start -> resendTimer.start()
                is VerifyCodeViewModel.TimerEvent.Cancel -> resendTimer.cancel()
            }
        }
        binding.phoneText.setOnClickListener {
            onCallInsteadClick(it)
        }
        binding.phoneNumberText.setOnClickListener {
            onResendClick(it)
        }
        // Focus starts in the first box with the keyboard shown.
        binding.firstCodeInput.requestFocusAndShowKeyboard()
    }



    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here ends ticks once the view and its observers are gone; the timer
        // object itself stays and can be started again.
        resendTimer.cancel()
    }

    /**
     * The message goes into the subtitle text, replacing what it showed; hideErrorMessage restores
     * the box backgrounds and hides the error layout but does not reset that subtitle.
     */
    private fun showErrorMessage(message: String) {
        binding.firstCodeInput.showErrorBackground()
        binding.secondCodeInput.showErrorBackground()
        binding.thirdCodeInput.showErrorBackground()
        binding.fourthCodeInput.showErrorBackground()
        binding.errorLayout.visibility = View.VISIBLE
        binding.subtitleText.text = message
    }

    private fun hideErrorMessage() {
        binding.firstCodeInput.showVerificationCodeBackground()
        binding.secondCodeInput.showVerificationCodeBackground()
        binding.thirdCodeInput.showVerificationCodeBackground()
        binding.fourthCodeInput.showVerificationCodeBackground()
        binding.errorLayout.visibility = View.GONE
    }

    private fun requestCodeViaCall() {
        // Runs in the view's lifecycle scope, so the captcha wait is cancelled if the view is
        // destroyed; a failed captcha still requests the call with an empty token, while a
        // cancelled one does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = hCaptchaUtil.verify(
                context = context,
                onShowLoading = { showProgress() },
                onCancelLoading = { hideProgress() },
                entryPage = HCaptchaEntryPage.FORGET_PASSWORD
            )) {
                is HCaptchaResult.Success -> verifyCodeViewModel.callWithToken(result.token)
                is HCaptchaResult.Failed -> verifyCodeViewModel.callWithToken("")
                is HCaptchaResult.Cancel -> Unit
            }
        }
    }

    private fun resendCode() {
        // Same captcha flow as requestCodeViaCall, ending in a resend request instead of a call.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = hCaptchaUtil.verify(
                context = context,
                onShowLoading = { showProgress() },
                onCancelLoading = { hideProgress() },
                entryPage = HCaptchaEntryPage.FORGET_PASSWORD
            )) {
                is HCaptchaResult.Success -> verifyCodeViewModel.resendWithToken(result.token)
                is HCaptchaResult.Failed -> verifyCodeViewModel.resendWithToken("")
                is HCaptchaResult.Cancel -> Unit
            }
        }
    }

    private fun setInputEnabled(type: InputType, enabled: Boolean) {
        val input = when (type) {
            InputType.Code1 -> binding.firstCodeInput
            InputType.Code2 -> binding.secondCodeInput
            InputType.Code3 -> binding.thirdCodeInput
            InputType.Code4 -> binding.fourthCodeInput
        }
        input.isEnabled = enabled
        // Enabling a box moves focus and the keyboard to it; disabling it clears its character.
        if (enabled) input.requestFocusAndShowKeyboard() else input.setText("")
    }
}
