/*
 * Submits a phone number with a verification token for an SMS code, reports progress through
 * loading, and then posts either a navigation event or one error event chosen by exception type. A
 * separate visible flag starts false and is flipped by toggleVisible, apart from the request flow.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import app.driver.DeviceInfoHelper
import app.driver.ErrorMessages
import app.driver.Event
import app.driver.DriverLogger
import app.driver.OneOffEmptyEvent
import app.driver.PhoneRequest
import app.driver.PhoneSubmitter
import app.driver.CoroutineContextProvider as Triple3Holder
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePhoneVerifyFragmentViewModel @Inject constructor(
    private val errorReporter: DriverLogger,
    private val smsCodeRepository: PhoneSubmitter,
    private val dispatcherProvider: Triple3Holder
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorEvent = MutableLiveData<Event<ChangePhoneActivityViewModel.ErrorMessage>>()
    val errorEvent: LiveData<Event<ChangePhoneActivityViewModel.ErrorMessage>> = _errorEvent

    /**
     * Given an initial false so toggleVisible always has a value to invert.
     */
    private val _visible = MutableLiveData(false)
    val visible: LiveData<Boolean> = _visible

    private val _navigation = MutableLiveData<OneOffEmptyEvent>()
    val navigation: LiveData<OneOffEmptyEvent> = _navigation

    /**
     * Each call launches its own coroutine, so repeated calls send repeated requests.
     */
    fun requestVerifyCode(phoneNum: String, hCaptchaVerifyToken: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            // Set directly, so this runs on the main dispatcher.
            _loading.value = true

            val body = PhoneRequest.PhoneBody(DeviceInfoHelper.ensurePrefix(phoneNum))
            val result = smsCodeRepository.submitPhone(PhoneRequest(body, requestId = hCaptchaVerifyToken))

            _loading.value = false

            if (result.isSuccess) {
                _navigation.value = OneOffEmptyEvent()
            }

            result.exceptionOrNull()?.let {
                when (it) {
                    is ApiException -> {
                        // The error code maps to message text under the "send_sms_code" key; the
                        // text is sent with no string resource id.
                        val message = ErrorMessages.getErrorMessage("send_sms_code", it.errorCode)

                        _errorEvent.value = Event(ChangePhoneActivityViewModel.ErrorMessage(null, message))
                        errorReporter.wtf("request success ,ret is not 0 ")
                    }
                    is HttpException, is NetworkException -> {
                        _errorEvent.value = Event(
                            ChangePhoneActivityViewModel.ErrorMessage(
                                R.string.app_common_network_error_dialog_description, null
                            )
                        )
                    }
                    else -> {
                        _errorEvent.value = Event(ChangePhoneActivityViewModel.ErrorMessage(R.string.app_commont_network_error, null))
                    }
                }
            }
        }
    }

    /**
     * postValue hands the new value to the main thread, so this can be called from any thread; if
     * the value were null, the elvis return would leave it unchanged.
     */
    fun toggleVisible() {
        _visible.postValue(!(_visible.value ?: return))
    }
}
