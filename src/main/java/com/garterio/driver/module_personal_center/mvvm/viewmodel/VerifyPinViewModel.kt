/*
 * Drives a four-box PIN entry screen: it collects one character string per box, moves focus
 * forward, and once every box is filled joins them and sends the PIN to SmsCodeVerifier. It can
 * also request a new code by SMS or by phone call, each carrying an hCaptcha token, and it
 * switches the resend countdown and button labels between call mode and SMS mode. Results reach
 * the screen only through LiveData: UI events, timer events, per-box focus state, button labels
 * and error statuses. Use cases run on the I/O context from contextProvider, so code there uses
 * postValue, while setValue calls must run on the main thread.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OffboardingAnalyticsEvent as AnalyticsEvents
import app.driver.DriverVerificationUseCase
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.SmsCodeVerifier
import app.driver.Triple3Holder
import app.driver.VerifyCaptchaUseCase
import com.garterio.app_common.entity.ErrorStatus
import com.garterio.driver.module_personal_center.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each use case call returns a Result: onSuccess maps the typed outcome to UI events or dialogs,
 * and onFailure goes through handleError.
 */
class VerifyPinViewModel @Inject constructor(
    private val logger: DriverLogger,
    private val errorFormatter: ErrorResolver,
    private val driverVerifier: SmsCodeVerifier,
    private val callRepository: VerifyCaptchaUseCase,
    private val smsRepository: DriverVerificationUseCase,
    private val eventBus: EventSink,
    private val contextProvider: Triple3Holder
) : ViewModel() {

    /**
     * There are four boxes, and verifyIfComplete compares the number of filled entries against
     * this constant count.
     */
    enum class InputType { Code1, Code2, Code3, Code4 }

    sealed class UiEvent {
        data class SendCodeSuccess(val type: TimerType) : UiEvent()
        object Loading : UiEvent()
        object Finished : UiEvent()
        /**
         * Carries the exact PIN that passed verification.
         */
        data class VerifyDriverSucess(var code: String) : UiEvent()
    }

    /**
     * textRes is a string resource id picked by getSmsResendLabel or getCallResendLabel;
     * secondsLeft is 0 whenever resend is enabled.
     */
    data class ButtonLabel(val textRes: Int, val secondsLeft: Int)

    /**
     * StartTimer names the channel being counted down; StopTimer carries a null type.
     */
    sealed class TimerEvent(val type: TimerType?) {
        class StartTimer(type: TimerType) : TimerEvent(type)
        class StopTimer : TimerEvent(null)
    }

    enum class TimerType {
        CALL, SMS
    }

    /**
     * A plain holder read through pendingCode and written by setPendingCode; it is not LiveData,
     * so changing it notifies no observer.
     */
    var storedValue: String = ""

    /* ----------------------------- LiveData ----------------------------- */
    private val _smsButtonText = MutableLiveData<ButtonLabel>()
    val smsButtonTextLive: LiveData<ButtonLabel> = _smsButtonText

    /**
     * resendEnabled1 is exposed as callResendEnabled and resendEnabled2 as smsResendEnabled; both
     * start disabled.
     */
    private val _resendEnabled1 = MutableLiveData(false)
    val resendEnabled1: LiveData<Boolean> = _resendEnabled1

    private val _resendEnabled2 = MutableLiveData(false)
    val resendEnabled2: LiveData<Boolean> = _resendEnabled2

    private val _callButtonText = MutableLiveData<ButtonLabel>()
    val callButtonTextLive: LiveData<ButtonLabel> = _callButtonText

    /**
     * Each value pairs a box with whether it should take focus (true) or release it (false).
     */
    private val _codeInputState = MutableLiveData<Pair<InputType, Boolean>>()
    val codeInputStateLive: LiveData<Pair<InputType, Boolean>> = _codeInputState

    /**
     * Carries no data; it fires on every box change and on startResendTimer.
     */
    private val _resendTimerStarted = MutableLiveData<Unit>()
    val resendTimerStartedLive: LiveData<Unit> = _resendTimerStarted

    /**
     * Holds only non-empty box contents, so its size always equals the number of filled boxes.
     */
    private val _codeInputs = mutableMapOf<InputType, String>()

    private val _uiEvents = MutableLiveData<UiEvent>()
    val uiEventsLive: LiveData<UiEvent> = _uiEvents

    private val _timerEvents = MutableLiveData<TimerEvent>()
    val timerEventsLive: LiveData<TimerEvent> = _timerEvents

    private val _errorStatus = MutableLiveData<Event<ErrorStatus>>()
    val errorStatus: LiveData<Event<ErrorStatus>>
        get() = _errorStatus

    /* The names the PIN screen (VerifyPinFragment, VerifyPinBinding) reads them under. */
    val smsButtonText: LiveData<ButtonLabel> get() = smsButtonTextLive
    val callButtonText: LiveData<ButtonLabel> get() = callButtonTextLive
    val codeInputState: LiveData<Pair<InputType, Boolean>> get() = codeInputStateLive
    val resendTimerStarted: LiveData<Unit> get() = resendTimerStartedLive
    val uiEvents: LiveData<UiEvent> get() = uiEventsLive
    val timerEvents: LiveData<TimerEvent> get() = timerEventsLive
    val callResendEnabled: LiveData<Boolean> get() = resendEnabled1
    val smsResendEnabled: LiveData<Boolean> get() = resendEnabled2
    val pendingCode: String get() = storedValue
    fun setPendingCode(code: String) {
        storedValue = code
    }

    /* ----------------------- Resend Timer ----------------------- */
    fun startResendTimer() {
        // Always starts an SMS countdown, whatever isCallMode holds; it uses setValue, so it must
        // be called on the main thread.
        _timerEvents.value = TimerEvent.StartTimer(type = TimerType.SMS)
        _resendTimerStarted.value = Unit
    }

    /**
     * Example: with isCallMode true and secondsLeft 30, the call button gets
     * call_phone_code_again_in_seconds and the SMS button gets send_sms_instead_in_seconds, both
     * carrying 30.
     */
    fun disableResend(secondsLeft: Int) {
        _resendEnabled2.value = false
        _resendEnabled1.value = false
        _callButtonText.value = ButtonLabel(getCallResendLabel(isCallMode, true), secondsLeft)
        _smsButtonText.value = ButtonLabel(getSmsResendLabel(isCallMode, true), secondsLeft)
    }

    /**
     * Same label choice as disableResend but with the variants without seconds and a count of 0.
     */
    fun enableResend() {
        _resendEnabled2.value = true
        _resendEnabled1.value = true
        _callButtonText.value = ButtonLabel(getCallResendLabel(isCallMode, false), 0)
        _smsButtonText.value = ButtonLabel(getSmsResendLabel(isCallMode, false), 0)
    }

    fun resendSms(hCaptchaVerifyToken: String) {
        // trackClickEvent sends SmsOtpSmsTapped with the screen name "delete_otp".
        trackClickEvent("delete_otp")
        // Loading is posted before the coroutine starts, so the screen can show progress while the
        // request is in flight.
        _uiEvents.postValue(UiEvent.Loading)

        // The launched job belongs to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(contextProvider.getIoContext()) {
            smsRepository.verify(DriverVerificationUseCase.VerifyInput.LegacyInput(hCaptchaVerifyToken = hCaptchaVerifyToken))
                .onSuccess { result ->
                    handleSmsSendResult(result)
                }.onFailure {
                    handleError(it)
                }
        }

    }

    /**
     * Runs on the I/O context, so it only posts values. On success it switches to SMS mode, which
     * also restarts the timer; the other outcomes each open a dialog, and only the network case
     * closes the screen when the dialog is dismissed.
     */
    private fun handleSmsSendResult(result: DriverVerificationUseCase.VerifyResult) {
        when(result) {

            is DriverVerificationUseCase.VerifyResult.Success -> {
                _uiEvents.postValue(UiEvent.SendCodeSuccess(TimerType.SMS))
                setCallMode(false)
            }

            is DriverVerificationUseCase.VerifyResult.AlreadyRegistered -> {
                showError(messageRes = R.string.login_forgetpassword_send_code_limit)
            }

            is DriverVerificationUseCase.VerifyResult.InvalidCode -> {
                showError(messageRes = R.string.login_forgetpassword_send_sms_code_in_oneminite)
            }

            is DriverVerificationUseCase.VerifyResult.NetworkError -> {
                showError(
                    messageRes = R.string.app_common_network_error_dialog_description,
                    closeOnDismiss = true
                )
            }

        }
    }

    /**
     * Mirrors resendSms but goes through VerifyCaptchaUseCase and is tracked as SmsOtpCallTapped
     * via trackViewEvent.
     */
    fun resendCall(hCaptchaVerifyToken: String) {
        trackViewEvent("delete_otp")
        _uiEvents.postValue(UiEvent.Loading)

        viewModelScope.launch(contextProvider.getIoContext()) {
            callRepository.verifyCaptcha(VerifyCaptchaUseCase.Input(hCaptchaVerifyToken))
                .onSuccess { result ->
                    handleCallSendResult(result)
                }.onFailure {
                    handleError(it)
                }
        }

    }

    /**
     * Same mapping as handleSmsSendResult: TokenExpired and InvalidToken reuse the send-limit and
     * one-minute messages, and a successful call request switches to call mode.
     */
    private fun handleCallSendResult(result: VerifyCaptchaUseCase.VerifyResult) {
        when(result) {

            is VerifyCaptchaUseCase.VerifyResult.Success -> {
                _uiEvents.postValue(UiEvent.SendCodeSuccess(TimerType.CALL))
                setCallMode(true)
            }

            is VerifyCaptchaUseCase.VerifyResult.TokenExpired -> {
                showError(messageRes = R.string.login_forgetpassword_send_code_limit)
            }

            is VerifyCaptchaUseCase.VerifyResult.InvalidToken -> {
                showError(messageRes = R.string.login_forgetpassword_send_sms_code_in_oneminite)
            }

            is VerifyCaptchaUseCase.VerifyResult.NetworkError -> {
                showError(
                    messageRes = R.string.app_common_network_error_dialog_description,
                    closeOnDismiss = true
                )
            }

        }
    }

    @JvmName("switchCallMode") // the isCallMode property's setter has the JVM name setCallMode
    private fun setCallMode(value: Boolean) {
        // The field below is assigned at once on the calling thread, while the posted event
        // reaches observers later on the main thread, so observers reacting to StartTimer already
        // read the new mode.
        _timerEvents.postValue(
            TimerEvent.StartTimer(
                type = when(value) {
                    true -> TimerType.CALL
                    false -> TimerType.SMS
                }
            )
        )
        isCallMode = value
    }

    /**
     * Starts in SMS mode and is read by disableResend and enableResend to pick the labels.
     */
    var isCallMode: Boolean = false

    /**
     * Example: in call mode with seconds shown this returns send_sms_instead_in_seconds; in SMS
     * mode without seconds it returns resend_sms.
     */
    private fun getSmsResendLabel(isCallMode: Boolean, showSeconds: Boolean): Int {
        return if (isCallMode) {
            if (showSeconds)
                R.string.login_forgetpassword_send_sms_instead_in_seconds
            else
                R.string.login_forgetpassword_send_sms_instead
        } else {
            if (showSeconds)
                R.string.login_forgetpassword_resend_sms_in_seconds
            else
                R.string.login_forgetpassword_resend_sms
        }
    }

    /**
     * Example: in SMS mode with seconds shown this returns call_phone_code_instead_in_seconds; in
     * call mode without seconds it returns call_phone_code_again.
     */
    private fun getCallResendLabel(isCallMode: Boolean, showSeconds: Boolean): Int {
        return if (isCallMode) {
            if (showSeconds)
                R.string.login_forgetpassword_call_phone_code_again_in_seconds
            else
                R.string.login_forgetpassword_call_phone_code_again
        } else {
            if (showSeconds)
                R.string.login_forgetpassword_call_phone_code_instead_in_seconds
            else
                R.string.login_forgetpassword_call_phone_code_instead
        }
    }

    /* ----------------------- Input Handling ----------------------- */
    fun onCode1Changed(text: Editable?) = updateCode(InputType.Code1, text?.toString().orEmpty())

    fun onCode2Changed(text: Editable?) = updateCode(InputType.Code2, text?.toString().orEmpty())

    fun onCode3Changed(text: Editable?) = updateCode(InputType.Code3, text?.toString().orEmpty())

    fun onCode4Changed(text: Editable?) = updateCode(InputType.Code4, text?.toString().orEmpty())

    /**
     * A cleared box drops its entry, so a later completeness check cannot count it; every change,
     * including a deletion, fires resendTimerStarted.
     */
    fun updateCode(type: InputType, text: String) {
        _resendTimerStarted.value = Unit

        if (text.isEmpty()) _codeInputs.remove(type)
        else _codeInputs[type] = text

        // Only typing moves focus forward; clearing a box leaves focus where it is. Example: "7"
        // in Code2 stores it and emits Code3 to true.
        if (text.isNotEmpty()) {
            when (type) {
                InputType.Code1 -> _codeInputState.value = InputType.Code2 to true
                InputType.Code2 -> _codeInputState.value = InputType.Code3 to true
                InputType.Code3 -> _codeInputState.value = InputType.Code4 to true
                // Completeness is checked only when Code4 gets text, so filling the earlier boxes
                // last does not submit by itself.
                InputType.Code4 -> verifyIfComplete()
            }
        }
    }

    private fun verifyIfComplete() {
        // Example: entries for Code1 to Code4 give size 4, equal to the 4 enum constants, so the
        // check goes on; with 3 entries it returns quietly.
        if (_codeInputs.size != InputType.values().size) return
        _uiEvents.value = UiEvent.Loading

        // Every lookup is non-null here because all four keys passed the size check; "1", "2",
        // "3", "4" join to "1234".
        val code = _codeInputs[InputType.Code1] +
                _codeInputs[InputType.Code2] +
                _codeInputs[InputType.Code3] +
                _codeInputs[InputType.Code4]

        verifyDriver(code)
    }

    /**
     * Can be called directly with any PIN as well as from verifyIfComplete; the result handling
     * runs on the I/O context.
     */
    fun verifyDriver(pin: String) {
        _uiEvents.postValue(UiEvent.Loading)

        viewModelScope.launch(contextProvider.getIoContext()) {
            driverVerifier.verifySmsCode(SmsCodeVerifier.Input(smsCode = pin))
                .onSuccess { value ->
                    when (value) {
                        SmsCodeVerifier.VerifyResult.Success -> {
                            _uiEvents.postValue(UiEvent.VerifyDriverSucess(pin))
                        }

                        SmsCodeVerifier.VerifyResult.ApiError -> {
                            // resetInputs uses setValue, which must run on the main thread;
                            // switching there first also makes the reset finish before the error
                            // is posted.
                            withContext(contextProvider.getMainContext()) {
                                resetInputs()
                            }
                            showError()
                        }

                        SmsCodeVerifier.VerifyResult.ApiCodeError -> {
                            withContext(contextProvider.getMainContext()) {
                                resetInputs()
                            }
                            // A wrong code resets the boxes and ends loading without showing a
                            // dialog.
                            _uiEvents.postValue(UiEvent.Finished)
                        }

                        SmsCodeVerifier.VerifyResult.NetworkError -> {
                            showError(
                                messageRes = R.string.app_common_network_error_dialog_description,
                                closeOnDismiss = true
                            )
                        }

                        else -> showError()

                    }
                }.onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * setValue delivers each value to active observers in turn, so the screen sees every box lose
     * focus and then Code1 regain it; the final value is what later observers receive.
     */
    private fun resetInputs() {
        _codeInputState.value = InputType.Code1 to false
        _codeInputState.value = InputType.Code2 to false
        _codeInputState.value = InputType.Code3 to false
        _codeInputState.value = InputType.Code4 to false
        _codeInputState.value = InputType.Code1 to true
    }

    /**
     * The formatted message only goes to the log; the dialog always uses showError's default
     * server-error texts.
     */
    private fun handleError(throwable: Throwable) {
        val errorMessage = errorFormatter.getErrorMessage(throwable)
        logger.wtf("Error Message $errorMessage")
        showError()
    }

    /**
     * Defaults give a server-error dialog that offers retry and keeps the screen open; postValue
     * lets it be called from any thread.
     */
    fun showError(
        titleRes: Int = R.string.app_common_server_error,
        messageRes: Int = R.string.app_common_server_error_dialog_description,
        showRetry: Boolean = true,
        closeOnDismiss: Boolean = false
    ) {
        val status = ErrorStatus(titleRes, messageRes, showRetry, closeOnDismiss)
        _errorStatus.postValue(Event(status))
    }

    /**
     * Sends SmsOtpViewed with the given screen name.
     */
    fun trackVerifyEvent(screenName: String) {
        eventBus.sendDescribedEvent(AnalyticsEvents.SmsOtpViewed(screenName = screenName))
    }

    fun trackViewEvent(screenName: String) {
        eventBus.sendDescribedEvent(AnalyticsEvents.SmsOtpCallTapped(screenName = screenName))
    }

    fun trackClickEvent(screenName: String) {
        eventBus.sendDescribedEvent(AnalyticsEvents.SmsOtpSmsTapped(screenName = screenName))
    }

}

/** The countdown a resend label carries, under the name the PIN screen reads (0: the label without seconds). */
val VerifyPinViewModel.ButtonLabel.count: Int get() = secondsLeft
