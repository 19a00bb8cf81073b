/*
 * Runs the driver-offboarding step where the user enters a four-box verification code sent by SMS
 * or phone call, and on success hands the code to the activity-scoped offboarding view model and
 * moves on to the reason screen. Dagger injection in onAttach must happen before onViewCreated,
 * because the view model factory comes from it. VerifyPinViewModel drives the screen through
 * LiveData streams: box enablement, resend labels and colours, timer start and stop, UI events and
 * errors. The fragment only renders these streams and reports lifecycle events to
 * FragmentLifecycleHooks. A 60-second CountDownTimer feeds remaining seconds back into the view
 * model and is cancelled when the view is destroyed.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.DaggerDriverOffboardingComponent
import app.driver.DecodeState6
import app.driver.DeviceInfoHelper
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.HCaptchaVerifier
import app.driver.DriverLogger
import app.driver.OffboardingVerifyPinBinding
import app.driver.ReflectionCache
import androidx.core.widget.TextViewCompat
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.count
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentTracking(isComposableTracking = true)
class VerifyPinFragment : BaseBindingFragment<OffboardingVerifyPinBinding>(OffboardingVerifyPinBinding::inflate) {

    /**
     * Filled by the Dagger component built in onAttach; the viewModels delegate reads it lazily,
     * so viewModel must not be touched before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    @Inject
    lateinit var appLogger: DriverLogger

    /**
     * Created in onViewCreated; observers, showProgressDialog and dismissProgressDialog all assume
     * it is initialised, and calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: GlobalLibProgressDialog

    private val viewModel by viewModels<VerifyPinViewModel> { viewModelFactory }
    /**
     * Shared with the host activity and created with the default factory; it supplies personalInfo
     * for the phone number and receives the verified code for the later deletion request.
     */
    private val activityViewModel by activityViewModels<DriverOffBoardingViewModel>()

    // Countdown timer for resend: 60 seconds, ticking every second
    private val resendTimer = object : CountDownTimer(60000, 1000) {
        // Integer division truncates: 59980 ms gives 59, so disableResend(59); anything under 1000
        // ms gives 0 and takes the finish path early.
        override fun onTick(millisUntilFinished: Long) {
            val secondsLeft = millisUntilFinished.toInt() / 1000
            if (secondsLeft < 1) {
                // Calling onFinish by hand enables resend before the timer itself ends, so
                // enableResend can run twice in a row: once here and once from the real finish.
                onFinish()
            } else {
                viewModel.disableResend(secondsLeft)
            }
        }

        override fun onFinish() {
            viewModel.enableResend()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = GlobalUtils.obtainAppComponentFromContext(requireContext())
        DaggerDriverOffboardingComponent
            .builder()
            .setAppComponent(appComponent)
            .setActivityModule(ActivityModule(activity!!))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Binding variables are set before any observer is registered, so data-bound expressions
        // in the layout can read the view model and call fragment methods such as handleTouch.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.fragment = this

        // decodeString writes its String result into slot 0 of this array. The result is interned
        // and used as the preference key whose stored boolean sets the initial error visibility.
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf(), decodedKey)
        binding.isErrorVisible = DataHelper.getBooleanSF(requireContext(), (decodedKey[0] as String).intern())

        progressDialog = GlobalLibProgressDialog(requireContext())

        // The pending code must be stored before the observers and the resend timer start, because
        // the help text is built from it.
        setupCodeDisplay()
        setupObservers()
        // Start the resend timer
        viewModel.startResendTimer()
        viewModel.trackVerifyEvent("delete_otp")
    }

    /**
     * Format and display the phone number
     */
    private fun setupCodeDisplay() {
        // Store the phone number as the pending code
        val phoneNo = activityViewModel.personalInfo?.phoneNo ?: ""
        viewModel.setPendingCode(phoneNo)

        // Insert a space before every group of 4 characters
        var subTitle = ""
        // Reads back viewModel.pendingCode rather than the local phoneNo, so the text shows
        // whatever setPendingCode actually stored.
        for ((index, value) in viewModel.pendingCode.toCharArray().withIndex()) {
            if (index % 4 == 0) {
                subTitle += " "
            }
            subTitle += value
        }
        binding.helpText.text = subTitle
    }

    /**
     * Besides the LiveData observers, this wires the app bar, the two resend click handlers and
     * the initial keyboard focus. All observers use viewLifecycleOwner, so they detach when the
     * view is destroyed.
     */
    private fun setupObservers() {
        binding.topAppBar.apply {
            title.text = this@VerifyPinFragment.resources.getString(R.string.delete_header)
            leftIconButton.setOnClickListener {
                FragmentLifecycleHooks.onViewClicked(it)
                (activity as? DriverOffboardingActivity)?.onBackPressed()
            }
        }

        // Each emission is a pair of input box and enabled flag, destructured and applied by
        // setCodeInputEnabled.
        viewModel.codeInputState.observe(viewLifecycleOwner, FunctionObserver { (type, enabled) ->
            setCodeInputEnabled(type, enabled)
        })

        // The emitted value is ignored; any emission resets the boxes to normal styling and hides
        // the error row.
        viewModel.resendTimerStarted.observe(viewLifecycleOwner, FunctionObserver { timerStarted ->
            clearErrors()
        })

        // The same colour goes to both the text and its compound drawable: color_main when resend
        // is allowed, mine_shaft_500 while disabled.
        viewModel.callResendEnabled.observe(viewLifecycleOwner, FunctionObserver { enabled ->
            val textColor = if (enabled) {
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_main))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.mine_shaft_500))
            }
            TextViewCompat.setCompoundDrawableTintList(binding.timerText, textColor)
            binding.timerText.setTextColor(textColor)
        })

        viewModel.smsResendEnabled.observe(viewLifecycleOwner, FunctionObserver { enabled ->
            val textColor = if (enabled) {
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_main))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.mine_shaft_500))
            }
            TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, textColor)
            binding.subtitleText.setTextColor(textColor)
        })

        viewModel.uiEvents.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (event) {
                // Loading hides the keyboard before showing the progress dialog; every other
                // branch below dismisses it.
                VerifyPinViewModel.UiEvent.Loading -> {
                    DeviceInfoHelper.hideKeyboard(requireActivity())
                    progressDialog.show()
                }

                is VerifyPinViewModel.UiEvent.SendCodeSuccess -> {
                    progressDialog.dismiss()
                    // Only TimerType.CALL selects the phone-call confirmation; any other type gets
                    // the SMS message.
                    val message = if (event.type == VerifyPinViewModel.TimerType.CALL) {
                        resources.getString(R.string.login_forgetpassword_message_code_sent_via_phone_call)
                    } else {
                        resources.getString(R.string.login_forgetpassword_message_code_sent_via_sms)
                    }
                    CommonSnackBarDialogFragment.Builder()
                        .setInform()
                        .setDescription(message)
                        .build()
                        .show(parentFragmentManager)
                }

                is VerifyPinViewModel.UiEvent.VerifyDriverSucess -> {
                    // The verified code from the event is written to the shared view model before
                    // navigating, so the next screen already has it.
                    progressDialog.dismiss()
                    // Store the verified code in the shared view model (the deletion request sends it)
                    activityViewModel.setSmsCode(event.code)
                    (activity as? DriverOffboardingActivity)?.showOffboardingReason()
                }

                is VerifyPinViewModel.UiEvent.Finished -> {
                    // A failed check marks all four boxes with the error background and shows the
                    // wrong-code message in the action row.
                    progressDialog.dismiss()
                    val errorMessage = resources.getString(R.string.login_forgetpassword_input_vlogin_erify_code_error)
                    showErrorMessage(errorMessage)
                }
            }
        })

        // Observe timer events (start/stop)
        viewModel.timerEvents.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (event) {
                is VerifyPinViewModel.TimerEvent.StartTimer -> resendTimer.start()
                is VerifyPinViewModel.TimerEvent.StopTimer -> resendTimer.cancel()
            }
        })

        // Observe resend button labels
        viewModel.smsButtonText.observe(viewLifecycleOwner, FunctionObserver { label ->
            if (label.count == 0) binding.timerText.text = resources.getString(label.textRes)
            else binding.timerText.text = resources.getString(label.textRes, label.count)
        })

        // A count of 0 selects the plain string; any other count is passed as the format argument.
        // This matches the SMS label block above, which writes timerText, while this one writes
        // subtitleText.
        viewModel.callButtonText.observe(viewLifecycleOwner, FunctionObserver { label ->
            if (label.count == 0) binding.subtitleText.text = resources.getString(label.textRes)
            else binding.subtitleText.text = resources.getString(label.textRes, label.count)
        })

        // Only a non-null result from consume() is handled, so a consumed error event is not shown
        // again when the observer is re-attached. Any visible progress dialog is closed before the
        // snackbar or dialog appears.
        viewModel.errorStatus.observe(viewLifecycleOwner, FunctionObserver { event ->
            event.consume()?.let {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                appLogger.warn("Error Message ${resources.getString(it.messageId)}")

                if (it.isSnackBar) {
                    showSnackBar(it.messageId, it.isError)
                } else {
                    showError(it.titleId, it.messageId)
                }
            }
        })

        binding.subtitleText.setOnClickListener {
            FragmentLifecycleHooks.onViewClicked(it)
            // Launched in the view lifecycle scope, so a pending captcha request is cancelled if
            // the view is destroyed. The fragment itself is passed so the view model can work
            // against it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.requestCaptchaToken(this@VerifyPinFragment, VerifyPinViewModel.TimerType.CALL)
            }
        }

        binding.timerText.setOnClickListener {
            FragmentLifecycleHooks.onViewClicked(it)
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.requestCaptchaToken(this@VerifyPinFragment, VerifyPinViewModel.TimerType.SMS)
            }
        }

        // Puts focus and the keyboard on the first box once everything is wired.
        binding.codeInput1.requestFocusWithKeyboard()
    }

    /**
     * Maps the InputType to its box. Enabling a box moves focus and the keyboard to it; disabling
     * it also clears its text, so stale digits do not stay in locked boxes.
     */
    private fun setCodeInputEnabled(type: VerifyPinViewModel.InputType, enabled: Boolean) {
        val editText = when (type) {
            VerifyPinViewModel.InputType.Code1 -> binding.codeInput1
            VerifyPinViewModel.InputType.Code2 -> binding.codeInput2
            VerifyPinViewModel.InputType.Code3 -> binding.codeInput3
            VerifyPinViewModel.InputType.Code4 -> binding.codeInput4
        }
        editText.isEnabled = enabled
        if (enabled) {
            editText.requestFocusWithKeyboard()
        } else {
            editText.setText("")
        }
    }

    /**
     * The inverse of showErrorMessage: normal backgrounds on all four boxes and the action row
     * hidden.
     */
    private fun clearErrors() {
        binding.codeInput1.setNormalBackground()
        binding.codeInput2.setNormalBackground()
        binding.codeInput3.setNormalBackground()
        binding.codeInput4.setNormalBackground()
        binding.actionLayout.visibility = View.GONE
    }

    /**
     * Error backgrounds on all four boxes, the action row shown, and the message placed in
     * resendText.
     */
    private fun showErrorMessage(message: String) {
        binding.codeInput1.setErrorBackground()
        binding.codeInput2.setErrorBackground()
        binding.codeInput3.setErrorBackground()
        binding.codeInput4.setErrorBackground()
        binding.actionLayout.visibility = View.VISIBLE
        binding.resendText.text = message
    }

    /**
     * A zero resource id means none was supplied. The title and message then fall back to the
     * generic server-error texts independently, so a dialog can mix a specific title with the
     * default description.
     */
    private fun showError(titleId: Int, messageId: Int) {
        GeneralDialogFragment.Builder()
            .setIsShowCloseButton(true)
            .setPositiveButton(getString(R.string.app_common_dialog_error_got_it))
            .setDialogImage(R.drawable.app_common_generic_error_art)
            .apply {
                if (titleId != 0) setTitle(resources.getString(titleId))
                else setTitle(resources.getString(R.string.app_common_server_error_dialog_title))
                if (messageId != 0) setMessage(resources.getString(messageId))
                else setMessage(resources.getString(R.string.app_common_server_error_dialog_description))
            }
            .build()
            .show(childFragmentManager, null)
    }

    /**
     * isError picks the error style; otherwise the snackbar uses the warning style.
     */
    private fun showSnackBar(messageId: Int, isError: Boolean) {
        CommonSnackBarDialogFragment.Builder().apply {
            if (isError) setError()
            else setWarning()
        }.setDescription(getString(messageId)).build().show(childFragmentManager)
    }

    /**
     * Dismissing first means a dialog that is already visible is closed and shown again rather
     * than left as is.
     */
    fun showProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
        progressDialog.show()
    }

    fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Only ACTION_DOWN is consumed: it hides the keyboard and fires the view's click. Every other
     * action returns false and passes through.
     */
    fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            DeviceInfoHelper.hideKeyboard(requireActivity())
            view.performClick()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // Cancelling here stops ticks from reaching the view model after the view is gone; the
        // timer object itself lives as long as the fragment.
        resendTimer.cancel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    /**
     * Returns the view created by BaseBindingFragment unchanged; this override only adds the
     * lifecycle report.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    /**
     * Adapts a lambda to the LiveData Observer interface; each observe call above creates its own
     * instance.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(args: T) {
            function(args)
        }
    }

    companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * Used twice in decodeString: XORed with a second constant as the seed for
         * DecodeState6.prepare, and passed as the third argument to each per-character reflective
         * call.
         */
        private const val DECODE_KEY = -1602573170693985067L

        // Decodes an encoded string; the result is stored in result[0]
        private fun decodeString(length: Int, chars: CharArray, result: Array<Any?>) {
            // The first four chars of the prepared array act as a rotating key and are left out of
            // the result. Each later char is XORed with key char position % 4 and passed, with its
            // offset from 4 and DECODE_KEY, to a static method that returns the replacement char.
            val state = DecodeState6()
            val decoded = DecodeState6.prepare(DECODE_KEY xor 0xada3a16bafd073beuL.toLong(), chars, length)
            state.position = 4
            // Nothing in this loop body increments state.position directly; the loop only ends
            // because the second reflective call, which receives the state twice, advances it.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val index = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = DECODE_KEY
                val value = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // Each resolved Method is cached in ReflectionCache.methodCache under a fixed
                    // integer key, so class loading and getMethod run only on the first use.
                    var method = ReflectionCache.methodCache[-719134495]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            TextUtils.lastIndexOf("", '0') + 6,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 65
                        ) as Class<*>
                        method = type.getMethod(
                            methodName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methodCache[-719134495] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // InvocationTargetException is unwrapped so callers see the exception the
                    // invoked method threw; other throwables, which have no cause, are rethrown as
                    // they are.
                    throw e.cause ?: e
                }
                decoded[index] = value
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[965720546]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            (35622 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                            135 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[965720546] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string skips the four key chars; a prepared array of length n yields n - 4
            // characters.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from the name table
        private fun methodName(s: Short, b: Byte, i: Int): String {
            // The length is 1 - 3s, and the first byte is 57i + 65. Later bytes add entries from
            // NAME_TABLE starting at index 4 - 2b. The calls here pass s = 0, so the length is 1
            // and the table is never read: (0,0,0) yields byte 65 and (0,0,1) yields byte 122.
            val length = 1 - s * 3
            val table = NAME_TABLE
            var value = i * 57 + 65
            var position = 3 - b * 2
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // The hibyte String constructor with hibyte 0 maps each byte to the char with
                    // the same unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                value += table[position]
                index = next
            }
        }
    }
}
