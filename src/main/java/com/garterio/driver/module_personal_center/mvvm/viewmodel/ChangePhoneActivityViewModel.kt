/*
 * Drives a two-step phone-number change through one repository call, whose step value selects the
 * stage. VERIFY returns a token, and CHANGE_PHONE applies the new number and stores it as the
 * saved login. requestChangePhoneNo runs fetchToken on the main dispatcher with loadingState
 * raised around it. It then routes the outcome to verifyTokenEvent, changePhoneResultEvent,
 * serverMessageEvent or errorEvent, each wrapped in Event. updateStep only publishes step info for
 * the screen and makes no request.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.ChangePhoneNoArgs
import app.driver.CoroutineContextProvider
import app.driver.CoroutineLauncher
import app.driver.DriverLogger
import app.driver.ErrorMessages
import app.driver.Event
import javax.inject.Inject
import androidx.lifecycle.LiveData
import app.driver.LocationSettingsController
import app.driver.LoginFormData
import androidx.lifecycle.MutableLiveData
import app.driver.DeviceInfoHelper as PhoneNumberHelper
import app.driver.TokenFetcher
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.data.driver.ChangePhoneNoServerErrorDataResponse
import com.garterio.global.driver.domain.login.ILoginRepository

class ChangePhoneActivityViewModel @Inject constructor(
    private val errorReporter: DriverLogger,
    private val changePhoneRepository: TokenFetcher,
    private val phoneVerifyUseCase: LocationSettingsController,
    private val loginRepository: ILoginRepository,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Payload of stepEvent; phoneNo and captcha are null when updateStep is called with only a
     * step.
     */
    data class ChangePhoneStepInfo(
        val step: ChangePhoneStep,
        val phoneNo: String?,
        val captcha: String?
    )

    private val loadingStateMutable = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingStateMutable

    private val errorEventMutable = MutableLiveData<Event<ErrorMessage>>()
    val errorEvent: LiveData<Event<ErrorMessage>> = errorEventMutable

    private val verifyTokenEventMutable = MutableLiveData<Event<String>>()
    val verifyTokenEvent: LiveData<Event<String>> = verifyTokenEventMutable

    private val changePhoneResultEventMutable = MutableLiveData<Event<String>>()
    val changePhoneResultEvent: LiveData<Event<String>> = changePhoneResultEventMutable

    private val serverMessageEventMutable = MutableLiveData<Event<String>>()
    val serverMessageEvent: LiveData<Event<String>> = serverMessageEventMutable

    private val stepEventMutable = MutableLiveData<Event<ChangePhoneStepInfo>>()
    val stepEvent: LiveData<Event<ChangePhoneStepInfo>> = stepEventMutable

    /**
     * value is the integer sent as step in ChangePhoneNoArgs: 1 for VERIFY, 2 for CHANGE_PHONE.
     */
    enum class ChangePhoneStep(val value: Int) {
        VERIFY(1),
        CHANGE_PHONE(2)
    }

    fun requestChangePhoneNo(
        phoneNo: String,
        captcha: String,
        password: String,
        changePhoneToken: String,
        step: ChangePhoneStep
    ) {
        CoroutineLauncher.launch(viewModelScope, dispatcherProvider.main) {
            loadingStateMutable.setValue(true)
            // The number is sent through ensurePrefix, while the raw phoneNo is what gets saved as
            // the login after a CHANGE_PHONE success.
            val result = changePhoneRepository.fetchToken(
                ChangePhoneNoArgs(
                    password = password,
                    phoneNo = PhoneNumberHelper.ensurePrefix(phoneNo),
                    captcha = captcha,
                    step = step.value,
                    token = changePhoneToken
                )
            )

            loadingStateMutable.setValue(false)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // A VERIFY success with empty data emits no event; loading has already been
                // switched off.
                if (step == ChangePhoneStep.VERIFY && data.isNotEmpty()) {
                    verifyTokenEventMutable.setValue(Event(data))
                } else if (step == ChangePhoneStep.CHANGE_PHONE) {
                    // After the change, phoneVerifyUseCase is disabled and the new number is saved
                    // as the login with an empty password, before the result event is sent.
                    phoneVerifyUseCase.disable()
                    loginRepository.saveUserInfo(
                        LoginFormData(
                            login = phoneNo,
                            pw = ""
                        )
                    )
                    changePhoneResultEventMutable.setValue(Event(data))
                }
            } else {
                val exception = result.exceptionOrNull()
                if (exception is ChangePhoneNoServerErrorDataResponse) {
                    // Code 25001 shows the server's own msg. Any other code looks up a local text
                    // by the "change_phone_no" key and the code. For example, a code with no local
                    // entry yields "", and ifEmpty then falls back to exception.msg.
                    if (exception.errorCode == 25001) {
                        serverMessageEventMutable.setValue(Event(exception.msg))
                    } else {
                        val message = ErrorMessages.getErrorMessage(
                            "change_phone_no",
                            exception.errorCode
                        )

                        errorEventMutable.setValue(
                            Event(
                                ErrorMessage(
                                    messageResId = null,
                                    message = message.ifEmpty { exception.msg } // Use the server message when no local message is found
                                )
                            )
                        )
                    }
                } else if (exception != null) {
                    // Any exception other than ChangePhoneNoServerErrorDataResponse shows the
                    // generic server-error string and is logged through wtf. A null message is
                    // logged as an empty string.
                    errorEventMutable.setValue(
                        Event(
                            ErrorMessage(
                                messageResId = R.string.personal_server_error,
                                message = null
                            )
                        )
                    )
                    errorReporter.wtf(exception.message.orEmpty())
                }
            }
        }
    }

    /**
     * Only publishes the step and any carried phone number and captcha. Use requestChangePhoneNo
     * to contact the server.
     */
    fun updateStep(
        step: ChangePhoneStep,
        phoneNo: String? = null,
        captcha: String? = null
    ) {
        stepEventMutable.setValue(
            Event(
                ChangePhoneStepInfo(step, phoneNo, captcha)
            )
        )
    }

    /**
     * requestChangePhoneNo sets exactly one field: messageResId for the generic error, and message
     * for server-coded errors.
     */
    data class ErrorMessage(
        val messageResId: Int?,
        val message: String?
    )
}
