/*
 * Holds the state behind the delivery-plus settings screen: the current driver account info, a
 * loading flag and one-shot error message resource ids, each exposed as a read-only flow over a
 * private mutable one. updateDriverInfo loads the account on the io dispatcher, publishes what it
 * gets and only logs failures. switchToNormalModeBtnClicked raises the loading state, saves the
 * NORMAL delivery mode on io and clears loading. It then either logs an analytics event on the
 * main dispatcher or logs the error and emits a message id.
 */
package com.ellenia.module_plus.deliveryPlusSetting.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AnalyticsLogger
import app.driver.CoroutineContextProvider
import app.driver.DeliveryModeRepository
import app.driver.DriverAccountInfoUseCase
import app.driver.mutableEventFlow
import com.ellenia.module_plus.R
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.app_common.entity.LoadingState
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.enums.DeliveryMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.driver.DriverLogger
import app.driver.ApiResult
import app.driver.getOrNull

class DeliveryPlusSettingViewModel @Inject constructor(
    private val driverAccountRepository: DriverAccountInfoUseCase,
    private val deliveryModeRepository: DeliveryModeRepository,
    private val dispatcherProvider: CoroutineContextProvider,
    private val errorLogger: DriverLogger,
) : ViewModel() {
    /**
     * Stays null until the first successful load, so collectors must handle a missing account.
     */
    private val mutableDriverInfo = MutableStateFlow<DriverAccountInfo?>(null)
    val driverInfoFlow: StateFlow<DriverAccountInfo?> =
        mutableDriverInfo.asStateFlow()

    private val mutableLoadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = mutableLoadingState.asStateFlow()
    /**
     * Carries string resource ids rather than text, so the screen resolves the message itself.
     */
    private val mutableErrorMessage: MutableSharedFlow<Int> = mutableEventFlow()
    val errorMessageFlow: SharedFlow<Int> = mutableErrorMessage.asSharedFlow()

    /**
     * Passing true asks the use case for a forced refresh; false lets it answer however it does
     * without forcing one.
     */
    fun updateDriverInfo(isRetrieveDriverInfoFromRemote: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val driverInfoOutput = driverAccountRepository.loadAccountInfo(
                DriverAccountInfoUseCase.AccountInfoInput(forceRefresh = isRetrieveDriverInfoFromRemote)
            )
            // On failure the current value is left unchanged, so the screen keeps showing the last
            // loaded info.
            driverInfoOutput.getOrNull()?.let {
                mutableDriverInfo.value = DriverAccountInfo.getInstance(it.driverAccountInfoResult)
            }
            driverInfoOutput.errorOrNull()?.let {
                errorLogger.error(
                    msg = "updateDriverInfo()",
                    throwable = it
                )
            }
        }
    }

    fun switchToNormalModeBtnClicked() {
        // Set before launching, on the caller's thread, so the screen sees LOADING before the io
        // work starts.
        mutableLoadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = deliveryModeRepository.saveDeliveryMode(DeliveryMode.NORMAL)
            // Cleared before branching, so both the success path and the failure path end with
            // IDLE.
            mutableLoadingState.emit(LoadingState.IDLE)
            if (result.isSuccess) {
                restartApp()
            } else {
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    errorLogger.error(msg = "switchToNormalModeBtnClicked()", throwable = throwable)
                    // For example, an HttpException maps to the network error text, while any
                    // other exception maps to the generic message.
                    val errorMessageId = when (throwable) {
                        is HttpException -> R.string.app_common_network_error_dialog_description
                        else -> R.string.app_common_generic_error_message
                    }
                    mutableErrorMessage.tryEmit(errorMessageId)
                } else {
                    // A failed result with no exception still shows the generic message.
                    mutableErrorMessage.tryEmit(R.string.app_common_generic_error_message)
                }
            }
        }
    }

    private fun restartApp() = viewModelScope.launch(dispatcherProvider.main()) {
        AnalyticsLogger.logEvent("setting_list_plus")
    }

}

/** The failure and the error line in the forms this view model reads and writes them. */
private fun <R> ApiResult<R>.errorOrNull(): Exception? = getExceptionOrNull()

/**
 * Lets call sites name the message first and forwards the call as throwable, then message.
 */
private fun DriverLogger.error(msg: String, throwable: Throwable) = error(throwable, msg)
