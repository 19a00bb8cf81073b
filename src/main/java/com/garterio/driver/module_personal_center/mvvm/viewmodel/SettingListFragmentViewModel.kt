/*
 * Backs the settings list screen. Each of its three actions (switching delivery mode, logging out,
 * reading the messaging token) runs on the IO dispatcher inside viewModelScope. Each action sets
 * loadingState to LOADING around one blocking or suspending call, then reports the outcome as a
 * one-shot event on a shared flow. All other public methods only forward a tap event with a fixed
 * source label to the EventSink.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AccountPrefUtil
import app.driver.CoroutineContextProvider
import app.driver.DeliveryModeEvent
import app.driver.DeliveryModeRepository
import app.driver.DriverLogger as ErrorReporter
import app.driver.EventSink
import app.driver.LocationSettingsController
import app.driver.PrefsHelper as PreferencesProvider
import app.driver.ReminderScheduler
import app.driver.SettingsEvent
import app.driver.TapEvent
import app.driver.mutableEventFlow
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.push.FirebaseInstanceIdUtil
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingListFragmentViewModel @Inject constructor(
    private val errorReporter: ErrorReporter,
    private val eventDispatcher: EventSink,
    private val deliveryModeRepository: DeliveryModeRepository,
    private val accountRepository: LocationSettingsController,
    private val dispatcherProvider: CoroutineContextProvider,
) : ViewModel() {

    /**
     * Shared by setDeliveryMode, logOut and getVersion without any counting, so with overlapping
     * calls the first to finish sets IDLE while another is still running.
     */
    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    private val _setDeliveryModeSuccess: MutableSharedFlow<Unit> = mutableEventFlow()
    val setDeliveryModeSuccess: SharedFlow<Unit> = _setDeliveryModeSuccess.asSharedFlow()

    private val _version: MutableSharedFlow<String> = mutableEventFlow()
    val version: SharedFlow<String> = _version.asSharedFlow()

    /**
     * First is true when the failure was an HttpException and false for any other failure or a
     * missing token; every emit in this class leaves the second value null.
     */
    private val _errorState: MutableSharedFlow<Pair<Boolean, Int?>> = mutableEventFlow()
    val errorState: SharedFlow<Pair<Boolean, Int?>> = _errorState.asSharedFlow()

    private val _selectedIndex: MutableSharedFlow<Int> = mutableEventFlow()
    val selectedIndex: SharedFlow<Int> = _selectedIndex.asSharedFlow()

    private val _logOutSuccess: MutableSharedFlow<Unit> = mutableEventFlow()
    val logOutSuccess: SharedFlow<Unit> = _logOutSuccess.asSharedFlow()

    /**
     * Always saves DeliveryMode.PLUS, then emits on setDeliveryModeSuccess or errorState depending
     * on the result.
     */
    fun setDeliveryMode() {
        viewModelScope.launch(dispatcherProvider.io()) {
            _loadingState.value = LoadingState.LOADING
            val result =
                deliveryModeRepository.saveDeliveryMode(DeliveryMode.PLUS)
            // Reset before emitting, so observers already see IDLE when the success or error event
            // arrives.
            _loadingState.value = LoadingState.IDLE
            // The first lambda handles success and the second receives the failure throwable,
            // which is logged before being classified.
            result.fold(
                {
                    _setDeliveryModeSuccess.tryEmit(Unit)
                },
                { throwable ->
                    errorReporter.warn(throwable)
                    // For example, an HttpException emits (true, null), while any other exception
                    // emits (false, null).
                    when (throwable) {
                        is HttpException -> {
                            _errorState.tryEmit(true to null)
                        }
                        else -> {
                            _errorState.tryEmit(false to null)
                        }
                    }
                }
            )
        }

    }

    fun logOut() {
        viewModelScope.launch(dispatcherProvider.io()) {
            _loadingState.value = LoadingState.LOADING
            // Nothing here checks this call's outcome, so unless it throws, the session is cleared
            // and logOutSuccess is emitted every time.
            accountRepository.enable()
            _loadingState.value = LoadingState.IDLE

            // Runs before the success event, so a collector reacting to logOutSuccess already
            // finds the local session emptied.
            clearLocalSession()
            _logOutSuccess.tryEmit(Unit)
        }
    }

    /**
     * Wipes the stored session with three empty strings, resets client_time and drops pending
     * reminders.
     */
    private fun clearLocalSession() {
        AccountPrefUtil.saveSessionData("", "", "")
        // apply writes to disk in the background, but later reads through the same preferences see
        // 0 at once.
        PreferencesProvider.getPreferences(GlobalUtils.getContext()).edit().putLong("client_time", 0L).apply()

        // Cancel all scheduled reminders
        ReminderScheduler.getInstance().cancelAll()
    }

    /**
     * Emits the current messaging token through version, or an error event if the token is null.
     */
    fun getVersion() {
        viewModelScope.launch(dispatcherProvider.io()) {
            _loadingState.value = LoadingState.LOADING
            val token = FirebaseInstanceIdUtil.getFirebaseMessagingToken()
            _loadingState.value = LoadingState.IDLE
            // A null token counts as a non-HTTP failure, giving (false, null).
            token?.let {
                _version.tryEmit(it)
            } ?: run {
                _errorState.tryEmit(false to null)
            }
        }
    }

    /**
     * Each tap method below sends exactly one event, tagged with "settings" or "log_out".
     */
    fun postLanguageChangeTapped() {
        eventDispatcher.sendDescribedEvent(SettingsEvent.LanguageChangeTapped("settings"))
    }

    fun postTermsDetailsTapped() {
        eventDispatcher.sendDescribedEvent(SettingsEvent.TermsDetailsTapped("settings"))
    }

    fun postPricingDetailsTapped() {
        eventDispatcher.sendDescribedEvent(SettingsEvent.PricingDetailsTapped("settings"))
    }

    fun postAboutTapped() {
        eventDispatcher.sendDescribedEvent(SettingsEvent.AboutTapped("settings"))
    }

    fun postPrivacyTapped() {
        eventDispatcher.sendDescribedEvent(SettingsEvent.PrivacyTapped("settings"))
    }

    fun postSettingsScreenEvent() {
        eventDispatcher.sendDescribedEvent(TapEvent.LogoutTapped("settings"))
    }

    fun postLogOutEvent() {
        eventDispatcher.sendDescribedEvent(TapEvent.TakeABreakTapped("log_out"))
    }

    fun postLogOutClickEvent() {
        eventDispatcher.sendDescribedEvent(TapEvent.KeepMeOnDutyTapped("log_out"))
    }

    /**
     * Unlike the other tap events, this one is sent without a source label.
     */
    fun postSwitchToPlusModeEvent() {
        eventDispatcher.sendDescribedEvent(DeliveryModeEvent.SwitchToPlusMode())
    }
}
