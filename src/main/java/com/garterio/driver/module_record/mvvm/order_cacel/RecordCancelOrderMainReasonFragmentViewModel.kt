/*
 * Loads the cancellation reasons for one order as soon as the view model is built, and exposes
 * them as a state flow with a loading flag and a stream of errors the screen can display. The
 * single fetch runs on the injected coroutine context and sets the loading state around the
 * repository call. Its result feeds cancelReasonState, and errorEvents is derived from that state.
 * Text lookups read the state's current value. Analytics events are sent when a reason is
 * submitted and when the view model is cleared.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AdIdsResponse
import app.driver.CancelOrigin
import app.driver.CancelReasonEvent
import app.driver.CancelReasonRepository
import app.driver.CancelReasonRepository.CancelReasonResult.CancelReasonFailure
import app.driver.CancelReasonRepository.CancelReasonResult.CancelReasonSuccess
import app.driver.EventSink
import app.driver.OrderEventDataFiller
import app.driver.ResourceResolver
import app.driver.CancelReasonsResult as SharedState
import app.driver.CancelReasonsResult.Error as ErrorResult
import app.driver.CancelReasonsResult.Success as SuccessResult
import app.driver.Triple3Holder
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.order_cacel.CancelReasonList.Reason
import com.garterio.driver.module_record.mvvm.order_cacel.ErrorState.ErrorType
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class RecordCancelOrderMainReasonFragmentViewModel @Inject constructor(
    contextProvider: Triple3Holder,
    private val orderInfo: OrderInfo,
    private val cancelReasonRepository: CancelReasonRepository,
    private val analytics: EventSink,
    private val resourceProvider: ResourceResolver
) : ViewModel() {

    /**
     * Becomes LOADING only while the repository call runs; a blank uuid returns before that, so
     * the state stays IDLE.
     */
    private val mutableLoadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState = mutableLoadingState.asStateFlow()

    /**
     * Eager sharing starts the fetch at construction, and the flow emits once. Until the fetch
     * finishes, collectors see an empty success rather than an error.
     */
    val cancelReasonState = flow {
        emit(fetchCancelReasons(orderInfo.uuid))
    }.flowOn(contextProvider.coroutineContext)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SuccessResult(CancelReasonList(emptyList()))
        )

    // Turns error results of the cancel reason state into displayable error states
    val errorEvents = flow {
        cancelReasonState.collect { result ->
            if (result is ErrorResult) {
                // UserCancel covers a blank uuid, an empty repository result and a response with
                // no groups, and it shows a network error as ERROR; SystemCancel (reasons
                // unavailable) shows a generic message as WARNING.
                val errorState = when (result.errorType) {
                    CancelOrigin.UserCancel -> ErrorState(
                        resourceProvider.getFormattedString(R.string.app_common_network_error_dialog_description),
                        ErrorType.ERROR
                    )
                    CancelOrigin.SystemCancel -> ErrorState(
                        resourceProvider.getFormattedString(R.string.app_common_generic_error_message),
                        ErrorType.WARNING
                    )
                }
                // Sharing starts with the first collector, which then gets the state flow's current
                // value, so an error that came before it subscribed still reaches it.
                emit(errorState)
            }
        }
    }.flowOn(contextProvider.coroutineContext)
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)


    /**
     * Returns null when the current state is an error, and the empty initial list before the fetch
     * completes.
     */
    private fun getCancelReasonList(): CancelReasonList? {
        return if (cancelReasonState.value is SuccessResult) {
            (cancelReasonState.value as SuccessResult).data
        } else null
    }

    /**
     * Uses exact text equality and takes the first match. It returns null when nothing matches,
     * including while the list is still empty. The copy gets a new detail list, but the
     * DetailReason objects inside it are shared.
     */
    fun findReasonByText(text: String): Reason? {
        val cancellationReason = getCancelReasonList()
        val reason = cancellationReason?.reasons?.find { it.reasonText == text }
        return reason?.copy(
            detailReason = reason.detailReason.toList()
        )
    }

    private suspend fun fetchCancelReasons(uuid: String): SharedState {
        if (uuid.isBlank()) {
            return ErrorResult(CancelOrigin.UserCancel)
        }
        mutableLoadingState.value = LoadingState.LOADING
        val result = cancelReasonRepository.fetchCancelReasons(uuid)
        mutableLoadingState.value = LoadingState.IDLE
        return when (result) {
            is CancelReasonSuccess -> mapCancelReasons(result.orderCancelReasonList)
            CancelReasonFailure.CancelReasonUnavailable -> ErrorResult(CancelOrigin.SystemCancel)
            CancelReasonFailure.CancelReasonEmpty -> ErrorResult(CancelOrigin.UserCancel)
        }
    }

    /**
     * Each group becomes a Reason named by group.name. Each entry becomes a DetailReason whose id
     * comes from entry.type and whose text comes from entry.id. isNeedUpload is true only for a
     * count of exactly 1, so a count of 2 gives false.
     */
    private fun mapCancelReasons(response: AdIdsResponse): SharedState {
        val mappedReasonList = response.groups
            .map {
                val detailReasonList =
                    it.entries.map { entry ->
                        Reason.DetailReason(
                            reasonId = entry.type,
                            reasonText = entry.id,
                            isNeedUpload = entry.count == 1
                        )
                    }
                Reason(
                    reasonText = it.name,
                    detailReason = detailReasonList
                )
            }
        // No groups counts as an error rather than an empty success, so the screen shows an error
        // instead of a blank list.
        return if (mappedReasonList.isNotEmpty()) {
            SuccessResult(CancelReasonList(reasons = mappedReasonList))
        } else {
            ErrorResult(CancelOrigin.UserCancel)
        }
    }

    /**
     * Only sends an analytics event with this order's data; the chosen reason is not passed
     * anywhere.
     */
    fun submitCancelReason() {
        analytics.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                event = CancelReasonEvent.FaqBtnTapped(
                    "submit_cancel_reason"
                ),
                order = orderInfo
            )
        )
    }

    /**
     * Runs once per view model lifetime and sends the exit-page event after the superclass
     * cleanup.
     */
    public override fun onCleared() {
        super.onCleared()
        analytics.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                event = CancelReasonEvent.ExitCancelPage(
                    "submit_cancel_reason"
                ),
                order = orderInfo
            )
        )
    }
}
