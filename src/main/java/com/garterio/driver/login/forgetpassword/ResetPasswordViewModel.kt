package com.garterio.driver.login.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.ErrorResolver
import app.driver.ForgetPasswordCommonResult
import app.driver.ForgetPasswordRepository
import app.driver.LocationSettingsController
import app.driver.ResetPasswordArgs
import app.driver.ResourceResolver
import app.driver.TimeProvider
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.login.R
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.lifecycle.combineWith
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Last step of the forgot-password flow: takes the new password and resets it, with the SMS code
 * from the earlier step when there is no session token, or with the session token otherwise.
 */
class ResetPasswordViewModel @Inject constructor(
    private val logoutHandler: LocationSettingsController,
    private val loginRepository: ILoginRepository,
    private val errorResolver: ErrorResolver,
    private val forgetPasswordRepository: ForgetPasswordRepository,
    private val resourceProvider: ResourceResolver,
    private val dispatcherProvider: CoroutineContextProvider,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    sealed class Event {
        /** A request started: the screen hides the keyboard and shows progress. */
        object Back : Event()
        data class ShowNotice(val message: String, val type: NoticeType) : Event()
        data class ShowNoticeAndClose(val message: String, val type: NoticeType) : Event()
        /** The SMS code was refused: the flow starts again from the phone number. */
        object Retry : Event()
        object Done : Event()
    }

    @Suppress("EnumEntryName")
    enum class NoticeType {
        toast, text
    }

    private var callCode: String? = null
    private var phoneNumber: String? = null
    private var verificationCode: String? = null
    private var sessionToken: String? = null
    private var email: String? = null
    private var passwordVisible = false
    private var lastSubmitTime = 0L

    /** The password typed; two-way bound to the input field. */
    val inputText: MutableLiveData<String> = MutableLiveData("")

    private val inputFocused = MutableLiveData(false)
    private val errorMessage = MutableLiveData("")
    private val requestState = MutableLiveData(LoadingState.IDLE)
    private val events = MutableLiveData<Event>()

    val loadingState: LiveData<Boolean> = requestState.map { it == LoadingState.LOADING }

    /** Background drawable of the input: error, focused or plain. */
    val inputCount: LiveData<Int> = inputFocused.combineWith(errorMessage) { focused, error ->
        PasswordInputLayoutBackground(focused, error)
    }

    /** Colour of the floating label, in the same order of priority as the background. */
    val textColor: LiveData<Int> = inputFocused.combineWith(errorMessage) { focused, error ->
        resourceProvider.getColorValue(
            when {
                !error.isNullOrEmpty() -> R.color.valencia_700
                focused == true -> R.color.color_main
                else -> R.color.mine_shaft_500
            }
        )
    }

    /** The inline error shown above the input; empty shows the description instead. */
    val title: LiveData<String> = errorMessage

    private val submitEnabled: LiveData<Boolean> = inputText.combineWith(requestState) { input, state ->
        EnableResetPasswordCondition(input, state)
    }

    private val placeholderCollapsed: LiveData<Boolean> = inputFocused.combineWith(inputText) { focused, input ->
        PhoneNumberInputLayoutCollapsed(focused, input)
    }

    fun setCallCode(value: String?) {
        callCode = value
    }

    fun setPhoneNumber(value: String?) {
        phoneNumber = value
    }

    fun setVerificationCode(value: String?) {
        verificationCode = value
    }

    fun setSessionToken(value: String?) {
        sessionToken = value
    }

    fun setEmail(value: String?) {
        email = value
    }

    fun getSessionToken(): String? = sessionToken

    fun isPasswordVisible(): Boolean = passwordVisible

    fun setPasswordVisible(visible: Boolean) {
        passwordVisible = visible
    }

    fun setInputFocused(focused: Boolean) {
        inputFocused.value = focused
    }

    fun submitEnabled(): LiveData<Boolean> = submitEnabled

    fun placeholderCollapsed(): LiveData<Boolean> = placeholderCollapsed

    fun textColor(): LiveData<Int> = textColor

    fun events(): LiveData<Event> = events

    /** Same split as the screen's submit button: no session token means the SMS-code path. */
    fun submit() {
        if (sessionToken.isNullOrEmpty()) sendVerificationCode() else resetPassword()
    }

    /** Resets with the SMS code checked in the previous step. */
    fun sendVerificationCode() {
        val password = inputText.value.orEmpty()
        request(usesSession = false) {
            forgetPasswordRepository.resetWithSmsCode(
                ResetPasswordArgs.SmsCodeArgs(
                    smsCode = verificationCode.orEmpty(),
                    phoneNo = phoneNumber.orEmpty(),
                    newPassword = password,
                )
            )
        }
    }

    /** Resets with the session token of a verified driver. */
    fun resetPassword() {
        val password = inputText.value.orEmpty()
        request(usesSession = true) {
            forgetPasswordRepository.resetWithAuthorization(
                ResetPasswordArgs.AuthorizationArgs(
                    authorization = sessionToken.orEmpty(),
                    clientId = email.orEmpty(),
                    phoneNo = phoneNumber.orEmpty(),
                    newPassword = password,
                )
            )
        }
    }

    private fun request(usesSession: Boolean, call: suspend () -> Result<ForgetPasswordCommonResult>) {
        // A second tap while a request runs, or within a second of the last one, is ignored.
        val now = timeProvider.currentTimeMillis
        if (requestState.value == LoadingState.LOADING || now - lastSubmitTime < 1000L) return
        lastSubmitTime = now
        requestState.value = LoadingState.LOADING
        errorMessage.value = ""
        events.value = Event.Back
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val result = call()
            requestState.postValue(LoadingState.IDLE)
            val data = result.getOrNull()
            if (data != null && data.isSuccess) {
                // The old session ends with the old password; the driver signs in again.
                if (usesSession) {
                    logoutHandler.disable()
                    loginRepository.logout()
                }
                events.postValue(Event.Done)
                return@launch
            }
            val error = result.exceptionOrNull()
            when {
                error == null -> {
                    val message = data?.msg.orEmpty()
                    errorMessage.postValue(message)
                    events.postValue(Event.ShowNotice(message, NoticeType.toast))
                }
                error is ApiException && usesSession ->
                    events.postValue(Event.ShowNoticeAndClose(errorResolver.getErrorMessage(error), NoticeType.toast))
                error is ApiException -> events.postValue(Event.Retry)
                else -> events.postValue(
                    Event.ShowNotice(
                        errorResolver.getErrorMessage(error)
                            .ifEmpty { resourceProvider.getFormattedString(R.string.app_common_generic_error_message) },
                        NoticeType.toast
                    )
                )
            }
        }
    }
}
