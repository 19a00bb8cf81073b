/*
 * Runs the phone-number step of password reset. It keeps a view model scoped to this screen and
 * one shared with the host activity, and turns the screen view model's LiveData into UI changes.
 * On view creation it copies values from the shared view model into the screen view model,
 * registers observers and focuses the input. Tapping the button runs a captcha or an OTP request,
 * chosen by a remote flag, and passes the resulting token to the screen view model. A later
 * NavigateToVerifyCode event copies the number into the shared view model and asks the activity
 * for the next screen.
 */
package com.garterio.driver.login.forgetpassword

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.login.R
import app.driver.ForgetPasswordBindingFragment
import app.driver.CaptchaResult
import app.driver.HCaptchaVerifier
import app.driver.LoginKeyboardUtils as KeyboardUtils
import app.driver.KeyboardVisibilityHelper
import app.driver.KeyValueStore
import app.driver.LabeledFlag
import app.driver.OtpResult
import app.driver.TrackedFragment
import app.driver.VerifyPhoneNumberFragmentBinding
import app.driver.dpToPxFloat
import app.driver.isOtpTypeEnabled
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Must be hosted by ForgetPassWordActivity, because the back button and the navigate event cast
 * activity to it and would throw ClassCastException otherwise. Keyboard changes reach
 * onKeyboardVisibilityChanged through the helper registered in observeViewModel.
 */
