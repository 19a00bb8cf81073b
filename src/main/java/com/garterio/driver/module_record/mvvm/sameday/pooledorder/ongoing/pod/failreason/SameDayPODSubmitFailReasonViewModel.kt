/*
 * Drives a screen where the user picks one reason from a list, or types a free-text one, and
 * submits it for the current order. All list changes go through the mapper and land in one item
 * flow, which is mapped into the UI state. Submitting reads the selected item, builds a reason for
 * api.submitTrip with the order's remarks, and turns the returned UploadPhase into a one-shot
 * effect. The init block loads the items; any tap or text change that runs before that load
 * finishes works on an empty list.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventSink
import app.driver.FailedReasonItem
import app.driver.FailedReasonMapper
import javax.inject.Inject
import app.driver.LoadingStateHolder
import app.driver.Logger
import app.driver.OptionsState
import app.driver.OrderInfoStore
import app.driver.PhotoUpload
import app.driver.PodFailedReasonEvent
import app.driver.ResourceResolver
import app.driver.UploadError
import app.driver.UploadFault
import app.driver.UploadPhase
import app.driver.isSelected
import app.driver.ReasonOptionTapped
import app.driver.createDropOldestChannel
import app.driver.fillOrderEventData
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SameDayPODSubmitFailReasonViewModel @Inject constructor(
    private val mapper: FailedReasonMapper,
    private val contextProvider: CoroutineContextProvider,
    private val dataSource: DriverDataSource,
    private val api: DriverTripApi,
    private val eventSink: EventSink,
    private val orderInfoStore: OrderInfoStore,
    private val resourceResolver: ResourceResolver,
    private val logger: Logger,
    private val loadingState: LoadingStateHolder,
) : ViewModel() {

    /**
     * One-shot events for the screen, delivered through effects rather than state, so they are not
     * replayed as state.
     */
    sealed class ViewEffect

    object Close : ViewEffect()

    /**
     * Each Alert is chosen in handleUploadResult from the upload outcome; only Error carries text.
     */
    sealed class Alert : ViewEffect() {
        data class Error(val errorMessage: String) : Alert()
        object Waiting : Alert()
        object Paused : Alert()
        object Aborted : Alert()
    }

    /**
     * Holds the only mutable copy of the list; every handler replaces it through update, so
     * concurrent launches apply their changes atomically.
     */
    private val itemsState = MutableStateFlow<List<FailedReasonItem>>(emptyList())

    /**
     * Eagerly starts collecting at construction, so state follows itemsState at once; until the
     * first mapping it reports an empty, disabled list.
     */
    val state: StateFlow<OptionsState> = itemsState
        .map { items -> mapper.buildUiState(items) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OptionsState(items = emptyList(), enabled = false)
        )

    private val effectFlow = createDropOldestChannel<ViewEffect>()
    /**
     * Exposes effectFlow read-only, so only this class can emit effects.
     */
    val effects: SharedFlow<ViewEffect> = effectFlow.asSharedFlow()

    init {
        viewModelScope.launch(contextProvider.context) {
            // Replaces whatever is in itemsState, so changes made before the fetch returns are
            // lost.
            val items = mapper.fetchItems()
            itemsState.emit(items)
        }
    }

    fun failReasonIsTapped(position: Int) {
        viewModelScope.launch(contextProvider.context) {
            itemsState.update { current ->
                mapper.withSelectedIndex(position, current)
            }
            // Runs after the update, so tracking reads the newly selected item rather than the
            // previous one.
            trackReasonOptionTapped()
        }
    }

    fun otherFailReasonTextIsChanged(text: String) {
        viewModelScope.launch(contextProvider.context) {
            itemsState.update { current ->
                mapper.withInput(text, current)
            }
        }
    }

    fun backgroundIsTouched() {
        viewModelScope.launch(contextProvider.context) {
            itemsState.update { current ->
                mapper.normalizeOtherItem(current)
            }
        }
    }

    fun submitButtonIsClicked() {
        viewModelScope.launch(contextProvider.context) {
            // With no current order, or a null first component, submit returns without logging or
            // changing the loading state.
            val tripInfo = dataSource.currentOrder ?: return@launch
            val order = tripInfo.first ?: return@launch
            // If several items are marked selected, the first in list order is submitted.
            val selected = itemsState.value.firstOrNull { it.isSelected }

            if (selected == null) {
                logger.error(TAG, "submit called with no selected reason")
                return@launch
            }
            loadingState.emitLoading(true)
            // Sent before the network call, so a submitted event is recorded even when the upload
            // then fails.
            trackReasonSubmitted(selected)
            // Only the other-reason variant passes the typed inputText; predefined reasons send
            // just key and display text.
            val reason = when (selected) {
                is FailedReasonItem.OtherItem -> {
                    PhotoUpload.FailOtherReason(
                        reasonKey = selected.key,
                        reasonValue = selected.displayText,
                        otherReason = selected.inputText
                    )
                }
                is FailedReasonItem.Predefined -> {
                    PhotoUpload.FailReason(
                        reasonKey = selected.key,
                        reasonValue = selected.displayText
                    )
                }
            }

            val result = api.submitTrip(
                order.remarks,
                reason
            )
            // Loading is turned off before the result is handled, so the alert appears without the
            // spinner.
            loadingState.emitLoading(false)
            handleUploadResult(result)
        }
    }

    fun topAppBarLeftButtonIsClicked() {
        viewModelScope.launch(contextProvider.context) {
            emitClose()
        }
    }

    fun backIsPressed() {
        viewModelScope.launch(contextProvider.context) {
            emitClose()
        }
    }

    private suspend fun emitClose() {
        effectFlow.emit(Close)
    }

    /**
     * Every outcome emits exactly one Alert; this method never emits Close.
     */
    private suspend fun handleUploadResult(result: UploadPhase) {
        when (result) {
            is UploadError -> {
                when (result) {
                    UploadError.Aborted -> {
                        effectFlow.emit(Alert.Aborted)
                    }

                    is UploadError.CustomError -> {
                        effectFlow.emit(Alert.Error(result.message))
                    }

                    // Timeout, request and photo failures share the generic message; only
                    // CustomError shows the message from the result.
                    UploadError.Timeout,
                    is UploadError.RequestFailure,
                    is UploadError.UploadPhotoFailure -> {
                        effectFlow.emit(
                            Alert.Error(
                            resourceResolver.getFormattedString(R.string.app_common_generic_error_message)
                        ))
                    }
                }
            }

            is UploadFault -> {
                when (result) {
                    // Loading and Queued both map to the same Waiting alert.
                    UploadFault.Loading,
                    UploadFault.Queued -> {
                        effectFlow.emit(Alert.Waiting)
                    }

                    UploadFault.Paused -> {
                        effectFlow.emit(Alert.Paused)
                    }

                    is UploadFault.CommonError,
                    UploadFault.Uploading,
                    UploadFault.Done -> {
                        effectFlow.emit(
                            Alert.Error(
                            resourceResolver.getFormattedString(R.string.app_common_generic_error_message)
                        ))
                    }
                }
            }

            else ->  {
                // Any UploadPhase that is neither an UploadError nor an UploadFault also gets the
                // generic error.
                effectFlow.emit(
                    Alert.Error(
                        resourceResolver.getFormattedString(R.string.app_common_generic_error_message)
                    ))
            }
        }
    }

    /**
     * Reads the current selection after the tap has been applied; if the tap left nothing
     * selected, or there is no order info, no event is sent.
     */
    private fun trackReasonOptionTapped() {
        val selected = itemsState.value.firstOrNull { it.isSelected }
        val info = orderInfoStore.orderInfo
        if (selected == null || info == null) return
        eventSink.sendDescribedEvent(
            PodFailedReasonEvent.ReasonOptionTapped(reasonKey = selected.key)
                .fillOrderEventData(info)
        )
    }

    /**
     * Takes the item from the caller instead of re-reading the state, so the event matches the
     * reason being submitted.
     */
    private fun trackReasonSubmitted(item: FailedReasonItem) {
        val info = orderInfoStore.orderInfo
        if (info == null) return
        eventSink.sendDescribedEvent(
            PodFailedReasonEvent.ReasonSubmitted(reasonKey = item.key)
                .fillOrderEventData(info)
        )
    }

    companion object {
        /**
         * Tag passed to logger.error when submit runs with nothing selected.
         */
        private const val TAG = "SameDayPODSubmitFailReasonViewModel"
    }
}
