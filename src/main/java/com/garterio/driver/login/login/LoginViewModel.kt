package com.garterio.driver.login.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverTripInfo
import app.driver.AnalyticsEventListener
import app.driver.EventTracker
import app.driver.FetchOnboardingStatusUseCase
import app.driver.LoginApi
import app.driver.LoginStateProvider
import app.driver.Logger
import app.driver.OnboardingRepository
import app.driver.RegionRepository
import app.driver.ResourceResolver
import app.driver.StringStore
import app.driver.Triple3Holder
import com.garterio.driver.login.R
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.login.LoginException
import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The log-in screen's state: the phone number and password typed in, the country calling
 * code of the region, and the log-in call through [LoginApi]. A successful log-in leads to the
 * onboarding checklist while the driver is not onboarded, else to the main screen. Built by
 * LoginViewModelFactory around the screen's SavedStateHandle, which keeps the typed phone number.
 */
class LoginViewModel(
    private val savedState: SavedStateHandle,
    private val eventBus: EventBus,
    private val logger: Logger,
    private val loginStateProvider: LoginStateProvider,
    private val loginApi: LoginApi,
    private val loginRepository: ILoginRepository,
    private val onboardingRepository: OnboardingRepository,
    private val fetchOnboardingStatusUseCase: FetchOnboardingStatusUseCase,
    private val regionRepository: RegionRepository,
    private val tracker: EventTracker,
    private val eventListener: AnalyticsEventListener,
    private val dispatchers: Triple3Holder,
    private val appConfig: DriverTripInfo,
    private val apiRoutes: StringStore,
    private val resources: ResourceResolver
) : ViewModel() {

    sealed class UiEvent {
        object NavigateToMain : UiEvent()
        object NavigateToOnboarding : UiEvent()
        object NavigateToRegistration : UiEvent()
        /** Also where a driver goes whose password must be changed first (ChangePasswordException). */
        data class NavigateToForgetPassword(val phoneNumber: String, val countryCallingCode: String) : UiEvent()
    }

    private val _uiEvent = SingleLiveEvent<UiEvent>()
    val uiEvent: LiveData<UiEvent> = _uiEvent

    private val _errorMessage = MutableLiveData<String?>(null)
    /** The message under the fields; null hides the error group. */
    val errorMessage: LiveData<String?> = _errorMessage

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _loginEnabled = MutableLiveData(false)
    /** The log-in button works once a phone number and a password are typed. */
    val loginEnabled: LiveData<Boolean> = _loginEnabled

    private val _countryCallingCode = MutableLiveData(regionRepository.countryData?.areaCode.orEmpty())
    val countryCallingCode: LiveData<String> = _countryCallingCode

    var phoneNumber: String = savedState.get<String>(KEY_PHONE_NUMBER).orEmpty()
        private set
    var password: String = ""
        private set

    fun changePhoneNumber(value: String) {
        phoneNumber = value.trim()
        savedState[KEY_PHONE_NUMBER] = phoneNumber
        onInputChanged()
    }

    fun changePassword(value: String) {
        password = value
        onInputChanged()
    }

    private fun onInputChanged() {
        _errorMessage.value = null
        _loginEnabled.value = phoneNumber.isNotEmpty() && password.isNotEmpty()
    }

    /** A driver who is already logged in (the session flow says so) goes on to the main screen. */
    fun checkLoggedIn() {
        if (loginStateProvider.loginState.value == LoginState.LOGGED_IN) {
            _uiEvent.value = UiEvent.NavigateToMain
        }
    }

    fun login(captchaToken: String = "") {
        if (_loginEnabled.value != true || _loading.value == true) {
            return
        }
        val countryCode = _countryCallingCode.value.orEmpty()
        val phone = phoneNumber
        _loading.value = true
        _errorMessage.value = null
        viewModelScope.launch {
            val result = withContext(dispatchers.second) {
                loginApi.login(countryCode, phone, password, captchaToken)
            }
            logger.info(TAG, "login success: ${result.isSuccess}")
            result.fold(
                onSuccess = { onLoggedIn() },
                onFailure = { onLoginFailed(it, countryCode, phone) }
            )
            _loading.value = false
        }
    }

    /** The onboarding state is kept under the signed-in user's token, as the app's other readers key it. */
    private suspend fun onLoggedIn() {
        val token = loginRepository.getCurrentUser()?.token.orEmpty()
        val existing = withContext(dispatchers.second) { onboardingRepository.getOnboarding(token).getOrNull() }
        val status = withContext(dispatchers.second) {
            fetchOnboardingStatusUseCase.fetchOnboardingStatus(
                FetchOnboardingStatusUseCase.Arguments(token, existing)
            )
        }
        // Without an answer the main screen decides, as it does on every start.
        _uiEvent.value = if (status.getOrNull()?.isOnboarded == false) {
            UiEvent.NavigateToOnboarding
        } else {
            UiEvent.NavigateToMain
        }
    }

    private fun onLoginFailed(error: Throwable, countryCode: String, phone: String) {
        when (error) {
            is LoginException.ChangePasswordException ->
                _uiEvent.value = UiEvent.NavigateToForgetPassword(phone, countryCode)
            is LoginException.ServerException -> _errorMessage.value = error.message
            is LoginException.NetworkException ->
                _errorMessage.value = resources.getFormattedString(R.string.app_common_network_error)
            else -> _errorMessage.value = resources.getFormattedString(R.string.login_login_error_msg)
        }
    }

    fun onForgotPasswordClicked() {
        _uiEvent.value = UiEvent.NavigateToForgetPassword(phoneNumber, _countryCallingCode.value.orEmpty())
    }

    fun onRegisterClicked() {
        _uiEvent.value = UiEvent.NavigateToRegistration
    }

    companion object {
        private const val TAG = "LoginViewModel"
        private const val KEY_PHONE_NUMBER = "input_phone_number"
    }
}

/** Hands each value set to one observer once; a re-subscribing screen does not receive it again. */
private class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