@TrackedFragment(enabled = true)
class VerifyPhoneNumberFragment : ForgetPasswordBindingFragment<VerifyPhoneNumberFragmentBinding>(),
    KeyboardVisibilityHelper.Listener {

    /**
     * Built by the injected factory on first access, so viewModelFactory must already be injected
     * when onViewCreated first touches this property.
     */
    private val verifyPhoneNumberViewModel: VerifyPhoneNumberViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with the other
     * reset screens.
     */
    private val forgetPasswordViewModel: ForgetPassWordViewModel by activityViewModels()
    /**
     * A new helper is created in each observeViewModel call and disposed in onDestroyView, so one
     * helper lives per view.
     */
    private var keyboardHelper: KeyboardVisibilityHelper? = null
    /**
     * Duration in milliseconds of both placeholder ChangeBounds transitions.
     */
    private val animationDuration = 100L

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        forgetPasswordHost.attachFragment(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not only the first display.
        forgetPasswordViewModel.onSmsClicked()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_forgetpassword_verify_phonenumber_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = verifyPhoneNumberViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.fragment = this
        observeViewModel()

        setupInitialFocus()
    }

    fun setupInitialFocus() {
        // Seeds the screen view model from the shared one: captchaToken takes password and
        // phoneNumberInput takes callCode.
        verifyPhoneNumberViewModel.captchaToken.value = forgetPasswordViewModel.password
        verifyPhoneNumberViewModel.phoneNumberInput.value = forgetPasswordViewModel.callCode
        // In touch mode, requestFocus fails on a view that is not focusable in touch mode, so this
        // flag is set first.
        binding.phoneNumberInput.isFocusableInTouchMode = true
        binding.phoneNumberInput.requestFocus()
    }

    fun observeViewModel() {

        keyboardHelper = KeyboardVisibilityHelper(requireActivity()).also {
            it.setVisibilityListener(this)
        }

        binding.topAppBar.startSection.setButtonOnClickListener {
            (activity as ForgetPassWordActivity).onBackPressed()
        }

        // Observers below use viewLifecycleOwner, so they are dropped with the view and registered
        // again on each onViewCreated.
        binding.resetPasswordButton.setOnClickListener { gotoVerifyCodePage() }

        verifyPhoneNumberViewModel.enableGotoVerifyCode.observe(viewLifecycleOwner) {
            binding.resetPasswordButton.isEnabled = it
        }

        verifyPhoneNumberViewModel.inputFocused.observe(viewLifecycleOwner) {
            if (it) {
                // Only a true focus value reaches the shared view model; losing focus does
                // nothing.
                forgetPasswordViewModel.onHelpClicked()
            }
        }

        verifyPhoneNumberViewModel.uiEvents.observe(viewLifecycleOwner) {

            when (it) {
                VerifyPhoneNumberViewModel.UiEvent.Loading -> {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    showProgress()
                }

                is VerifyPhoneNumberViewModel.UiEvent.HideLoading -> hideProgress()
                is VerifyPhoneNumberViewModel.UiEvent.Error -> {
                    hideProgress()
                    // Text shows no message and only toggles the soft keyboard. Error and Warning
                    // show it.message in an error or warning snackbar. NetworkError ignores the
                    // message and uses a fixed string.
                    when (it.noticeType) {
                        VerifyPhoneNumberViewModel.NoticeType.Text -> {

                            val imm =
                                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // toggleSoftInput flips the current state, so this shows the keyboard
                            // if it is hidden and hides it if it is showing.
                            imm.toggleSoftInput(
                                InputMethodManager.SHOW_IMPLICIT,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }

                        VerifyPhoneNumberViewModel.NoticeType.Error -> {
                            CommonSnackBarDialogFragment.Builder()
                                .setDescription(it.message)
                                .setError()
                                .build()
                                .show(childFragmentManager)
                        }
                        VerifyPhoneNumberViewModel.NoticeType.NetworkError -> {
                            CommonSnackBarDialogFragment.Builder()
                                .setDescription(getString(R.string.app_common_network_error_dialog_description))
                                .setError()
                                .build()
                                .show(childFragmentManager)
                        }
                        VerifyPhoneNumberViewModel.NoticeType.Warning -> {
                            CommonSnackBarDialogFragment.Builder()
                                .setDescription(it.message)
                                .setWarning()
                                .build()
                                .show(childFragmentManager)
                        }
                        else -> {

                        }
                    }
                }

                is VerifyPhoneNumberViewModel.UiEvent.NavigateToVerifyCode -> {
                    hideProgress()
                    // The shared view model gets the number before the activity switches screens,
                    // so the next screen can read it; a null input is stored as an empty string.
                    forgetPasswordViewModel.changePhoneNumber(
                        verifyPhoneNumberViewModel.phoneNumberInput.value.orEmpty()
                    )
                    (activity as ForgetPassWordActivity).showVerifyCodeScreen()
                }
            }
        }

        verifyPhoneNumberViewModel.layoutCollapsed.observe(viewLifecycleOwner) {
            // Only true collapses; false or null expands.
            if (it == true) {
                collapsePlaceholder()
            } else {
                expandPlaceholder()
            }
        }

        verifyPhoneNumberViewModel.loadingState.observe(viewLifecycleOwner) {
            // The progress indicator is shown only when it is not already visible; every state
            // other than LOADING hides it.
            if (it == LoadingState.LOADING && !isProgressShowing()) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    private fun gotoVerifyCodePage() {
        // The coroutine belongs to the view lifecycle, so destroying the view while a check is
        // pending cancels it and nothing is submitted.
        viewLifecycleOwner.lifecycleScope.launch {
            // This is called before any check, so it runs even if the user later cancels. Only a
            // flag value of exactly true takes the captcha branch; false or null takes the OTP
            // branch.
            forgetPasswordViewModel.onTelegramClicked()

            // The remote flag switches back to the plain captcha flow instead of the OTP flow
            if (firebaseRemoteConfigProvider.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW") == true) {
                // The two lambdas show and hide progress around the check. Success submits its
                // token, Failed still submits with an empty token, and Cancel submits nothing.
                when (val captchaResult = hCaptchaUtil.verify(
                    context,
                    { showProgress() },
                    { hideProgress() },
                    HCaptchaEntryPage.FORGET_PASSWORD
                )) {

                    is CaptchaResult.Success -> {
                        verifyPhoneNumberViewModel.submitPhoneNumber(captchaResult.token)
                    }

                    is CaptchaResult.Failed -> {
                        verifyPhoneNumberViewModel.submitPhoneNumber("")
                    }

                    is CaptchaResult.Cancel -> {
                        // Ignored
                    }
                }
            } else {
                val result = hCaptchaUtil.verifyRequest(
                    context = context,
                    onShowLoading = { showProgress() },
                    onFinish = { hideProgress() },
                    hCaptchaRequest = LabeledFlag(
                        "CLIENT_FORGET_PWD",
                        true
                    )
                )
                // A cancel leaves both view models untouched; any other result continues, whether
                // or not it succeeded.
                if (result is OtpResult.Cancel) return@launch
                // True only when an OTP config is present and reports "Voice" as enabled; a
                // missing config gives false.
                forgetPasswordViewModel.callCodeVisibility.value =
                    result.otpConfig?.isOtpTypeEnabled("Voice") ?: false
                // Any result other than Success sends an empty token.
                verifyPhoneNumberViewModel.sendOtpCode(
                    (result as? OtpResult.Success)?.token ?: ""
                )
            }
        }
    }

    /**
     * Moves the placeholder out of the input: the button switches from top and bottom links to the
     * input's baseline, and the placeholder is anchored to the button's start with margins from
     * resources. Color and size change through ConstraintSet custom attributes.
     */
    private fun collapsePlaceholder() {
        val transition = ChangeBounds().apply {
            duration = animationDuration
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.apply {
            clear(binding.submitButton.id, ConstraintSet.TOP)
            clear(binding.submitButton.id, ConstraintSet.BOTTOM)
            connect(
                binding.submitButton.id, ConstraintSet.BASELINE, binding.phoneNumberInput.id,
                ConstraintSet.BASELINE
            )
            clear(binding.placeholderText.id, ConstraintSet.BOTTOM)
            connect(
                binding.placeholderText.id,
                ConstraintSet.START,
                binding.submitButton.id,
                ConstraintSet.START
            )
            setMargin(
                binding.placeholderText.id, ConstraintSet.START, resources.getDimensionPixelOffset(
                    R.dimen.login_login_phone_number_placeholder_start_margin
                )
            )
            setMargin(
                binding.placeholderText.id,
                ConstraintSet.TOP,
                resources.getDimensionPixelOffset(
                    R.dimen.login_reset_password_placeholder_top_margin
                )
            )
            setColorValue(
                binding.placeholderText.id,
                "TextColor",
                verifyPhoneNumberViewModel.getPlaceholderTextColor().value ?: 0
            )
            // The TextSize custom attribute calls TextView.setTextSize(float), which reads sp,
            // while getDimension returns pixels. Dividing by scaledDensity converts between them,
            // for example 36 px at scaledDensity 3 gives 12 sp.
            setFloatValue(
                binding.placeholderText.id,
                "TextSize",
                resources.getDimension(
                    R.dimen.login_login_phone_number_placeholder_collapsed_text_size
                ) / resources.displayMetrics.scaledDensity
            )
        }

        // beginDelayedTransition must run before applyTo so ChangeBounds records the starting
        // bounds; in the other order the layout jumps without animating.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Undoes collapsePlaceholder: the button is centred on the input again and the placeholder
     * sits at the input's start and bottom with zero margins, at the expanded text size.
     */
    private fun expandPlaceholder() {
        val transition = ChangeBounds().apply {
            duration = animationDuration
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.apply {
            // Drops the baseline link set by collapsePlaceholder; linking both top and bottom to
            // the input centres the button on it at the default bias.
            clear(binding.submitButton.id, ConstraintSet.BASELINE)
            connect(
                binding.submitButton.id, ConstraintSet.TOP, binding.phoneNumberInput.id,
                ConstraintSet.TOP
            )
            connect(
                binding.submitButton.id, ConstraintSet.BOTTOM, binding.phoneNumberInput.id,
                ConstraintSet.BOTTOM
            )
            connect(
                binding.placeholderText.id,
                ConstraintSet.START,
                binding.phoneNumberInput.id,
                ConstraintSet.START
            )
            connect(
                binding.placeholderText.id,
                ConstraintSet.BOTTOM,
                binding.phoneNumberInput.id,
                ConstraintSet.BOTTOM
            )
            // Zero margins remove the offsets added when collapsed.
            setMargin(binding.placeholderText.id, ConstraintSet.START, 0)
            setMargin(binding.placeholderText.id, ConstraintSet.TOP, 0)
            setColorValue(
                binding.placeholderText.id,
                "TextColor",
                verifyPhoneNumberViewModel.getPlaceholderTextColor().value ?: 0
            )
            setFloatValue(
                binding.placeholderText.id,
                "TextSize",
                resources.getDimension(
                    R.dimen.login_login_phone_number_placeholder_expanded_text_size
                ) /
                        resources.displayMetrics.scaledDensity
            )
        }

        val sizeBefore = binding.placeholderText.textSize
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * On ACTION_DOWN the input loses focus and the keyboard hides. performClick keeps click
     * handling and accessibility consistent, and returning true claims the gesture. Every other
     * action returns false.
     */
    fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.phoneNumberInput.clearFocus()
            KeyboardUtils.hideKeyboard(requireActivity())
            view.performClick()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the helper created in observeViewModel, so no listener outlives the view.
        keyboardHelper?.dispose()
    }

    /**
     * The reset button sits 8 dp above the bottom while the keyboard is visible and 24 dp when it
     * is hidden; the height argument is unused.
     */
    override fun onKeyboardVisibilityChanged(isVisible: Boolean, height: Int) {
        val layoutParams = binding.resetPasswordButton.layoutParams as ViewGroup.MarginLayoutParams
        if (isVisible) {
            layoutParams.bottomMargin = 8f.dpToPxFloat(requireContext()).roundToInt()
        } else {
            layoutParams.bottomMargin = 24f.dpToPxFloat(requireContext()).roundToInt()
        }
        // Assigning layoutParams back requests a new layout; changing the margin alone would not.
        binding.resetPasswordButton.layoutParams = layoutParams
    }
}
