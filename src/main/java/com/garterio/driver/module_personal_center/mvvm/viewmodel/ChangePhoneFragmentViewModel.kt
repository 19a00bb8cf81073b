/*
 * Fetches the default region configuration and publishes the matching country's area code and
 * phone length, then submits a phone number for an SMS code and turns the outcome into loading,
 * navigation and error signals. updatePhoneNumberLimit feeds the two StateFlows, which start as ""
 * and 0 until a matching country is found. requestVerifyCode drives the LiveData: loading brackets
 * the network call, and then either navigation fires or one error event is posted. The two methods
 * share no state, so they can be called in any order.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import app.driver.DeviceInfoHelper
import app.driver.ErrorMessages
import app.driver.Event
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.DriverTripInfo
import app.driver.OneOffEmptyEvent
import app.driver.PhoneRequest
import app.driver.PhoneSubmitter
import app.driver.RegionRepository
import app.driver.Triple3Holder
import app.driver.dataOrNull
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChangePhoneFragmentViewModel @Inject constructor(
    private val errorReporter: DriverLogger,
    private val smsCodeRepository: PhoneSubmitter,
    private val dispatcherProvider: Triple3Holder,
    private val featureToggle: KeyValueStore,
    private val regionConfigRepository: RegionRepository,
    private val appConfig: DriverTripInfo
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _errorEvent = MutableLiveData<Event<ChangePhoneActivityViewModel.ErrorMessage>>()
    @JvmField
    val errorEvent: LiveData<Event<ChangePhoneActivityViewModel.ErrorMessage>> = _errorEvent

    private val _navigation = MutableLiveData<OneOffEmptyEvent>()
    val navigation: LiveData<OneOffEmptyEvent> = _navigation

    /**
     * Stays "" if the config is missing or no country matches, because updatePhoneNumberLimit
     * returns before emitting.
     */
    private val _countryCode = MutableStateFlow("")
    val countryCode: StateFlow<String> = _countryCode.asStateFlow()

    /**
     * Remains 0 unless a matching country has a sample phone longer than one character and the
     * toggle key is present.
     */
    private val _phoneLength = MutableStateFlow(0)
    val phoneLength = _phoneLength.asStateFlow()

    /**
     * Runs on the dispatcher from dispatcherProvider.getDispatcher(), so the StateFlows are
     * updated through emit rather than LiveData setters.
     */
    fun updatePhoneNumberLimit() {
        viewModelScope.launch(dispatcherProvider.getDispatcher()) {
            val regionConfig = regionConfigRepository.fetchDefaultRegionConfig().dataOrNull

            // A failed or empty config ends the coroutine quietly and leaves both flows unchanged.
            val countries = regionConfig?.countries ?: return@launch

            // Countries are matched by comparing countryId as a string with appConfig.remark, and
            // the first match wins.
            val country = countries.find {
                it.countryId.toString() == appConfig.remark
            } ?: return@launch

            val areaCode = country.areaCode
            _countryCode.emit(areaCode)

            val samplePhone = country.samplePhone
            val phoneNumberLength = samplePhone.length

            // For example, a samplePhone of "612345678" gives 9, which is emitted only when the
            // toggle key exists; a length of 0 or 1 emits nothing.
            if (phoneNumberLength > 1) {
                if (featureToggle.contains(TOGGLE_ENABLE_SAMPLE_PHONE_FORMAT)) {
                    _phoneLength.emit(phoneNumberLength)
                }
            }
        }
    }

    fun requestVerifyCode(phoneNum: String, hCaptchaVerifyToken: String) {
        // Launched on the main dispatcher because _loading, _navigation and _errorEvent are set
        // through .value, which needs the main thread.
        viewModelScope.launch(dispatcherProvider.main) {
            _loading.value = true

            val body = PhoneRequest.PhoneBody(
                DeviceInfoHelper.ensurePrefix(
                    phoneNum
                )
            )
            val result =
                smsCodeRepository.submitPhone(
                    PhoneRequest(
                        body,
                        requestId = hCaptchaVerifyToken
                    )
                )

            // Cleared before the result is checked, so the spinner stops on success and on failure
            // alike.
            _loading.value = false

            if (result.isSuccess) {
                _navigation.value = OneOffEmptyEvent()
            }

            // A failed Result carries one exception, which picks a single error event; a
            // successful one skips this block.
            result.exceptionOrNull()?.let {
                when (it) {
                    is ApiException -> {
                        // Server-side failures look up a message text by the "send_sms_code" key
                        // and the error code, then go out as a string with no resource id.
                        val message = ErrorMessages.getErrorMessage(
                            "send_sms_code",
                            it.errorCode
                        )
                        _errorEvent.value =
                            Event(ChangePhoneActivityViewModel.ErrorMessage(null, message))
                        errorReporter.wtf("request success ,ret is not 0 ")
                    }

                    is HttpException -> {
                        // HTTP failures and any other exception show the same network-error string
                        // resource.
                        _errorEvent.value = Event(
                            ChangePhoneActivityViewModel.ErrorMessage(
                                R.string.app_commont_network_error,
                                null
                            )
                        )
                    }

                    else -> {
                        _errorEvent.value = Event(
                            ChangePhoneActivityViewModel.ErrorMessage(
                                R.string.app_commont_network_error,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Only the presence of this key is checked, never its value.
         */
        private const val TOGGLE_ENABLE_SAMPLE_PHONE_FORMAT = "GLOBAL_DRIVER_ENABLE_SAMPLE_PHONE_FORMAT"
    }
}
