/*
 * Builds the order summary for an ongoing pooled same-day order and reports taps on its stops.
 * `viewIsInitialized` combines the driver data source's state and order flows and, whenever both
 * are non-null, rebuilds two exposed state flows: a header with a done/active stop count and a
 * deadline time, and the highlighted stop list. `stopIsClicked` looks up the tapped stop in the
 * current state, sends an analytics event with its proof status and then publishes the stop's id
 * on the ongoing-flow event bus.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.Logger
import app.driver.OrderEventDataFiller
import app.driver.OrderInfoStore
import app.driver.OngoingFlowEvent
import app.driver.OngoingFlowEventBus
import app.driver.OrderStop
import app.driver.ProofStatusKeyMapper as ProofStatusMapper
import app.driver.ProofStopMapper
import app.driver.ResourceResolver
import app.driver.SamedayEvent
import app.driver.StopItemState
import app.driver.TimeDisplay
import app.driver.OrderListState
import app.driver.TrackingState
import app.driver.secondsToMillis
import app.driver.toZonedDateTime
import app.driver.formatTimeOfDay
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class OrderSummaryViewModel @Inject constructor(
    private val orderInfoStore: DriverDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceResolver,
    private val eventTracker: EventSink,
    private val currentOrderHolder: OrderInfoStore,
    private val stopActionHandler: OngoingFlowEventBus,
    private val stopDataMapper: ProofStopMapper,
    private val logger: Logger
) : ViewModel() {

    /**
     * Stays null until the first emission where both combined sources are non-null, so the view
     * can tell "not loaded yet" from an empty list.
     */
    private val _stopItems = MutableStateFlow<List<StopItemState>?>(null)
    val stopItems: StateFlow<List<StopItemState>?> = _stopItems.asStateFlow()

    private val _screenData = MutableStateFlow<TimeDisplay?>(null)
    val screenData: StateFlow<TimeDisplay?> = _screenData.asStateFlow()

    /**
     * Each call launches a new collector in `viewModelScope`, which runs until the ViewModel is
     * cleared. `combine` re-runs on every emission of either flow with the latest value of the
     * other.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.main) {
            combine(
                orderInfoStore.observeStates(),
                orderInfoStore.observeOrders()
            ) { orderDetail, orders ->
                if (orderDetail != null && orders != null) {
                    _screenData.update {
                        convertToOrderSummaryScreenData(
                            orderDetailStops = orderDetail.stops
                        )
                    }
                    _stopItems.update { stopDataMapper.mapStopsWithHighlight(orderDetail.stops, orders) }
                }
            }.collect()
        }
    }

    fun stopIsClicked(selectedStopItem: StopItemState) {
        viewModelScope.launch(dispatcherProvider.main) {
            val orderDetail =
                orderInfoStore.getCurrentState() ?: return@launch
            // The tapped item is matched by comparing the stop's `remarks` with the item's
            // `stopId`. That same value is what gets published as the selected stop.
            val selectedStop = orderDetail.stops?.find { it.remarks == selectedStopItem.data.stopId } ?: return@launch

            val status = ProofStatusMapper.toStatusKey(selectedStop.action.status)
            // The analytics event is sent before the selection event is emitted.
            trackEvent(status)

            stopActionHandler.emitEvent(OngoingFlowEvent.SelectedStop(selectedStop.remarks))
        }
    }

    private fun convertToOrderSummaryScreenData(
        orderDetailStops: List<OrderStop>
    ): TimeDisplay {
        // The sequence is lazy, so each `count` below re-runs this filter. Pending or idle stops
        // are excluded from both the numerator and the denominator.
        val activeStopSequence = orderDetailStops
            .asSequence()
            .filterNot { it.state == TrackingState.Pending || it.state == OrderListState.Idle }

        val totalStops = activeStopSequence.count()
        val proofSuccessStopCount = activeStopSequence
            .count {
                // Signed, delivered and picked-up stops count as done, while pending and failed
                // ones do not. For example, with five stops, one pending, two delivered and one
                // failed, the subtitle becomes "2/4".
                when (it.action.status) {
                    DropOffProofStatus.POD_STATUS_SIGNED,
                    DropOffProofStatus.POD_STATUS_DELIVERED,
                    PickUpProofStatus.POP_STATUS_PICKED_UP -> true

                    DropOffProofStatus.PENDING,
                    DropOffProofStatus.POD_STATUS_FAILED,
                    PickUpProofStatus.POP_STATUS_FAILED,
                    PickUpProofStatus.PENDING -> false
                }
            }

        val labelText: String
        val formattedTime: String

        // The deadline is read from a fresh `getCurrentState` call rather than from the state that
        // supplied the stops.
        val orderDetail = orderInfoStore.getCurrentState()
        if (orderDetail != null) {
            val preferredCompleteTime = orderDetail.preferredCompleteTime
            // Without a completion deadline the pick-up header is shown, even if the order time is unknown.
            val resolvedDate = if (preferredCompleteTime != null) {
                labelText = resourceProvider.getFormattedString(R.string.same_day_order_taking_complete_by)
                preferredCompleteTime.secondsToMillis().toZonedDateTime()
            } else {
                labelText = resourceProvider.getFormattedString(R.string.same_day_pooled_detail_pick_up_by_header)
                currentOrderHolder.getOrderInfo()?.orderTime?.secondsToMillis()?.toZonedDateTime()
            }

            // A null date, or a formatting exception (which is logged), leaves the time text empty
            // while the label is still shown.
            formattedTime = resolvedDate?.let { date ->
                try {
                    date.formatTimeOfDay()
                } catch (exception: Throwable) {
                    logger.wtf("failed to get the pick up by or complete by time " + exception.message)
                    ""
                }
            } ?: ""
        } else {
            labelText = ""
            formattedTime = ""
        }

        return TimeDisplay(
            title = resourceProvider.getFormattedString(R.string.same_day_pooled_detail_order_summary),
            subtitle = "$proofSuccessStopCount/$totalStops",
            rightText = TimeDisplay.TimeBy(labelText, formattedTime)
        )
    }

    /**
     * Nothing is sent when no current order info is held, since the event payload is filled from
     * that order.
     */
    private fun trackEvent(status: String) {
        val order = currentOrderHolder.getOrderInfo() ?: return
        val eventData = SamedayEvent.AddressTapped(
            activity = status,
            df = "pooled_order_detail_page"
        )
        eventTracker.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                event = eventData,
                order = order
            )
        )
    }
}
