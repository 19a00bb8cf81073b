/*
 * Runs the final step of the forgot-password flow: it copies the call code, phone number,
 * verification code, session token and email from the activity-scoped ForgetPassWordViewModel into
 * its own ResetPasswordViewModel, then forwards submissions to it. Whether the session token is
 * empty picks both the screen title and what submit does: with no token it sends a verification
 * code, otherwise it resets the password. The view model's events drive the progress indicator,
 * error snackbars and the activity's finish, and the outcome is reported back through the shared
 * view model. A keyboard watcher and ConstraintSet transitions adjust the layout while the user
 * types.
 */
package com.garterio.driver.login.forgetpassword

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.login.R
import kotlin.math.roundToInt
import app.driver.ForgetPasswordBindingFragment as BaseBindingFragment
import app.driver.FragmentLifecycleHooks
import javax.inject.Inject
import app.driver.LoginKeyboardUtils as KeyboardUtils
import app.driver.KeyboardVisibilityHelper as KeyboardWatcher
import app.driver.ResetPasswordBinding
import app.driver.TrackFragment
import app.driver.dpToPxFloat

/**
 * Fragment whose injected factory must be set in onAttach before resetPasswordViewModel is first
 * read, because that lazy delegate calls the factory producer on first access.
 */
@TrackFragment(enabled = true)
class ResetPasswordFragment :
    BaseBindingFragment<ResetPasswordBinding>(),
    KeyboardWatcher.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so it shares state with the other forgot-password screens and
     * carries the values this screen starts from.
     */
    private val forgetPasswordViewModelLazy: Lazy<ForgetPassWordViewModel> = activityViewModels()

    /**
     * Scoped to this fragment and built by the injected factory, so it is recreated whenever the
     * fragment is.
     */
    private val resetPasswordViewModelLazy: Lazy<ResetPasswordViewModel> =
        viewModels(factoryProducer = { viewModelFactory })

    private val forgetPasswordViewModel: ForgetPassWordViewModel by forgetPasswordViewModelLazy

    private val resetPasswordViewModel: ResetPasswordViewModel by resetPasswordViewModelLazy

    /**
     * Length of the placeholder ChangeBounds transitions, in milliseconds.
     */
    @JvmField
    val transitionDuration = 100L

    private var keyboardWatcher: KeyboardWatcher? = null

    private val goUpPageTag = "TAG_GO_UP_PAGE"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory; it must run before any code touches resetPasswordViewModel.
        forgetPasswordHost.inject(this)
    }

    override fun getLayoutId() = R.layout.login_forgetpassword_reset_password_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model and lifecycle owner before the observers and defaults are set up,
        // so layout bindings see LiveData from the start.
        binding.bindViewModel(resetPasswordViewModel)
        binding.lifecycleOwner = this
        binding.bindFragment(this)
        observeLiveData()
        initDefaultData()
    }

    private fun initDefaultData() {
        // Copies every value from the shared view model on each view creation, so a recreated view
        // starts from the activity's current state.
        resetPasswordViewModel.setCallCode(forgetPasswordViewModel.callCode)
        resetPasswordViewModel.setPhoneNumber(forgetPasswordViewModel.phoneNumber)
        resetPasswordViewModel.setVerificationCode(forgetPasswordViewModel.verificationCode)
        resetPasswordViewModel.setSessionToken(forgetPasswordViewModel.sessionToken)
        resetPasswordViewModel.setEmail(forgetPasswordViewModel.email)
        binding.apply {
            topAppBar.apply {
                // An empty or null token gives the reset-password title; a present token gives the
                // set-password title, which matches the branch submit() takes.
                val titleRes = if (resetPasswordViewModel.getSessionToken().isNullOrEmpty())
                    R.string.login_text_reset_password
                else
                    R.string.login_setting_pwd
                middleSection.setTitle(getString(titleRes))
                startSection.setButtonOnClickListener {
                    (activity as ForgetPassWordActivity).onBackPressed()
                }
            }
            submitButton.setOnClickListener {
                FragmentLifecycleHooks.trackClick(it)
                submit()
            }
            // Focuses the field and asks for the soft keyboard so the user can type straight away.
            inputField.apply {
                isFocusableInTouchMode = true
                requestFocus()
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun observeLiveData() {
        // A new watcher is created for each view and stopped in onDestroyView, so listeners from
        // earlier views do not pile up.
        keyboardWatcher = KeyboardWatcher(requireActivity()).also { it.addListener(this) }
        resetPasswordViewModel.submitEnabled().observe(viewLifecycleOwner, Observer {
            binding.submitButton.isEnabled = it
        })
        // Collapses the placeholder only on an explicit true; false or null expands it.
        resetPasswordViewModel.placeholderCollapsed().observe(viewLifecycleOwner, Observer {
            if (it == true)
                animateCollapsePlaceholder()
            else
                animateExpandPlaceholder()
        })

        // IME Done submits only while the button is enabled. Returning false otherwise leaves the
        // key to the editor's default handling.
        binding.inputField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (resetPasswordViewModel.submitEnabled().value == true) {
                    submit()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        resetPasswordViewModel.events().observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                // Back hides the keyboard and shows progress without hiding it; a later event is
                // expected to call hideProgress.
                ResetPasswordViewModel.Event.Back -> {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    showProgress()
                }
                is ResetPasswordViewModel.Event.ShowNotice -> {
                    hideProgress()
                    // Notices of any type other than toast only hide the progress indicator and
                    // show nothing.
                    if (event.type == ResetPasswordViewModel.NoticeType.toast)
                        CommonSnackBarDialogFragment.Builder()
                            .setDescription(event.message)
                            .setError()
                            .build()
                            .show(childFragmentManager)

                }
                is ResetPasswordViewModel.Event.ShowNoticeAndClose -> {
                    hideProgress()
                    if (event.type == ResetPasswordViewModel.NoticeType.toast)
                        CommonSnackBarDialogFragment.Builder()
                            .setDescription(event.message)
                            .setError()
                            .build()
                            .show(childFragmentManager)
                    // Reports completion to the shared view model whether or not a snackbar was
                    // shown.
                    forgetPasswordViewModel.emitEvent(ForgetPassWordViewModel.UiEvent.PasswordResetCompleted)
                }
                is ResetPasswordViewModel.Event.Retry -> {
                    hideProgress()
                    // Retry and Done both report to the shared view model before finishing the
                    // activity, so observers of that activity-scoped model receive the event
                    // before it closes.
                    forgetPasswordViewModel.emitEvent(ForgetPassWordViewModel.UiEvent.UpdateEmailSuccess(forgetPasswordViewModel.callCode))
                    requireActivity().finish()
                }
                is ResetPasswordViewModel.Event.Done -> {
                    hideProgress()
                    forgetPasswordViewModel.emitEvent(ForgetPassWordViewModel.UiEvent.UpdatePasswordSuccess(forgetPasswordViewModel.callCode))
                    requireActivity().finish()
                }

                else -> Unit

            }
        })
    }

    fun submit() {
        // With no session token, the shared model is dispatched first and then a verification code
        // is sent; with a token, the password is reset directly.
        if (resetPasswordViewModel.getSessionToken().isNullOrEmpty()) {
            val model = forgetPasswordViewModel
            // Indirect call into the forget-password view model, keyed by the numeric ids
            ForgetPassWordViewModel.dispatch(arrayOf<Any>(model), -1749340683, 1749340685, System.identityHashCode(model))
            resetPasswordViewModel.sendVerificationCode()
        } else {
            resetPasswordViewModel.resetPassword()
        }
    }

    fun togglePasswordVisibility() {
        // Showing the password switches to HideReturnsTransformationMethod and hiding it switches
        // back to PasswordTransformationMethod. Both branches move the cursor to the end of the
        // text again after the swap; the !! throws if the field's text is null.
        if (!resetPasswordViewModel.isPasswordVisible()) {
            binding.closeButton.setImageResource(R.drawable.ic_visibility_16dp)
            binding.inputField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.inputField.setSelection(binding.inputField.text!!.length)
            resetPasswordViewModel.setPasswordVisible(true)
        } else {
            binding.closeButton.setImageResource(R.drawable.ic_visibility_off_16dp)
            binding.inputField.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.inputField.setSelection(binding.inputField.text!!.length)
            resetPasswordViewModel.setPasswordVisible(false)
        }
    }

    private fun animateCollapsePlaceholder() {
        val transition = ChangeBounds().apply { duration = transitionDuration }
        // Starts from the current layout, detaches the placeholder's bottom, keeps its start edge
        // aligned with the input field and pushes it down by the top-margin dimension, which moves
        // it above the input text.
        val constraintSet = ConstraintSet().apply {
            clone(binding.rootLayout)
            clear(binding.errorText.id, BOTTOM)
            connect(
                binding.errorText.id, START, binding.inputField.id, START
            )

            setMargin(
                binding.errorText.id,
                TOP,
                resources.getDimensionPixelOffset(R.dimen.login_reset_password_placeholder_top_margin)
            )
            setColorValue(
                binding.errorText.id,
                "TextColor",
                resetPasswordViewModel.textColor().value ?: 0
            )
            setFloatValue(
                binding.errorText.id,
                "TextSize",
                resources.getDimension(R.dimen.login_login_phone_number_placeholder_collapsed_text_size) / resources.displayMetrics.scaledDensity
            )
        }
        // The delayed transition must begin before applyTo, so that ChangeBounds can record the
        // old bounds and animate to the new ones.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        constraintSet.applyTo(binding.rootLayout)
    }

    private fun animateExpandPlaceholder() {
        val transition = ChangeBounds().apply { duration = transitionDuration }
        val constraintSet = ConstraintSet().apply {
            clone(binding.rootLayout)
            // Pins the placeholder's start and bottom edges to the input field and clears both
            // margins, so it sits inside the field at the larger text size.
            connect(
                binding.errorText.id, START, binding.inputField.id, START
            )
            connect(
                binding.errorText.id, BOTTOM, binding.inputField.id, BOTTOM
            )

            setMargin(binding.errorText.id, START, 0)
            setMargin(binding.errorText.id, TOP, 0)
            setColorValue(
                binding.errorText.id,
                "TextColor",
                resetPasswordViewModel.textColor().value ?: 0
            )
            setFloatValue(
                binding.errorText.id,
                "TextSize",
                resources.getDimension(R.dimen.login_login_phone_number_placeholder_expanded_text_size) / resources.displayMetrics.scaledDensity
            )
            binding.errorText.textSize
        }
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Consumes only ACTION_DOWN: it clears focus, hides the keyboard and calls performClick for
     * accessibility. Every other action returns false.
     */
    fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.inputField.clearFocus()
                KeyboardUtils.hideKeyboard(requireActivity())
                v.performClick()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onStart() {
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
        super.onStart()
        // Runs on every start, so returning to this screen without a session token calls
        // onEmailClicked again.
        if (resetPasswordViewModel.getSessionToken().isNullOrEmpty()) {
            forgetPasswordViewModel.onEmailClicked()
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
        super.onDestroyView()
        // Stops the watcher created in observeLiveData; the field stays set until the next view
        // replaces it.
        keyboardWatcher?.stop()
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean, keyboardHeight: Int) {
        // The button's bottom margin is 8dp while the keyboard is shown and 24dp when it is
        // hidden, each rounded to whole pixels. Assigning layoutParams again makes the new margin
        // take effect.
        if (isVisible) {
            binding.submitButton.apply {
                val paramsSetting = layoutParams as ViewGroup.MarginLayoutParams
                paramsSetting.bottomMargin = 8f.dpToPxFloat(requireContext()).roundToInt()
                layoutParams = paramsSetting
            }
        } else {
            binding.submitButton.apply {
                val paramsSetting = layoutParams as ViewGroup.MarginLayoutParams
                paramsSetting.bottomMargin = 24f.dpToPxFloat(requireContext()).roundToInt()
                layoutParams = paramsSetting
            }
        }
    }

    /**
     * The remaining overrides keep the default behaviour and only add a lifecycle tracking call,
     * placed after super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroy")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        return view
    }

    /**
     * onCreate is tracked after super, like the other overrides, whereas onViewCreated, onStart
     * and onDestroyView track before calling super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }
}
