/*
 * Backs the screen where a cancellation reason is picked for an order and submitted. The chosen
 * reason lives in a state flow that onReasonChanged writes and onSubmitClicked reads. On submit,
 * the view model either sends the reason to the evidence page or runs StatusChecker.check in a
 * coroutine. While that check runs, a loading state is shown, and the result becomes a one-shot
 * event. The analytics helpers tag each tap event with the order data.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CancelOrigin
import app.driver.CancelReasonEvent
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.EventSink
import app.driver.OrderCancelEvent
import app.driver.ResourceResolver
import app.driver.CommonConfigStore as SettingsStore
import app.driver.StatusChecker
import app.driver.fillOrderEventData
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecordCancelOrderDetailReasonFragmentViewModel @Inject constructor(
    private val orderInfo: OrderInfo,
    private val cancelConfig: SettingsStore,
    private val ioContext: DispatcherProvider,
    private val orderRepository: StatusChecker,
    private val analyticsTracker: EventSink,
    private val resourceProvider: ResourceResolver,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    private val _selectedReason = MutableStateFlow<ReasonState>(ReasonState.NoReason)
    val selectedReason: StateFlow<ReasonState> = _selectedReason.asStateFlow()

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds and the newest event replaces the
     * older one. A collector that subscribes again receives the last event a second time.
     */
    private val _events = MutableSharedFlow<OrderCancelEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<OrderCancelEvent> = _events.asSharedFlow()

    val titleText: String
        get() = cancelConfig.getTitle()

    /**
     * This uses the same evidence check as onSubmitClicked, so the label shows "next" exactly when
     * submitting opens the evidence page instead of cancelling.
     */
    val buttonText: String
        get() = resourceProvider.getFormattedString(
            if (cancelConfig.isEvidenceRequired()) R.string.cancellation_submit_page_cta_next
            else R.string.cancellation_submit_page_button
        )

    fun onSubmitClicked() {
        // A blank uuid skips analytics and the reason check, and goes straight to a user-cancel
        // warning.
        if (orderInfo.uuid.isNotBlank()) {
            trackSubmitEvent()
            when (val reason = _selectedReason.value) {
                ReasonState.NoReason -> {
                    _events.tryEmit(OrderCancelEvent.CancelState.CancelError(toErrorState(CancelOrigin.UserCancel)))
                }
                is ReasonState.SelectedReason -> {
                    if (cancelConfig.isEvidenceRequired()) {
                        _events.tryEmit(OrderCancelEvent.GoToEvidencePage(reason.reasonId))
                    } else {
                        // Loading is set before the coroutine starts, and every branch of
                        // handleRejectOrderResult sets it back to IDLE before emitting.
                        _loadingState.value = LoadingState.LOADING
                        // The check runs on the coroutine context from the dispatcher provider,
                        // inside viewModelScope, so it is cancelled if the view model is cleared.
                        viewModelScope.launch(ioContext.getCoroutineContext()) {
                            orderRepository.check(orderInfo.uuid, reason.reasonId).let {
                                handleRejectOrderResult(it)
                            }
                        }
                    }
                }
            }
        }
        else {
            _events.tryEmit(OrderCancelEvent.CancelState.CancelError(toErrorState(CancelOrigin.UserCancel)))
        }
    }

    /**
     * Deselecting any id clears the whole selection. For example, selecting 3 and then deselecting
     * 5 leaves NoReason.
     */
    fun onReasonChanged(reasonId: Int, isSelected: Boolean) {
        _selectedReason.value = if (isSelected) ReasonState.SelectedReason(reasonId) else ReasonState.NoReason
    }

    /**
     * This suspends on emit, unlike the tryEmit calls in onSubmitClicked. Each branch resets
     * loading and then emits exactly one event.
     */
    private suspend fun handleRejectOrderResult(result: StatusChecker.CheckResult) {
        when (result) {
            StatusChecker.CheckResult.Accepted -> {
                // An accepted result holds the loading state for 10000 ms before dismissing.
                delay(10000)
                _loadingState.value = LoadingState.IDLE
                _events.emit(OrderCancelEvent.CancelState.DismissCancel)
            }
            // A duplicate result dismisses the screen like an accepted one, but without the delay.
            StatusChecker.CheckResult.Failure.Duplicate -> {
                _loadingState.value = LoadingState.IDLE
                _events.emit(OrderCancelEvent.CancelState.DismissCancel)
            }
            // A rejected result asks the screen to retry rather than showing an error.
            StatusChecker.CheckResult.Failure.Rejected -> {
                _loadingState.value = LoadingState.IDLE
                _events.emit(OrderCancelEvent.CancelState.RetryCancel)
            }
            StatusChecker.CheckResult.Failure.NetworkError -> {
                _loadingState.value = LoadingState.IDLE
                _events.emit(OrderCancelEvent.CancelState.CancelError(toErrorState(CancelOrigin.SystemCancel)))
            }
            else -> {
                _loadingState.value = LoadingState.IDLE
                _events.emit(OrderCancelEvent.CancelState.CancelError(toErrorState(CancelOrigin.UserCancel)))
            }
        }
    }

    /**
     * SystemCancel gives the network-error text with type ERROR. Every other origin gives the
     * generic message with type WARNING.
     */
    private fun toErrorState(origin: CancelOrigin): ErrorState {
        return ErrorState(
            message = resourceProvider.getFormattedString(
                if (origin == CancelOrigin.SystemCancel) R.string.app_common_network_error_dialog_description
                else R.string.app_common_generic_error_message
            ),
            type = if (origin == CancelOrigin.SystemCancel) ErrorState.ErrorType.ERROR
            else ErrorState.ErrorType.WARNING
        )
    }

    /*-------------------------------- Analytics --------------------------------*/
    private fun trackSubmitEvent() {
        analyticsTracker.sendDescribedEvent(
            CancelReasonEvent.CancelReasonTapped(
                "submit_cancel_reason", "true", "submit"
            ).fillOrderEventData(orderInfo))
    }

    fun trackBackEvent() {
        // The back tap reports whether a reason is currently selected, as the string "true" or
        // "false". The submit tap always reports "true".
        val isSelected = if (_selectedReason.value is ReasonState.SelectedReason) "true" else "false"
        analyticsTracker.sendDescribedEvent(
            CancelReasonEvent.CancelReasonTapped(
                "submit_cancel_reason", isSelected, "back"
            ).fillOrderEventData(orderInfo))
    }

    fun trackDismissEvent() {
        analyticsTracker.sendDescribedEvent(
            CancelReasonEvent.FaqBtnTapped(
                "submit_cancel_reason"
            ).fillOrderEventData(orderInfo))
    }


    /**
     * NoReason is a single shared object, so equality checks against it need no reason id.
     */
    sealed class ReasonState {
        object NoReason : ReasonState()
        data class SelectedReason(val reasonId: Int) : ReasonState()
    }

    companion object
}
