/*
 * Keeps a list of failed-reason items in a state flow and lets the driver pick one and submit it
 * for the current stop. The mapper owns every change to that list: taps, typed text and background
 * touches each pass the list through it, and the UI state is rebuilt from the new list. Submitting
 * reads the current stop and the selected item and builds a report from them. It then calls
 * updateOrder with the loading flag set around the call and turns the returned Outcome into a
 * one-time event. Analytics events are sent only when a latest order exists.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.StopActionResult as ActionResult
import app.driver.Decision
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.DriverLogger
import app.driver.EventSink
import app.driver.FailedReasonItem
import app.driver.FailedReasonMapper
import app.driver.LoadingStateHolder
import app.driver.OptionsState
import app.driver.OrderEventDataFiller
import app.driver.OrderInfoStore
import app.driver.Outcome
import app.driver.PhotoUploadReport
import app.driver.PopFailureEvent
import app.driver.ResourceResolver
import app.driver.createDropOldestChannel
import app.driver.currentStop
import app.driver.getLatestOrder
import app.driver.isSelected
import com.garterio.driver.module_record.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SameDayPOPSubmitFailReasonViewModel @Inject constructor(
    private val reasonRepository: FailedReasonMapper,
    private val dispatchers: DispatcherProvider,
    private val stopStore: DriverDataSource,
    private val submitRepository: DriverApi,
    private val analyticsTracker: EventSink,
    private val orderInfoStore: OrderInfoStore,
    private val resourceProvider: ResourceResolver,
    private val logger: DriverLogger,
    private val loadingState: LoadingStateHolder,
) : ViewModel() {

    /** ViewModel 通知 UI 的一次性事件。 */
    sealed class ViewEvent
    /**
     * Emitted by both the top-bar back button and system back.
     */
    object BackPressed : ViewEvent()
    /**
     * Outcomes of a submit that the UI reacts to; handleSubmitResult decides which one is sent.
     */
    sealed class Feedback : ViewEvent() {
        /** 提交失败，附带展示文案。 */
        data class Error(val errorMessage: String) : Feedback()
        object Completed : Feedback()
        object Dismissed : Feedback()
        object Closed : Feedback()
    }

    /**
     * Holds the list itself; it is empty until the init load finishes, so taps or a submit before
     * then act on an empty list.
     */
    private val reasonsState = MutableStateFlow<List<FailedReasonItem>>(emptyList())

    /**
     * Because sharing starts eagerly, the mapping runs from construction, and the UI sees an
     * empty, unset OptionsState until the first list arrives.
     */
    val uiState = reasonsState
        .map { reasonRepository.buildUiState(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OptionsState(emptyList(), false),
        )

    /**
     * Every one-time event goes through this flow; viewEvents exposes it to the UI read-only.
     */
    private val eventFlow = createDropOldestChannel<ViewEvent>()
    val viewEvents = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch(dispatchers.coroutineContext) {
            // Replaces the initial empty list with the items the mapper fetches.
            reasonsState.emit(reasonRepository.fetchItems())
        }
    }

    fun onReasonTapped(position: Int) {
        viewModelScope.launch(dispatchers.coroutineContext) {
            // update retries its lambda until the compare-and-set succeeds, so concurrent edits
            // from the tap, text and background handlers are not lost.
            reasonsState.update { before ->
                reasonRepository.withSelectedIndex(position, before)
            }
            // Runs after the update, so tracking reads the new selection; nothing is sent if no
            // item ends up selected.
            trackSelectedReason()
        }
    }

    fun onOtherReasonChanged(text: String) {
        viewModelScope.launch(dispatchers.coroutineContext) {
            reasonsState.update { before -> reasonRepository.withInput(text, before) }
        }
    }

    fun onBackgroundTouched() {
        viewModelScope.launch(dispatchers.coroutineContext) {
            // On a background touch, the whole list is handed to the mapper, which returns its
            // replacement.
            reasonsState.update(reasonRepository::normalizeOtherItem)
        }
    }

    // 提交当前 selected item，并按结果发出事件。
    fun onSubmitClicked() {
        viewModelScope.launch(dispatchers.coroutineContext) {
            // Without a current stop the submit only logs and stops, and no Feedback event reaches
            // the UI.
            val activeStop = stopStore.currentOrder?.currentStop
            if (activeStop == null) {
                logger.error(TAG, "current stop should not null")
                return@launch
            }

            // If more than one item is selected, the first in list order is submitted.
            val selectedItem = reasonsState.value.firstOrNull(FailedReasonItem::isSelected)
            if (selectedItem == null) {
                logger.error(TAG, "submit called with no selected reason")
                return@launch
            }

            // The submitted event is sent before the request, so it is recorded whatever the
            // result.
            trackReasonTapped(selectedItem)

            // An OtherItem carries the typed text as memo; a Predefined item sends only its key and
            // display text.
            val failReason = when (selectedItem) {
                is FailedReasonItem.OtherItem -> PhotoUploadReport.FailOtherReason(
                    key = selectedItem.key,
                    description = selectedItem.displayText,
                    memo = selectedItem.inputText,
                )
                is FailedReasonItem.Predefined -> PhotoUploadReport.FailReason(
                    key = selectedItem.key,
                    description = selectedItem.displayText,
                )
            }

            // Loading is switched on only once both checks above have passed, so an early return
            // never leaves it on.
            loadingState.emitLoading(true)
            val submitResult = submitRepository.updateOrder(
                activeStop.remarks,
                failReason,
            )
            loadingState.emitLoading(false)
            handleSubmitResult(submitResult)
        }
    }

    fun onTopAppBarLeftButtonClicked() {
        viewModelScope.launch(dispatchers.coroutineContext) {
            trackScreenShown()
            eventFlow.emit(BackPressed)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch(dispatchers.coroutineContext) {
            eventFlow.emit(BackPressed)
        }
    }

    /**
     * Maps each result to at most one event. For example, Decision.Rejected gives Completed,
     * Accepted or Expired gives Dismissed, and an unrecognized Outcome type gives the generic
     * error.
     */
    private suspend fun handleSubmitResult(result: Outcome) {
        when (result) {
            is ActionResult -> when (result) {
                is ActionResult.UploadPhotoFailure,
                is ActionResult.Failure,
                ActionResult.Idle -> eventFlow.emit(
                    Feedback.Error(
                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                    )
                )
                // A Loading result is treated as finished and closes the screen. ActionResult
                // subtypes not listed here fall into the else branch and emit nothing.
                ActionResult.Loading -> eventFlow.emit(Feedback.Closed)
                is ActionResult.CustomError -> eventFlow.emit(Feedback.Error(result.message))
                else -> Unit
            }

            is Decision -> when (result) {
                // All three of these decisions show the same generic error text.
                Decision.Skipped,
                Decision.Retried,
                is Decision.CommonError -> eventFlow.emit(
                    Feedback.Error(
                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                    )
                )
                Decision.Accepted,
                Decision.Expired -> eventFlow.emit(Feedback.Dismissed)
                Decision.Rejected -> eventFlow.emit(Feedback.Completed)
            }

            else -> eventFlow.emit(
                Feedback.Error(
                    resourceProvider.getFormattedString(R.string.app_common_generic_error_message)
                )
            )
        }
    }

    /**
     * Sends the back-tapped event, not a screen-shown event. It is called only from the top-bar
     * path, so system back sends no analytics.
     */
    private fun trackScreenShown() {
        val currentOrder = orderInfoStore.getLatestOrder() ?: return
        analyticsTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                PopFailureEvent.PopFailedReasonBackTapped,
                currentOrder
            )
        )
    }

    /**
     * Reads the list after the selection update. Both a selected item and a latest order are
     * needed, otherwise nothing is sent.
     */
    private fun trackSelectedReason() {
        val selectedItem = reasonsState.value.firstOrNull(FailedReasonItem::isSelected)
        val currentOrder = orderInfoStore.getLatestOrder()
        if (selectedItem != null && currentOrder != null) {
            analyticsTracker.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    PopFailureEvent.PopFailedReasonOptionTapped(selectedItem.key),
                    currentOrder
                )
            )
        }
    }

    /**
     * Takes the item explicitly, so it reports exactly the reason being submitted.
     */
    private fun trackReasonTapped(item: FailedReasonItem) {
        val currentOrder = orderInfoStore.getLatestOrder() ?: return
        analyticsTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                PopFailureEvent.PopFailedReasonSubmitted(item.key),
                currentOrder
            )
        )
    }

    companion object {
        private const val TAG = "SameDayPOPSubmitFailReasonViewModel"
    }
}
