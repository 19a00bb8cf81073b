/*
 * Runs the screen where a user enters a new phone number, gets a verification code through a
 * captcha check and submits the change. onAttach injects the dependencies, onCreateView builds the
 * binding and loading dialog, and onViewCreated wires the text watchers, click handlers and
 * LiveData observers. A get-code tap runs the captcha, then the fragment-scoped view model
 * requests the code; its navigation event shows a snackbar and starts a 60-second countdown that
 * locks the resend button. Submit sends phone, code, password and token to the activity-scoped
 * view model, whose events log the user out, finish with an error result or show a warning.
 * Binding and dialog are nulled in onDestroyView, so every binding!! access assumes the view still
 * exists.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.DriverLogger as AppLogger
import app.driver.ChangePhoneComponentFactory
import app.driver.CountdownTimerBuilder
import app.driver.EventSink
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.HCaptchaVerifier
import app.driver.LoadingDialog
import app.driver.NotificationSoundManager
import app.driver.OneOffEmptyEvent
import app.driver.PersonalFragmentChangePhoneBinding
import app.driver.ReminderScheduler
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SettingsEvent
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.CaptchaResult
import app.driver.Event
import app.driver.observe
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.lbs.LBSController
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneFragmentViewModel
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.ResUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements the countdown tick and finish listeners itself, so startCountdown can pass this and
 * the timer calls back into the fragment.
 */
