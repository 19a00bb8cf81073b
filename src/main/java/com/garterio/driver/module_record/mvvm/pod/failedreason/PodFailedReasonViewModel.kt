/*
 * Runs a screen where the driver picks why proof of delivery failed, may add a note, and submits
 * it as a skip of proof of delivery. fetchFailedReasons fills reasons from the repository and
 * keeps the optional other-reason item in pendingReason. onReasonSelected, onNoteChanged,
 * clearPendingReason and updateCustomReason rebuild that list, set selectedReason and recompute
 * uiState through toUiState. submit sends selectedReason together with orderInfo and
 * selectedIndex, which callers set beforehand, and reports the outcome on loadingState,
 * submitSuccess and error. One-shot results (success, errors and a note to restore) go out through
 * channels with tryEmit, while screen state lives in state flows.
 */
package com.garterio.driver.module_record.mvvm.pod.failedreason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.FlagAdapter as AuthInterceptor
import app.driver.CoroutineContextProvider
import app.driver.OrderFlowReporter as DeliveryErrorTracker
import app.driver.ErrorResolver as ErrorMapper
import app.driver.EventSink as EventTracker
import app.driver.LocationStore as LocationProvider
import app.driver.Logger
import app.driver.OrderEventDataFiller
import app.driver.OrderFlowEvent
import app.driver.PodFailedReasonEvent
import app.driver.ReasonSource as PodFailedReasonRepository
import app.driver.ProofOfDeliveryUseCase as PodSubmitUseCase
import app.driver.SelectableItem
import app.driver.ToggleState
import app.driver.createDropOldestChannel
import app.driver.ReasonOptionTapped
import app.driver.SkipProofOfDelivery
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PodFailedReasonViewModel @Inject constructor(
    private val logger: Logger,
    private val eventTracker: EventTracker,
    private val failedReasonRepository: PodFailedReasonRepository,
    private val errorMapper: ErrorMapper,
    private val dispatcherProvider: CoroutineContextProvider,
    private val locationProvider: LocationProvider,
    private val podSubmitter: PodSubmitUseCase,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val errorTracker: DeliveryErrorTracker,
    private val authHandler: AuthInterceptor,
) : ViewModel() {

    /**
     * Starts with all three ToggleState arguments cleared; toUiState produces every later value.
     */
    private val mutableUiState =
        MutableStateFlow(ToggleState(false, "", false))
    val uiState: StateFlow<ToggleState> = mutableUiState.asStateFlow()

    private val mutableReasons = MutableStateFlow<List<SelectableItem>>(emptyList())
    val reasons: StateFlow<List<SelectableItem>> = mutableReasons.asStateFlow()

    /**
     * Carries currentNote back to the view when the other-reason item is tapped while its passed
     * checked flag is true.
     */
    private val mutableReasonInput = createDropOldestChannel<String>()
    val reasonInput: SharedFlow<String> = mutableReasonInput.asSharedFlow()

    private val mutableSubmitSuccess = createDropOldestChannel<Unit>()
    val submitSuccess: SharedFlow<Unit> = mutableSubmitSuccess.asSharedFlow()

    private val mutableLoadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = mutableLoadingState.asStateFlow()

    /**
     * The Boolean is true when errorMapper deems the error retryable, and the String is then
     * empty; otherwise it is false with a mapped message.
     */
    private val mutableError = createDropOldestChannel<Pair<Boolean, String>>()
    val error: SharedFlow<Pair<Boolean, String>> = mutableError.asSharedFlow()

    /**
     * The other-reason item built in fetchFailedReasons; its checked field is set in place, and it
     * is re-added to lists that dropped it.
     */
    private var pendingReason: SelectableItem? = null
    /**
     * The reason submit sends; while it is null, submit returns before changing loading state.
     */
    private var selectedReason: SelectableItem? = null
    /**
     * Sent as the order argument of the skip action; it stays at -1 unless a caller sets it.
     */
    var selectedIndex: Int = -1
    private var currentNote: String = ""
    /**
     * When null, analytics events are skipped and the action's orderUuid is empty.
     */
    var orderInfo: OrderInfo? = null

    sealed class ReasonAction {
        object Cleared : ReasonAction()
        class NoteChanged(val text: String) : ReasonAction()
        object NoteRequired : ReasonAction()
    }

    private fun toUiState(action: ReasonAction): ToggleState {
        return when (action) {
            is ReasonAction.NoteChanged -> {
                val text = action.text
                // A note is valid once its trimmed text has at least 30 characters
                val isValid = text.isNotBlank() && text.trim().length >= 30
                // The first argument stays false while typing, so a note-required state is
                // replaced as soon as text changes. Example: 32 characters with two leading spaces
                // trim to 30, which is valid.
                ToggleState(false, text, isValid)
            }
            // This is the only action that sets the first argument true.
            ReasonAction.NoteRequired -> ToggleState(true, "", false)
            ReasonAction.Cleared -> ToggleState(false, "", false)
        }
    }

    fun fetchFailedReasons() {
        val tempList = mutableListOf<SelectableItem>()
        mutableLoadingState.value = LoadingState.LOADING
        // tempList is filled only inside this coroutine, after the fetch returns.
        viewModelScope.launch(dispatcherProvider.ioContext) {
            val result = failedReasonRepository.fetchReasons().also {
                // Loading ends before the result is examined, for both success and failure.
                mutableLoadingState.value = LoadingState.IDLE
            }
            result.onSuccess { response ->
                response.reasonList?.forEach {
                    // Null keys or display texts become empty strings instead of dropping the
                    // entry.
                    val key = it.key ?: ""
                    val displayText = it.displayText ?: ""
                    tempList.add(SelectableItem(key, displayText, false))
                }
                response.otherReason?.let {
                    if (it.isShow == true) {
                        // The third argument is true here and false for listed reasons. The item
                        // is appended last and only when isShow is exactly true.
                        SelectableItem(
                            it.key ?: "",
                            it.displayText ?: "",
                            true
                        ).also { item ->
                            pendingReason = item
                            tempList.add(item)
                        }
                    }
                }
                // Replaces the list even when it is empty; on failure the old list stays and only
                // an error is emitted.
                mutableReasons.value = tempList
            }
            result.exceptionOrNull()?.let {
                emitError(it)
            }
        }
    }

    fun onReasonSelected(selectableItem: SelectableItem) {

        val selectList = mutableListOf<SelectableItem>()
        // Marks as checked every copy whose label equals the tapped one, so entries sharing a
        // label are all checked.
        reasons.value.forEach {
            selectList.add(
                it.copy(
                    checked = it.label == selectableItem.label
                )
            )
        }
        logReasonRejected(orderInfo, selectableItem.label)
        if (selectableItem.state == true) {
            selectedReason = null
            // Tapping the other-reason item removes every item whose state is true, then puts
            // pendingReason back unchecked only when the passed item is unchecked.
            selectList.removeIf { it.state == true }
            if (!selectableItem.checked) {
                pendingReason?.let {
                    it.checked = false
                    selectList.add(it)
                }
                mutableUiState.value = toUiState(ReasonAction.Cleared)
            } else
                mutableReasonInput.tryEmit(currentNote)
            mutableReasons.value = selectList
        } else {
            // For a regular reason the rebuilt list is not published; only selectedReason and
            // uiState change.
            if (selectableItem.checked) {
                selectedReason = selectableItem
                mutableUiState.value =
                    toUiState(if (selectableItem.checked) ReasonAction.NoteRequired else ReasonAction.Cleared)
            } else {
                selectedReason = null
                mutableUiState.value = toUiState(ReasonAction.Cleared)
            }
        }
    }

    fun onNoteChanged(text: String) {
        currentNote = text
        mutableUiState.value = toUiState(ReasonAction.NoteChanged(text))
    }

    /**
     * Appends pendingReason, unchecked, to the current list and clears both the selection and the
     * note state.
     */
    fun clearPendingReason() {
        val selectList = mutableListOf<SelectableItem>()
        selectList.addAll(mutableReasons.value)
        pendingReason?.let {
            it.checked = false
            selectList.add(it)
        }
        selectedReason = null
        mutableReasons.value = selectList
        mutableUiState.value = toUiState(ReasonAction.Cleared)
    }
    fun updateCustomReason(customReason: String) {
        val selectList = mutableListOf<SelectableItem>()
        selectList.addAll(mutableReasons.value)
        // The copy carries the typed text as value, which submit sends as remark. With no
        // pendingReason, selectedReason becomes null and the list is left as it is.
        val pendingItem = pendingReason?.copy(value = customReason, checked = true)
        selectedReason = pendingItem
        pendingItem?.let {
            selectList.add(it)
            mutableReasons.value = selectList
        }
        // Validity follows the same 30-character trimmed rule as onNoteChanged.
        mutableUiState.value = toUiState(ReasonAction.NoteChanged(customReason))
    }


    fun submit() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            // With no selected reason nothing is sent, and loading is not started.
            val reason = selectedReason ?: return@launch
            mutableLoadingState.value = LoadingState.LOADING
            logReasonSelected(orderInfo, reason.label)
            val action = PodSubmitUseCase.PodAction.SkipProofOfDelivery(
                order = selectedIndex,
                orderUuid = orderInfo?.uuid ?: "",
                mediaType = 3,
                location = locationProvider.getLocation() ?: LatLng(0.0, 0.0),
                reason = reason.label,
                remark = reason.value,
            )
            // The submit event is sent before the request, so it is recorded even when submission
            // fails.
            eventTracker.sendDescribedEvent(
                OrderFlowEvent.SubmitPod(
                    orderUuid = action.orderUuid,
                    node = action.node,
                    submitType = "failure_reason"
                )
            )
            val submitResult = podSubmitter.submit(action)
            mutableLoadingState.value = LoadingState.IDLE
            // A successful result with any outcome other than Accepted emits nothing on either
            // channel.
            if (submitResult.isSuccess && submitResult.getOrNull() is PodSubmitUseCase.PodOutcome.Accepted){
                mutableSubmitSuccess.tryEmit(Unit)
            }
            // The monitor gets the ApiException error code, or 0 for any other throwable.
            submitResult.exceptionOrNull()?.let { error ->
                orderFlowMonitor.reportError(
                    OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR,
                    orderInfo?.uuid,
                    when (error) {
                        is ApiException -> error.errorCode
                        else -> 0
                    }
                )
                // When this code is not blacklisted, the failure is also reported to errorTracker
                // and the auth flag is set to false.
                if (!errorTracker.isDeliveryErrorBlacklisted(
                        OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR
                    )
                ) {
                    errorTracker.reportImperfectDeliveryOrderError(
                        OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_PHOTO_SUBMIT_API_ERROR
                    )
                    authHandler.setFlag(false)
                }
                logger.warn(error)
                emitError(error)
            }
        }
    }

    private fun emitError(error: Throwable) {
        // Example: a retryable failure emits (true, ""); any other emits (false, the mapped
        // message).
        if (errorMapper.isRetryable(error)) {
            mutableError.tryEmit(true to "")
        } else
            mutableError.tryEmit(false to errorMapper.getErrorMessage(error))

    }

    /**
     * Sends ReasonSubmitted with the order's event data; it does nothing when orderInfo is null.
     */
    private fun logReasonSelected(orderInfo: OrderInfo?, label: String) {
        orderInfo?.let {
            eventTracker.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    PodFailedReasonEvent.ReasonSubmitted(
                        label
                    ), orderInfo
                )
            )
        }

    }

    /**
     * Despite its name, it sends ReasonOptionTapped, once for every tap handled by
     * onReasonSelected.
     */
    private fun logReasonRejected(orderInfo: OrderInfo?, label: String) {
        orderInfo?.let {
            eventTracker.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    PodFailedReasonEvent.ReasonOptionTapped(
                        label
                    ), orderInfo
                )
            )
        }
    }
}
