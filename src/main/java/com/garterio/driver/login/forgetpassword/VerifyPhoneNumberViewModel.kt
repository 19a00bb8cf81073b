/*
 * Drives a phone-number step of a forgot-password flow. It turns the live input into field styling
 * and button enablement. On submit it checks the number with a reset-code request before sending
 * an SMS code and signalling navigation. Two LiveData values carry the state: phoneNumberInput
 * holds the raw text, and _phoneNumber holds an error message that is empty when there is none.
 * Network calls run on the injected IO dispatcher and report back through postValue.
 */
package com.garterio.driver.login.forgetpassword

import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DeviceInfoHelper
import app.driver.ErrorMessages
import app.driver.ErrorResolver
import app.driver.ForgetPasswordRepository
import app.driver.PhoneAuthHandler
import app.driver.PhoneRequest
import app.driver.PhoneSubmitter
import app.driver.ResourceResolver
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.login.R
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.lib_common.lifecycle.combineWith
import com.garterio.lib_common.utils.ResUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each repository call returns a Result, and success and each failure kind map to their own
 * UiEvent; a failure type without its own case falls to the else branch.
 */
class VerifyPhoneNumberViewModel @Inject constructor(
    private val errorMessageMapper: ErrorResolver,
    private val smsCodeRepository: PhoneSubmitter,
    private val verifyPhoneRepository: ForgetPasswordRepository,
    private val otpRepository: PhoneAuthHandler,
    private val resourceProvider: ResourceResolver,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * One-shot signals share a single MutableLiveData. Values posted with postValue before the
     * main thread handles them collapse into the last one.
     */
    sealed class UiEvent {
        object HideLoading : UiEvent()
        object Loading : UiEvent()
        object NavigateToVerifyCode : UiEvent()
        /**
         * Callers below pass an empty error string with NetworkError, so in that case the notice
         * type alone carries the meaning.
         */
        data class Error(val error: String, val toastType: NoticeType) : UiEvent() {
            // The screen reads the notice under these names.
            val message: String get() = error
            val noticeType: NoticeType get() = toastType
        }
    }

    enum class NoticeType {
        Error, NetworkError, Text, Warning
    }

    /**
     * Server error code that, on the SMS path, replaces the looked-up message with the
     * one-minute-limit string; the setter is private, so other classes can only read it.
     */
    var oneMinuteLimitErrorCode: Int = 10015
        private set

    private val _uiEvents = MutableLiveData<UiEvent>()
    val uiEvents: LiveData<UiEvent> = _uiEvents
    /**
     * Public and mutable so it can be set from outside; a null or blank token keeps the continue
     * button disabled.
     */
    val captchaToken: MutableLiveData<String> = MutableLiveData()
    val phoneNumberInput: MutableLiveData<String> = MutableLiveData<String>()

    private val _isInputFocused = MutableLiveData(false)
    val isInputFocused: LiveData<Boolean> = _isInputFocused

    /**
     * The clear button shows only while the field has focus and holds text. For example, focused
     * with "12" gives true, while unfocused with "12" gives false.
     */
    val showClearPhoneNumberButton = combineWith(phoneNumberInput, isInputFocused) { phone, focused ->
        focused == true && !TextUtils.isEmpty(phone)
    }

    /**
     * Holds an error message for the field, not the number itself; empty means no error, and the
     * failure branches below fill it with the invalid-phone string.
     */
    private val _phoneNumber = MutableLiveData("")
    val phoneNumber: LiveData<String> = _phoneNumber
    /**
     * Focus is a source, but the result depends only on whether an error message is present, so
     * focus changes only re-run the check.
     */
    val showErrorInuputPhone = combineWith(isInputFocused, phoneNumber) { _, phone ->
        !phone.isNullOrEmpty()
    }
    private val _loadingState = MutableLiveData(LoadingState.IDLE)
    val loadingState: LiveData<LoadingState> = _loadingState

    /**
     * Reads the phone from phoneNumberInput.value and counts length on the untrimmed text. "1234"
     * with a non-blank token enables the button, while "123" or a 16-character entry does not.
     */
    val enableGotoVerifyCodePage = combineWith(phoneNumberInput, captchaToken) { _, token ->
        val phone = phoneNumberInput.value
        !phone.isNullOrBlank() && phone.length >= 4 && phone.length <= 15 && !token.isNullOrBlank()
    }

    /**
     * Error wins over focus: a non-empty error message gives the error background even while
     * focused. With no error, focus picks the focused background, otherwise the default one is
     * used.
     */
    val phoneNumberInputLayoutBackground = combineWith(isInputFocused, phoneNumber) { focused, phone ->
        when {
            !phone.isNullOrEmpty() -> R.drawable.text_input_phone_layout_error_bg
            focused == true -> R.drawable.text_input_layout_focused_bg
            else -> R.drawable.text_input_layout_bg
        }
    }

    /**
     * Uses the same order as the background (error colour, then focus colour, then default),
     * resolved to a colour int through ResUtil.
     */
    val phoneNumberInputPlaceholderTextColor = combineWith(isInputFocused, phoneNumber) { focused, phone ->
        ResUtil.getColor(when {
            !phone.isNullOrEmpty() -> R.color.valencia_700
            focused == true -> R.color.color_main
            else -> R.color.mine_shaft_500
        })
    }

    /**
     * True while focused or while any text is present, so clearing text on an unfocused field
     * turns it false again.
     */
    val phoneNumberInputLayoutIsCollapsed = combineWith(isInputFocused, phoneNumberInput) { focused, phone ->
        focused == true || !phone.isNullOrEmpty()
    }

    // The screen reads these under the names below.
    val enableGotoVerifyCode: LiveData<Boolean> get() = enableGotoVerifyCodePage
    val inputFocused: LiveData<Boolean> get() = isInputFocused
    val layoutCollapsed get() = phoneNumberInputLayoutIsCollapsed
    fun getPlaceholderTextColor() = phoneNumberInputPlaceholderTextColor
    // The layout's binding reads these under the names below.
    val showClearButton get() = showClearPhoneNumberButton
    val layoutBackground get() = phoneNumberInputLayoutBackground
    val showErrorInput get() = showErrorInuputPhone
    /**
     * Both entry points take the captcha token. submitPhoneNumber runs the verify-then-SMS path,
     * while sendOtpCode goes straight to the OTP handler.
     */
    fun submitPhoneNumber(hCaptchaVerifyToken: String) = checkPhoneNoIsVerified(hCaptchaVerifyToken)
    fun sendOtpCode(hCaptchaVerifyToken: String) = sendOtpCodeAndGotoNextPage(hCaptchaVerifyToken)

    /**
     * Clears the error message when the edited text is empty or differs in length or content from
     * lastRequestedPhone; only text equal to it keeps the current error.
     */
    fun onPhoneTextChanged(editable: Editable?) {
        if (TextUtils.isEmpty(editable) || editable == null || (editable.length != lastRequestedPhone.length) || !lastRequestedPhone.equals(editable)) {
            _phoneNumber.value = ""
        }
    }

    /**
     * Clears only the raw input; the error message in _phoneNumber is left as it is.
     */
    fun clearPhoneNumber() {
        phoneNumberInput.value = ""
    }

    fun setInputFocused(focused: Boolean) {
        _isInputFocused.value = focused
    }

    /**
     * Set just before each SMS request to the encoded form of the trimmed input.
     */
    var lastRequestedPhone:String = ""
    /**
     * Stores the encoded number that last passed the reset-code check, so submitting the same
     * number again skips that request.
     */
    private var verifiedPhone: String = ""

    fun setVerifiedPhone(phone: String) {
        verifiedPhone = phone
    }

    /**
     * Compares encoded forms of the trimmed input, so leading or trailing spaces do not affect the
     * match.
     */
    private fun isPhoneVerified(): Boolean {
        val encryptedInputPhone = DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim())
        return verifiedPhone == encryptedInputPhone
    }

    fun checkPhoneNoIsVerified(hCaptchaVerifyToken: String) {
        // A number that already passed verification goes straight to sending the SMS code
        if (isPhoneVerified()) {
            sendSmsCodeAndGotoNextPage(hCaptchaVerifyToken)
            return
        }
        // Posted before the coroutine starts, so the loading notice comes ahead of the request;
        // the SMS step posts Loading again.
        _uiEvents.postValue(UiEvent.Loading)
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val encryptedInputPhone = DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim())
            val result = verifyPhoneRepository.requestResetCode(encryptedInputPhone)
            // On success the input is read and encoded again, so if the text changed during the
            // request, the stored verified value follows the new text.
            if (result.isSuccess) {
                setVerifiedPhone(DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim()))
                sendSmsCodeAndGotoNextPage(hCaptchaVerifyToken)
            }
            // exceptionOrNull is null on success, so this block runs only for failures.
            result.exceptionOrNull()?.apply {
                when (this) {
                    is ApiException -> {
                        _uiEvents.postValue(UiEvent.Error(errorMessageMapper.getErrorMessage(this), NoticeType.Text))
                        // An API rejection shows a text notice and also sets the field's error
                        // message, which switches the field styling to its error state.
                        _phoneNumber.postValue(resourceProvider.getFormattedString(R.string.login_forgetpassword_input_phone_invalide))
                    }
                    is HttpException, is NetworkException -> {
                        // HTTP and network failures post an empty message with NetworkError and
                        // leave the field styling unchanged.
                        _uiEvents.postValue(UiEvent.Error("", NoticeType.NetworkError))
                    }
                    else -> {
                        _uiEvents.postValue(UiEvent.Error(errorMessageMapper.getErrorMessage(this), NoticeType.Error))
                    }
                }
            }
        }
    }

    /**
     * Reports progress through loadingState rather than the Loading event, and sends its request
     * without the reset-code check.
     */
    fun sendOtpCodeAndGotoNextPage(hCaptchaVerifyToken: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            _loadingState.postValue(LoadingState.LOADING)
            val encryptedInputPhone = DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim())
            val phoneArgs: PhoneAuthHandler.AuthArgs = PhoneAuthHandler.AuthArgs.PhoneArgs(
                type = "CLIENT_FORGET_PWD",
                scene = "SMS",
                phone = encryptedInputPhone,
                verifyToken = hCaptchaVerifyToken
            )
            val result = otpRepository.submitPhoneAuth(phoneArgs)

            // getOrNull is null for a failed Result, and null falls to the else branch, so a
            // failed call shows the generic error message.
            when (result.getOrNull()) {
                is PhoneAuthHandler.AuthResult.Success -> {
                    _phoneNumber.postValue("")
                    _uiEvents.postValue(UiEvent.NavigateToVerifyCode)
                }
                PhoneAuthHandler.AuthResult.TooManyRequests -> {
                    _uiEvents.postValue(UiEvent.Error(
                        resourceProvider.getFormattedString(R.string.otp_send_code_limit),
                        NoticeType.Error
                    ))
                }
                PhoneAuthHandler.AuthResult.InvalidPhoneNumber -> {
                    _uiEvents.postValue(UiEvent.Error(
                        resourceProvider.getFormattedString(R.string.login_forgetpassword_input_phone_invalide),
                        NoticeType.Text
                    ))
                    // Only InvalidPhoneNumber also sets the field's error message; the other
                    // results leave the field styling unchanged.
                    _phoneNumber.postValue(resourceProvider.getFormattedString(R.string.login_forgetpassword_input_phone_invalide))
                }
                PhoneAuthHandler.AuthResult.Unknown -> {
                    _uiEvents.postValue(UiEvent.Error("", NoticeType.NetworkError))
                }

                else -> {
                    _uiEvents.postValue(UiEvent.Error(
                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message),
                        NoticeType.Error
                    ))
                }
            }
            // Comes after the when, so loading ends whichever branch ran; it is skipped only if
            // the call throws or the coroutine is cancelled.
            _loadingState.postValue(LoadingState.IDLE)
        }
    }

    /**
     * Called either directly from checkPhoneNoIsVerified or from inside its IO coroutine, so every
     * update here uses postValue.
     */
    private fun sendSmsCodeAndGotoNextPage(hCaptchaVerifyToken: String) {
        _uiEvents.postValue(UiEvent.Loading)
        // Recorded before the request is sent, so onPhoneTextChanged compares against this number
        // even if the request fails.
        lastRequestedPhone = DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim())
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val encryptedInputPhone = DeviceInfoHelper.encryptDeviceId(phoneNumberInput.value?.trim())
            val phoneRequest = PhoneRequest(PhoneRequest.PhoneBody(encryptedInputPhone), hCaptchaVerifyToken)
            val result = smsCodeRepository.submitPhone(phoneRequest)
            // Success clears any error message, then posts the navigation event.
            if (result.isSuccess) {
                _phoneNumber.postValue("")
                _uiEvents.postValue(UiEvent.NavigateToVerifyCode)
            }
            result.exceptionOrNull()?.apply {
                when (this) {
                    is ApiException -> {
                        val toastType = NoticeType.Warning
                        // Looks up the message by the "send_sms_code" key and the server code,
                        // falling back to the generic message when none is found. The
                        // one-minute-limit code then overrides both, so errorCode 10015 shows the
                        // one-minute string.
                        var errorString = ErrorMessages.getErrorMessage("send_sms_code", this.errorCode)
                        if (TextUtils.isEmpty(errorString)) {
                            errorString = resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                        }

                        if (errorCode == oneMinuteLimitErrorCode) {
                            errorString = resourceProvider.getFormattedString(R.string.login_forgetpassword_send_sms_code_in_oneminite)
                        }

                        _uiEvents.postValue(UiEvent.Error(errorString, toastType))
                    }
                    is HttpException -> {
                        _uiEvents.postValue(UiEvent.Error("", NoticeType.NetworkError))
                    }
                    else -> {
                        _uiEvents.postValue(UiEvent.Error(errorMessageMapper.getErrorMessage(this), NoticeType.Error))
                    }
                }
            }
        }
    }
}
