package com.garterio.driver.login.forgetpassword

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.ErrorResolver
import app.driver.ForgetPasswordRepository
import app.driver.PhoneRequest
import app.driver.PhoneSubmitter
import com.garterio.driver.login.R
import com.garterio.lib_common.utils.ResUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The SMS-code step of the forgot-password flow: four one-digit inputs, a resend timer, resend by
 * SMS or by a phone call, and the check of the entered code.
 */
class VerifyCodeViewModel @Inject constructor(
    private val errorResolver: ErrorResolver,
    private val smsCodeRepository: PhoneSubmitter,
    private val forgetPasswordRepository: ForgetPasswordRepository,
    private val dispatcherProvider: CoroutineContextProvider,
) : ViewModel() {

    enum class InputType { Code1, Code2, Code3, Code4 }

    enum class TimerType { SMS, CALL }

    sealed class Event {
        /** The code is being checked. */
        object Done : Event()
        data class CodeSent(val type: TimerType) : Event()
        data class SendFailed(val message: String) : Event()
        object VerifyFailed : Event()
        /** [smsCode] is the code the driver typed, which the reset step sends. */
        data class Verified(val sessionToken: String, val smsCode: String) : Event()
    }

    sealed class TimerEvent {
        object Start : TimerEvent()
        object Cancel : TimerEvent()
    }

    /** The number the code went to; the screen shows it in groups of four. */
    var verificationCode: String = ""
        private set

    private val digits = arrayOfNulls<String>(InputType.values().size)

    /** The code the driver typed and the server accepted. */
    private var smsCode = ""

    private val _inputEnabledState = MutableLiveData<Pair<InputType, Boolean>>()
    val inputEnabledState: LiveData<Pair<InputType, Boolean>> = _inputEnabledState

    private val _resetEvents = MutableLiveData<Unit>()
    val resetEvents: LiveData<Unit> = _resetEvents

    private val _resendEnabled = MutableLiveData(false)
    val resendEnabled: LiveData<Boolean> = _resendEnabled

    private val _callInsteadEnabled = MutableLiveData(false)
    val callInsteadEnabled: LiveData<Boolean> = _callInsteadEnabled

    private val _uiEvents = MutableLiveData<Event>()
    val uiEvents: LiveData<Event> = _uiEvents

    private val _timerEvents = MutableLiveData<TimerEvent>()
    val timerEvents: LiveData<TimerEvent> = _timerEvents

    /** Label of the resend-by-SMS action, with the seconds left while the timer runs. */
    val phoneNumberText: LiveData<CharSequence> get() = _phoneNumberText
    private val _phoneNumberText = MutableLiveData<CharSequence>("")

    /** Label of the call-instead action, with the seconds left while the timer runs. */
    val phoneText: LiveData<CharSequence> get() = _phoneText
    private val _phoneText = MutableLiveData<CharSequence>("")

    val phoneNumberTextEnabled: LiveData<Boolean> get() = _resendEnabled
    val phoneTextEnabled: LiveData<Boolean> get() = _callInsteadEnabled

    fun setCallCode(value: String) {
        verificationCode = value
    }

    /** The code was just sent by the previous step: the timer runs and only the first box is open. */
    fun loadInitialState() {
        clearDigits()
        _resendEnabled.value = false
        _callInsteadEnabled.value = false
        _timerEvents.value = TimerEvent.Start
        _inputEnabledState.value = InputType.Code1 to true
    }

    fun updateSeconds(seconds: Int) {
        _phoneNumberText.value = ResUtil.getStringFormat(R.string.login_forgetpassword_resend_sms_in_seconds, seconds)
        _phoneText.value = ResUtil.getStringFormat(R.string.login_forgetpassword_call_phone_code_instead_in_seconds, seconds)
    }

    fun onCountdownFinished() {
        _phoneNumberText.value = ResUtil.getString(R.string.login_forgetpassword_resend_sms)
        _phoneText.value = ResUtil.getString(R.string.login_forgetpassword_call_phone_code_instead)
        _resendEnabled.value = true
        _callInsteadEnabled.value = true
    }

    fun onFirstCodeChanged(editable: Editable?) = onDigit(InputType.Code1, editable)
    fun onSecondCodeChanged(editable: Editable?) = onDigit(InputType.Code2, editable)
    fun onThirdCodeChanged(editable: Editable?) = onDigit(InputType.Code3, editable)
    fun onFourthCodeChanged(editable: Editable?) = onDigit(InputType.Code4, editable)

    /**
     * A change of the count of filled boxes while one box has focus: a drop below the focused box
     * sends focus back to the last filled box.
     */
    fun onCodeChanged(validCount: Int?, focused: InputType?) {
        val count = validCount ?: return
        if (focused == null || count >= focused.ordinal) return
        _inputEnabledState.value = InputType.values()[count.coerceIn(0, InputType.values().size - 1)] to true
    }

    private fun onDigit(type: InputType, editable: Editable?) {
        val value = editable?.toString().orEmpty()
        digits[type.ordinal] = value.ifEmpty { null }
        if (value.isEmpty()) return
        // Any edit after a failed check clears the error look.
        _resetEvents.value = Unit
        val next = InputType.values().getOrNull(type.ordinal + 1)
        if (next != null) {
            _inputEnabledState.value = next to true
        } else if (digits.all { !it.isNullOrEmpty() }) {
            verify(digits.joinToString(""))
        }
    }

    private fun verify(code: String) {
        _uiEvents.value = Event.Done
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = forgetPasswordRepository.checkSmsCode(verificationCode, code)
            if (result.getOrNull()?.isSuccess == true) {
                smsCode = code
                onVerifyDriverSuccess()
            } else {
                _uiEvents.postValue(Event.VerifyFailed)
            }
        }
    }

    /** The code matched: the next step resets the password of this number. */
    suspend fun onVerifyDriverSuccess() {
        _timerEvents.postValue(TimerEvent.Cancel)
        _uiEvents.postValue(Event.Verified(verificationCode, smsCode))
    }

    fun resendWithToken(token: String) {
        send(TimerType.SMS) {
            smsCodeRepository.submitPhone(PhoneRequest(PhoneRequest.PhoneBody(verificationCode), requestId = token))
        }
    }

    fun callWithToken(token: String) {
        send(TimerType.CALL) {
            forgetPasswordRepository.sendSmsCode(verificationCode).map { }
        }
    }

    private fun send(type: TimerType, call: suspend () -> Result<Unit>) {
        _resendEnabled.value = false
        _callInsteadEnabled.value = false
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = call()
            val error = result.exceptionOrNull()
            if (error == null) {
                clearDigits()
                _resetEvents.postValue(Unit)
                _timerEvents.postValue(TimerEvent.Start)
                _uiEvents.postValue(Event.CodeSent(type))
            } else {
                _resendEnabled.postValue(true)
                _callInsteadEnabled.postValue(true)
                _uiEvents.postValue(Event.SendFailed(errorResolver.getErrorMessage(error)))
            }
        }
    }

    private fun clearDigits() {
        digits.fill(null)
    }
}
