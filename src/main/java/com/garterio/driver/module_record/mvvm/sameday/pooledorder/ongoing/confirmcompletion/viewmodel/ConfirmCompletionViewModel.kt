/*
 * Drives a completion-confirmation screen for a pooled same-day order by turning repository state
 * into UI state flows and one-off view events. Once the view calls viewIsInitialized, each
 * completed order state is reduced to a proof summary, a complete-by or pick-up-by time and mapped
 * stop items. The button handlers read the current order state and either ask for confirmation or
 * call the completion API, then turn its result into feedback events. Help, live chat and back
 * actions emit navigation events and tracking calls. All coroutine work runs in viewModelScope on
 * the IO dispatcher from dispatcherProvider.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.R
import app.driver.formatTimeOfDay
import app.driver.secondsToMillis
import app.driver.toZonedDateTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The order is not cached here: each action reads it again from
 * pooledOrderRepository.getCurrentState().
 */
class ConfirmCompletionViewModel @Inject constructor(
    private val completeOrderUseCase: app.driver.TripHistoryApi,
    private val pooledOrderRepository: app.driver.DriverDataSource,
    private val orderInfoRepository: app.driver.OrderInfoStore,
    private val dispatcherProvider: app.driver.Triple3Holder,
    private val resourceProvider: app.driver.CommonConfigStore,
    private val stringProvider: app.driver.ResourceResolver,
    private val navigator: app.driver.PooledOrderEventTracker,
    private val loadingController: app.driver.LoadingStateHolder,
    private val stopMapper: app.driver.ProofStopMapper,
    private val trackingReporter: app.driver.DriverLogger,
    private val menuItemProvider: app.driver.HelpMenuBuilder
) : ViewModel() {

    /**
     * A single channel carries every ViewEvent, including the Feedback subclasses from
     * handleCompletionResult; the view observes it as a SharedFlow through events.
     */
    private val mutableEvents = app.driver.createDropOldestChannel<ViewEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * The summary text is set once at construction, and nothing in this class changes it
     * afterwards.
     */
    private val mutableSummaryState = MutableStateFlow(
        app.driver.TextUiState(
            content = app.driver.TextContent.NormalText(
                stringProvider.getFormattedString(R.string.same_day_orderflow_complete_order)
            )
        )
    )
    val summaryState = mutableSummaryState.asStateFlow()

    /**
     * The top-bar state is built once: its body is always Close, and its footer is Help or Cancel
     * as decided by buildHelpMenuState. Nothing here updates it, so topAppBarLeftButtonIsClicked
     * always navigates back, and onHelpButtonClicked tracks a tap only if a support item existed
     * at construction.
     */
    private val mutableTopBarState = MutableStateFlow(
        app.driver.SheetContent(
            title = stringProvider.getFormattedString(R.string.record_confirm_complete),
            body = app.driver.SheetContent.SheetItem.Close,
            footer = buildHelpMenuState()
        )
    )
    val topBarState = mutableTopBarState.asStateFlow()

    /**
     * Null means that no completed order state has been processed yet.
     */
    private val mutableContentState = MutableStateFlow<app.driver.ScheduleUiState?>(null)
    val contentState = mutableContentState.asStateFlow()

    /**
     * Null until the first completed order state has been mapped, the same as the content state.
     */
    private val mutableStopsState = MutableStateFlow<List<app.driver.StopItemState>?>(null)
    val stopsState = mutableStopsState.asStateFlow()

    /**
     * Emits the remarks value of the clicked stop, as matched by stopIsClicked.
     */
    private val mutableSelectedStopId = app.driver.createDropOldestChannel<String>()
    val selectedStopId = mutableSelectedStopId.asSharedFlow()

    /**
     * The view must call this to start loading. Each call launches a separate collector on the
     * same flows.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            // collectLatest cancels the work for an older state when a newer one arrives. Null
            // states and states other than Completed are skipped and leave the previous UI state
            // in place.
            pooledOrderRepository.observeStates().collectLatest { orderDetail ->
                orderDetail?.let { pooledOrder ->
                    if (pooledOrder.status == app.driver.OrderStatus.Completed) {
                        // A stop counts only when the bundle order keyed by its contactName is
                        // ACTIVE, so stops with no matching bundle order are left out. The
                        // sequence is lazy and is evaluated again by each count below.
                        val activeStopSequence = pooledOrder.stops.asSequence().filter {
                            pooledOrder.bundleOrders[it.contactName]?.bundleOrderStatus ==
                                    BundleOrder.BundleOrderStatus.ACTIVE
                        }
                        val totalPackages = activeStopSequence.count()
                        // Signed, delivered and picked-up statuses count as proven; failed and
                        // pending ones do not. For example, 5 active stops with 3 proven give 3
                        // here, which is shown as "3/5" below.
                        val proofSuccessStopCount = activeStopSequence.filter {
                            when (it.action.status) {
                                DropOffProofStatus.POD_STATUS_SIGNED,
                                DropOffProofStatus.POD_STATUS_DELIVERED,
                                PickUpProofStatus.POP_STATUS_PICKED_UP -> true
                                DropOffProofStatus.POD_STATUS_FAILED,
                                PickUpProofStatus.POP_STATUS_FAILED,
                                DropOffProofStatus.PENDING,
                                PickUpProofStatus.PENDING -> false
                            }
                        }.count()
                        // Both stay empty when there is no current booking state, which gives a
                        // TimeBy with a blank header and a blank time.
                        var headerText = ""
                        var formattedWindow = ""
                        pooledOrderRepository.getCurrentState()?.let { bookingData ->
                            var completeBy: ZonedDateTime? = null
                            // A preferredCompleteTime, given in seconds, takes priority and is
                            // scaled to milliseconds before conversion. If the fallback order info
                            // is also null, completeBy stays null and the time is blank.
                            bookingData.preferredCompleteTime?.let { timestamp ->
                                headerText = stringProvider.getFormattedString(R.string.same_day_order_taking_complete_by)
                                completeBy = timestamp.secondsToMillis().toZonedDateTime()
                            } ?: run {
                                // No preferred complete time: fall back to the pick-up time of the order
                                headerText = stringProvider.getFormattedString(R.string.same_day_pooled_detail_pick_up_by_header)
                                completeBy = orderInfoRepository.getOrderInfo()?.let {
                                    it.orderTime.secondsToMillis().toZonedDateTime()
                                }
                            }
                            // A formatting failure is logged through trackingReporter.wtf and
                            // shown as an empty time, so the collector keeps running.
                            formattedWindow = try {
                                completeBy?.formatTimeOfDay() ?: ""
                            } catch (e: Throwable) {
                                trackingReporter.wtf("failed to get the pick up by or complete by time ${e.message}")
                                ""
                            }
                        }
                        // selected and visible are true, and the count uses valencia_400, only
                        // while some active stop lacks a successful proof. With 5/5 they are false
                        // and mine_shaft_900 is used. With zero active stops, 0/0 counts as
                        // complete.
                        mutableContentState.emit(
                            app.driver.ScheduleUiState(
                                selected = proofSuccessStopCount < totalPackages,
                                title = stringProvider.getFormattedString(R.string.same_day_pooled_detail_order_summary),
                                text = app.driver.ColoredTextState.Show(content = "$proofSuccessStopCount/$totalPackages",
                                    colorResId = if (proofSuccessStopCount < totalPackages)
                                        R.color.valencia_400 else R.color.mine_shaft_900
                                ),
                                timeBy = app.driver.ScheduleUiState.TimeBy(headerText, formattedWindow),
                                visible = proofSuccessStopCount < totalPackages
                            )
                        )
                        // Maps every stop, including those left out of the active count above.
                        mutableStopsState.update { stopMapper.mapStops(pooledOrder.stops) }
                    }
                }
            }
        }
    }

    /**
     * The clicked item is matched back to a current stop by remarks. If no stop matches or there
     * is no current state, nothing is emitted.
     */
    fun stopIsClicked(selectedStopItem: app.driver.StopItemState) {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            pooledOrderRepository.getCurrentState()?.stops?.find {
                it.remarks == selectedStopItem.data.remarks
            }?.let {
                mutableSelectedStopId.emit(it.remarks)
            }
        }
    }

    fun buttonIsClicked() {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            val orderDetail = pooledOrderRepository.getCurrentState()
            val stops = pooledOrderRepository.getCurrentState()?.stops
            if (orderDetail != null && stops != null) {
                // A failed proof on any stop that is neither pending nor idle blocks completion
                val hasFailedStop = stops.any {
                    // Stops in the Pending or Idle state are ignored even when their proof status
                    // is failed.
                    it.state != app.driver.TrackingState.Pending &&
                            it.state != app.driver.OrderListState.Idle &&
                            (it.action.status == PickUpProofStatus.POP_STATUS_FAILED ||
                                    it.action.status == DropOffProofStatus.POD_STATUS_FAILED)
                }
                // With a failed stop, the view is asked to confirm first, and completion then
                // continues only through retryFailStopDialogNegativeButtonIsClicked. Without one,
                // completion starts at once. If the order or its stops are null, nothing happens.
                if (hasFailedStop) {
                    navigator.trackPooledOrderTertiary()
                    mutableEvents.emit(ShowCompletionConfirm)
                } else {
                    navigator.trackPooledOrderPrimary()
                    proceedCompleteOrder(orderDetail.uuid)
                }
            }
        }
    }

    /**
     * The loading flag is switched on around the API call and off before the result is handled, so
     * feedback events arrive after the loading indicator has been cleared.
     */
    private suspend fun proceedCompleteOrder(orderId: String) {
        loadingController.emitLoading(true)
        val result = completeOrderUseCase.fetchHistory(orderId)
        loadingController.emitLoading(false)
        handleCompletionResult(result)
    }

    /**
     * Completes the order despite failed stops, reading the order id again from the current state.
     * If there is no id, no request is sent.
     */
    fun retryFailStopDialogNegativeButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            navigator.trackPooledOrderQuaternary()
            pooledOrderRepository.getCurrentState()?.uuid?.let { orderId ->
                proceedCompleteOrder(orderId)
            }
        }
    }

    /**
     * Empty becomes OrderCompletedFeedback, Idle becomes NetworkErrorFeedback and Cancelled
     * becomes ProofRequiredFeedback. Results that carry a message keep it, except Failure, which
     * shows the generic error string. Any other result emits nothing.
     */
    private suspend fun handleCompletionResult(result: app.driver.CompletionResult) {
        when (result) {
            is app.driver.CompletionResult.PodRequiredForAllDropOffStops -> mutableEvents.emit(Feedback.FeedbackMessage.PodRequiredForAllDropOffStops(result.message))
            app.driver.CompletionResult.Cancelled -> mutableEvents.emit(Feedback.ProofRequiredFeedback)
            is app.driver.CompletionResult.CustomError -> mutableEvents.emit(Feedback.FeedbackMessage.Error(result.message))
            is app.driver.CompletionResult.Failure -> mutableEvents.emit(
                Feedback.FeedbackMessage.General(stringProvider.getFormattedString(R.string.app_common_generic_error_message))
            )
            app.driver.CompletionResult.Empty -> mutableEvents.emit(Feedback.OrderCompletedFeedback)
            app.driver.CompletionResult.Idle -> mutableEvents.emit(Feedback.NetworkErrorFeedback)
            else -> Unit
        }
    }

    /**
     * Only records tracking: a Help footer triggers trackOrderDetailTap, and a Close or Cancel
     * footer does nothing.
     */
    fun onHelpButtonClicked() {
        when (topBarState.value?.footer) {
            app.driver.SheetContent.SheetItem.Close, app.driver.SheetContent.SheetItem.Cancel -> Unit
            is app.driver.SheetContent.SheetItem.Help -> navigator.trackOrderDetailTap()
            else -> Unit
        }
    }

    /**
     * Only the Close body leads to navigation; Help and Cancel bodies are ignored.
     */
    fun topAppBarLeftButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            when (topBarState.value?.body) {
                is app.driver.SheetContent.SheetItem.Help -> Unit
                app.driver.SheetContent.SheetItem.Cancel -> Unit
                app.driver.SheetContent.SheetItem.Close -> emitNavigateBack()
                else -> Unit
            }
        }
    }

    /**
     * Tags are matched as plain strings, and unknown tags do nothing. In both branches the
     * tracking call runs even when no order info is available or no link can be built.
     */
    fun handleMenuItemClick(tag: String) {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            when (tag) {
                "HELP_CENTER" -> {
                    // The link is the configured help-center URL with the order's displayId and
                    // bizLine appended. If appendOrderIdToUrl returns null, no event is emitted.
                    orderInfoRepository.getOrderInfo()?.let { orderInfo ->
                        app.driver.OrderUrlBuilder.appendOrderIdToUrl(
                            resourceProvider.getHelpCenterUrl(),
                            orderInfo.displayId,
                            orderInfo.bizLine
                        )?.let { link ->
                            mutableEvents.emit(ShowHelpCenter(link))
                        }
                    }
                    navigator.trackOrderDetailClose()
                }
                "LIVE_CHAT" -> {
                    orderInfoRepository.getOrderInfo()?.let {
                        mutableEvents.emit(ShowLiveChat(it.displayId))
                    }
                    navigator.trackOrderDetailRefresh()
                }
            }
        }
    }

    fun onDismissClicked() {
        navigator.trackOrderDetailView()
    }

    fun onCloseClicked() {
        navigator.trackOrderDetailReport()
    }

    /**
     * A back press always navigates back, unlike the top-bar button, which depends on the body
     * item.
     */
    fun backPressed() {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            emitNavigateBack()
        }
    }

    private suspend fun emitNavigateBack() {
        mutableEvents.emit(NavigateBack)
    }

    /**
     * Called from the top-bar initializer during construction, so menuItemProvider and
     * stringProvider must be usable at that point. A null support item yields Cancel, which makes
     * the help button do nothing.
     */
    private fun buildHelpMenuState(): app.driver.SheetContent.SheetItem {
        val supportItem = menuItemProvider.getSupportItem()
        return if (supportItem != null) {
            val formattedText = stringProvider.getFormattedString(R.string.record_menu_help)
            app.driver.SheetContent.SheetItem.Help(
                text = app.driver.ColoredTextState.Show(content = formattedText,
                    colorResId = R.color.color_main
                ),
                menuItem = listOf(supportItem)
            )
        } else {
            app.driver.SheetContent.SheetItem.Cancel
        }
    }

    /**
     * Feedback and its message subtypes are also ViewEvents, so all of them travel on the same
     * events flow.
     */
    sealed class ViewEvent

    object ShowCompletionConfirm : ViewEvent()
    data class ShowHelpCenter(val helpCenterLink: String) : ViewEvent()
    object NavigateBack : ViewEvent()
    data class ShowLiveChat(val pooledOrderDisplayId: String) : ViewEvent()

    sealed class Feedback : ViewEvent() {
        object OrderCompletedFeedback : Feedback()
        object NetworkErrorFeedback : Feedback()
        object ProofRequiredFeedback : Feedback()
        /**
         * Groups the feedback that carries text, so the view can read message without checking
         * which subtype it has.
         */
        sealed class FeedbackMessage : Feedback() {
            abstract val message: String

            data class Error(override val message: String) : FeedbackMessage()
            data class General(override val message: String) : FeedbackMessage()
            data class PodRequiredForAllDropOffStops(override val message: String) : FeedbackMessage()
        }
    }
}