@FragmentTracking(enabled = true)
class ChangePhoneFragment : androidx.fragment.app.Fragment(),
    CountdownTimerBuilder.OnTickListener,
    CountdownTimerBuilder.OnFinishListener {

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    @Inject
    lateinit var notificationSoundManager: NotificationSoundManager

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding and binding!! throw
     * outside that window.
     */
    private var binding: PersonalFragmentChangePhoneBinding? = null

    /**
     * Both values come from the arguments in initView and are forwarded unchanged with the submit
     * request.
     */
    private var password: String = ""
    private var changePhoneToken: String = ""

    /**
     * Activity-scoped, so its state is shared with the host activity, while viewModel below lives
     * and dies with this fragment; both delegates read viewModelFactory lazily, which needs
     * injection in onAttach to have run first.
     */
    private val activityViewModel: ChangePhoneActivityViewModel by activityViewModels { viewModelFactory }
    private val viewModel: ChangePhoneFragmentViewModel by viewModels { viewModelFactory }

    private var loadingDialog: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent: AppComponent =
            GlobalUtils.obtainAppComponentFromContext(context)

        val activity = this.activity as FragmentActivity

        // Injection happens in onAttach, before onCreate and before any view model delegate is
        // touched, so the lateinit fields are set by the time they are read.
        ChangePhoneComponentFactory.builder()
            .setAppComponent(appComponent)
            .setActivityModule(ActivityModule(activity))
            .build()
            .injectChangePhoneFragment(this)
    }

    /**
     * The phone field gets formWatcher, which updates both buttons, while the code field gets
     * nextButtonWatcher, which only affects the submit button.
     */
    protected fun initView() {
        binding!!.etPhoneNo.addTextChangedListener(formWatcher)
        binding!!.etVerifyCode.addTextChangedListener(nextButtonWatcher)
        // Bundle.getString with a default returns "" when the key is missing or was stored as
        // null, so newInstance callers may pass nulls.
        password = requireArguments().getString("password", "")
        changePhoneToken = requireArguments().getString("change_phone_token", "")
        binding!!.btnGetVerifyCode.setOnClickListener { v ->
            FragmentLifecycleHooks.untrackView(v)
            onGetCodeClick()
        }
        binding!!.btnChangePhone.setOnClickListener { v ->
            FragmentLifecycleHooks.untrackView(v)
            onSubmitClick()
        }
    }

    private fun onGetCodeClick() {
        // Launched in the view lifecycle scope, so the captcha suspension is cancelled if the view
        // is destroyed mid-flow.
        this.viewLifecycleOwner.lifecycleScope.launch {
            requestVerifyCode()
        }
    }

    private fun onSubmitClick() {
        this.viewLifecycleOwner.lifecycleScope.launch {
            sendChangePhoneRequest()
        }
    }

    private fun sendChangePhoneRequest() {
        // Reads the raw field text at tap time; the submit button is only enabled while both
        // fields are non-blank.
        activityViewModel.requestChangePhoneNo(
            binding!!.etPhoneNo.text.toString(),
            binding!!.etVerifyCode.text.toString(),
            password,
            changePhoneToken,
            ChangePhoneActivityViewModel.ChangePhoneStep.CHANGE_PHONE
        )
    }

    /**
     * A Success result forwards its token and a Failed result still requests the code with an
     * empty token, while any other result type returns without a request. The loading dialog is
     * shown and dismissed through the two callbacks handed to the verifier.
     */
    private suspend fun requestVerifyCode() {
        val result = hCaptchaUtil.verify(
            requireActivity(),
            { loadingDialog?.show() },
            { loadingDialog?.dismiss() },
            HCaptchaEntryPage.PHONE_CHANGE
        )
        // Prefix label and typed digits are joined with no separator, e.g. "+65" and "91234567"
        // give "+6591234567".
        val phoneNumber = "${binding!!.tvPrefixPhone.text}${binding!!.etPhoneNo.text}"
        when (result) {
            is CaptchaResult.Success -> {
                viewModel.requestVerifyCode(phoneNumber, result.token)
            }

            is CaptchaResult.Failed -> {
                viewModel.requestVerifyCode(phoneNumber, "")
            }

            else -> return
        }
    }

    /**
     * Clears the session after a successful change by navigating to the login screen in a fresh
     * task, zeroing "client_time", cancelling reminders, stopping location updates and finishing
     * the activity.
     */
    private fun showChangeSuccess() {
        SnackBarManager(
            requireActivity(), SnackBarData(
                CommonSnackBarType.SUCCESS, getString(com.garterio.driver.module_personal_center.R.string.personal_change_success_login_agin),
                R.drawable.status_tick_outline_thick
            )
        ).show()

        sensorTrackHandler.sendDescribedEvent(SettingsEvent.ChangeMobileNumberTapped("personal_info"))
        notificationSoundManager.release()
        // The second withFlags call sets CLEAR_TASK together with NEW_TASK, which is needed
        // because navigation starts from the application context rather than an activity.
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(GlobalUtils.getContext())

        val preferences =
            PreferenceManager.getDefaultSharedPreferences(GlobalUtils.getContext())
        preferences.edit().putLong("client_time", 0L).apply()
        ReminderScheduler.getInstance().cancelAll()

        LBSController.getInstance(requireActivity()).stop()
        requireActivity().finish()
    }

    /**
     * Reports the server message back to the caller as RESULT_OK plus an extra under
     * "ERROR_SNACKBAR_MSG", leaving the caller to display it.
     */
    private fun finishWithError(message: String) {
        val resultIntent = Intent().putExtra("ERROR_SNACKBAR_MSG", message)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun onCodeSent() {
        val snackbarManager = SnackBarManager(
            requireActivity(), SnackBarData(
                CommonSnackBarType.SUCCESS, getString(com.garterio.driver.module_personal_center.R.string.login_text_getcode_success),
                R.drawable.status_tick_outline_thick
            )
        )
        snackbarManager.show()
        startCountdown()
    }

    private fun startCountdown() {
        // Cancelling first guarantees a single running timer even when codes are requested
        // repeatedly.
        cancelCountdown()
        // 60000 ms with a 1000 ms interval gives about one tick per second for a minute.
        val timer = CountdownTimerBuilder()
            .setMillisInFuture(60000)
            .setCountDownInterval(1000)
            .setOnTickListener(this)
            .setOnFinishListener(this)
        timer.start()
        // formWatcher reads this field, so the get-code button stays disabled while a countdown is
        // running even if the phone text changes.
        countdownTimer = timer
    }

    private fun updateResendButton(text: String, enabled: Boolean) {
        val currentBinding = requireBinding()
        (currentBinding.btnGetVerifyCode ?: run {
            cancelCountdown()
            return
        }).let {
            it.text = text
            it.isEnabled = enabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        this.binding = PersonalFragmentChangePhoneBinding.inflate(inflater, container, false)
        // A single dialog is shared by captcha, code-request and change-request loading, so
        // whichever source emits last decides its visibility.
        loadingDialog = LoadingDialog(requireActivity())
        return requireBinding().rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Called after the observers are attached, so the country code and length limit it
        // produces reach the prefix label and input filter.
        viewModel.updatePhoneNumberLimit()
    }

    private fun observeViewModel() {
        activityViewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                if (isLoading) {
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                }
            })
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading)
                loadingDialog?.show()
            else {
                loadingDialog?.dismiss()
            }
        })
        // LiveData replays the last value to a new observer, so the consumed flag keeps a
        // recreated view from showing the snackbar and restarting the countdown again.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            Observer<OneOffEmptyEvent> { event ->
                if (!event.isConsumed) {
                    onCodeSent()
                    event.markConsumed()
                }
            })
        viewModel.countryCode.observe(viewLifecycleOwner) { countryCode ->
            binding!!.tvPrefixPhone.text = countryCode
        }

        // Lengths of zero or below leave the current filters alone; a positive length replaces the
        // whole filter array with a single LengthFilter.
        viewModel.phoneLength.observe(viewLifecycleOwner) { length ->
            if (length > 0) {
                binding!!.etPhoneNo.filters = arrayOf(
                    InputFilter.LengthFilter(length)
                )
            }
        }

        activityViewModel.changePhoneResultEvent.observe(
            viewLifecycleOwner,
            Observer<Event<String>> { event ->
                if (event.consume() != null) {
                    showChangeSuccess()
                }
            })
        activityViewModel.serverMessageEvent.observe(
            viewLifecycleOwner,
            Observer<Event<String>> { event ->
                val message = event.consume()
                if (message != null) {
                    finishWithError(message)
                }
            })
        activityViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<Event<ChangePhoneActivityViewModel.ErrorMessage>> { event ->
                val error = event.consume()
                if (error != null) {
                    // A string resource id takes precedence over the raw message; when both are
                    // null no snackbar is shown.
                    val message = error.messageResId?.let { getString(it) } ?: error.message
                    val activity = requireActivity()
                    if (message != null) {
                        SnackBarManager(
                            activity,
                            SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_warning_outline_thick)
                        ).show()
                    }
                }
            })
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
        super.onDestroyView()
        // The timer is stopped before the binding is nulled so that no later tick reaches
        // updateResendButton without a view.
        cancelCountdown()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingDialog = null
        binding = null
    }

    private var countdownTimer: CountdownTimerBuilder? = null

    /**
     * Clearing the reference matters: formWatcher treats a null timer as permission to enable the
     * get-code button.
     */
    private fun cancelCountdown() {
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, e.g. 59500 ms becomes 59 and the label reads "59s".
        val seconds = millisUntilFinished / 1000
        updateResendButton("${seconds}s", false)
    }

    override fun onFinish() {
        // Re-enables the button with the send-again text and drops the timer reference so later
        // phone edits can enable it too.
        val text = ResUtil.getString(com.garterio.driver.module_personal_center.R.string.personal_send_again)
        updateResendButton(text, true)
        cancelCountdown()
    }

    /**
     * This and the following lifecycle overrides call super, then report the callback name to
     * FragmentLifecycleHooks.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }

    companion object {
        /**
         * Stores both values under the keys initView reads back; null values become empty strings
         * there.
         */
        fun newInstance(
            password: String?,
            changePhoneToken: String?
        ): ChangePhoneFragment {
            val fragment = ChangePhoneFragment()
            val args = Bundle()
            args.putString("password", password)
            args.putString("change_phone_token", changePhoneToken)
            fragment.arguments = args
            return fragment
        }
    }

    private fun requireBinding(): PersonalFragmentChangePhoneBinding {
        return binding!!
    }

    /**
     * Toggles both buttons on every phone edit, since a phone change affects code requests and
     * submission alike.
     */
    private val formWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // trim with it <= ' ' strips spaces and control characters at both ends, so a field
            // holding only whitespace counts as empty.
            requireBinding().btnGetVerifyCode.isEnabled = requireBinding().etPhoneNo.text.toString().trim { it <= ' ' }.isNotEmpty()
                    && countdownTimer == null
            requireBinding().btnChangePhone.isEnabled =
                (binding!!.etPhoneNo.text.toString().trim { it <= ' ' }
                    .isNotEmpty()) && (binding!!.etVerifyCode.text.toString()
                    .trim { it <= ' ' }.isNotEmpty())
        }
    }

    /**
     * Only governs the submit button; the get-code button depends on the phone field and timer,
     * not on the code field.
     */
    private val nextButtonWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            requireBinding().btnChangePhone.isEnabled = binding!!.etPhoneNo.text.toString()
                .trim { it <= ' ' }.isNotEmpty()
                    && binding!!.etVerifyCode.text.toString().trim { it <= ' ' }.isNotEmpty()
        }
    }
}
