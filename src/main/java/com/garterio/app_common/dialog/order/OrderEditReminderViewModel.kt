/*
 * Runs an order-edit reminder dialog. It loads one order, decides whether the reminder should stay
 * open, and lets the driver accept the edit or cancel the order through the notifier. Every action
 * and tracking method reads the loaded order from orderInfoFlow, so nothing useful happens until
 * viewIsInitialized has fetched an order whose edit is still in progress. Results go out to the UI
 * as one-shot events on three shared flows (navigation, dialog and reminder); the private
 * current-page state only labels analytics events. Failed accept or cancel calls feed a
 * time-windowed error counter that can end the reminder.
 */
package com.garterio.app_common.dialog.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.Logger
import app.driver.OrderApiService
import app.driver.OrderEditEvent.OrderEditAcceptUpdate
import app.driver.OrderEditEvent.OrderEditCancelOrder
import app.driver.OrderEditEvent.OrderEditDetailAddressTapped
import app.driver.OrderEditEvent.OrderEditDetailBannerDismiss
import app.driver.OrderEditEvent.OrderEditDetailCallTapped
import app.driver.OrderEditEvent.OrderEditDetailChatTapped
import app.driver.OrderEditEvent.OrderEditDetailItemPhotoTapped
import app.driver.OrderEditEvent.OrderEditDetailNavigationDropoffTapped
import app.driver.OrderEditEvent.OrderEditDetailNavigationPickupTapped
import app.driver.OrderEditEvent.OrderEditOngoingOrderTapped
import app.driver.OrderEditEvent.OrderEditPageInfoTapped
import app.driver.OrderEditEvent.OrderEditPageView
import app.driver.OrderEditNotifier
import app.driver.OrderEventDataFiller
import app.driver.TimeProvider
import app.driver.getCurrentTimeMillis
import app.driver.isBlankOrNull
import app.driver.logEmptyOrderUuid
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.order.OrderRecordListArgs
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the error counter and the last loaded order between calls. Every coroutine runs in
 * viewModelScope, so pending work stops when the ViewModel is cleared.
 */
class OrderEditReminderViewModel @Inject constructor(
    private val orderRepository: OrderApiService,
    private val editOrderRepository: OrderEditNotifier,
    private val analyticsTracker: EventSink,
    private val dispatcherProvider: CoroutineContextProvider,
    private val timeProvider: TimeProvider,
    private val logger: Logger,
) : ViewModel() {

    companion object {
        /**
         * Length of the error window in handleNetworkError. An error that comes this long or
         * longer after the window began opens a new window.
         */
        private const val RETRY_THRESHOLD_MILLIS = 60_000L
        /**
         * Errors counted in one window beyond this number end the reminder. With 2, the fourth
         * error in a window does it.
         */
        private const val MAX_RETRIES = 2
    }

    /**
     * Only handleNetworkError reads and writes this counter and lastErrorTime.
     */
    private var retryCount = 0
    /**
     * Marks when the current error window opened, not when the latest error happened, because it
     * is written only when a window opens. Starting at 0, the first error opens a window as long
     * as the clock reads at least the threshold.
     */
    private var lastErrorTime = 0L

    /**
     * Holds an order only when its edit is in progress, because only getOrderDetail writes it. If
     * a later fetch fails or reports no active edit, the previous value stays.
     */
    private val _orderInfoFlow = MutableStateFlow<OrderInfo?>(null)
    val orderInfoFlow = _orderInfoFlow.asStateFlow()

    /**
     * Has no replay and no buffer. emit waits for current collectors, and an event emitted while
     * nothing collects is dropped, so the UI must be collecting before it triggers actions.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEventsFlow = _navigationEvents.asSharedFlow()

    /**
     * The UI sets this through updateCurrentPage. It is read only to name the page in analytics
     * events, and while it is null those page events are skipped.
     */
    private val _currentPage = MutableStateFlow<Page?>(null)

    /**
     * Follows the same delivery rules as navigation events.
     */
    private val _dialogEvents = MutableSharedFlow<DialogEvent>()
    val dialogEventsFlow = _dialogEvents.asSharedFlow()

    /**
     * Carries the outcomes of loading, accepting and cancelling, and the same no-replay rules
     * apply.
     */
    private val _reminderEvents = MutableSharedFlow<ReminderEvent>()
    val reminderEventsFlow = _reminderEvents.asSharedFlow()

    enum class Page {
        SUMMARY,
        DETAIL,
        ONGOING_ORDER
    }

    sealed class NavigationEvent {
        data class Switch(val page: Page) : NavigationEvent()
        object PopPage : NavigationEvent()
    }

    sealed class DialogEvent {
        object ShowCancelOrderDialog : DialogEvent()
        object HideCancelOrderDialog : DialogEvent()
    }

    sealed class ReminderEvent {
        object ClearReminderEvent : ReminderEvent()
        object CancelOrderSuccessEvent : ReminderEvent()
        data class AcceptUpdate(val msg: String) : ReminderEvent()
        data class OrderError(val errMsg: String) : ReminderEvent()
        data class ServerGenericError(val errMsg: String) : ReminderEvent()
        object DismissReminderEvent : ReminderEvent()
        object ViewOrderEvent : ReminderEvent()
        object MaxRetriesReachedEvent : ReminderEvent()
    }

    /**
     * Launches a coroutine so that non-suspending UI code can call it, even though the emit may
     * wait for collectors.
     */
    fun switchPage(page: Page) {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.Switch(page))
        }
    }

    fun popPage() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.PopPage)
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so repeating a page changes nothing.
     */
    fun updateCurrentPage(page: Page) {
        viewModelScope.launch {
            _currentPage.emit(page)
        }
    }

    /**
     * Emits the show event first, then records a cancel-order analytics event for the current
     * page. That event is skipped when no page is set or no edit is loaded.
     */
    fun showCancelOrderDialog() {
        viewModelScope.launch {
            _dialogEvents.emit(DialogEvent.ShowCancelOrderDialog)
            trackCurrentPageEvent()
        }
    }

    /**
     * Only handleNetworkError calls this, after a failure that has not used up the retries.
     */
    private suspend fun hideCancelOrderDialog() {
        _dialogEvents.emit(DialogEvent.HideCancelOrderDialog)
    }

    /**
     * Public and suspending, unlike its neighbours. getOrderDetail calls it when the fetched order
     * no longer has an edit in progress.
     */
    suspend fun emitReminderCleared() {
        _reminderEvents.emit(ReminderEvent.ClearReminderEvent)
    }

    fun dismissReminder() {
        viewModelScope.launch {
            _reminderEvents.emit(ReminderEvent.DismissReminderEvent)
        }
    }

    fun viewOrder() {
        viewModelScope.launch {
            _reminderEvents.emit(ReminderEvent.ViewOrderEvent)
        }
    }

    /**
     * Checks whether the driver's ongoing-order total has changed since the order was loaded, and
     * if so reloads the order. A failed list request is ignored.
     */
    fun refreshOngoingOrderCount() {
        viewModelScope.launch(
            dispatcherProvider.ioContext
        ) {
            // Returns without making a request while no order or no edit info is loaded.
            val orderInfo = _orderInfoFlow.value ?: return@launch
            val info = orderInfo.editOrderInfo ?: return@launch

            val currentOngoingCount = info.ongoingOrderCount
            val orderUuid = orderInfo.uuid
            // Asks for the first page of ongoing records, 20 per page. Only the server's total is
            // used, not the number of rows returned.
            orderRepository.fetchOrderRecordList(
                OrderRecordListArgs(
                    OrderRecordListArgs.Filter.ON_GOING,
                    1,
                    20
                )
            ).onSuccess { result ->
                val ongoingOrderCount = result.total
                // For example, a cached count of 3 and a server total of 4 trigger a refetch,
                // while a total of 3 does nothing.
                if (currentOngoingCount != ongoingOrderCount) {
                    // A blank uuid is only logged here; the refetch below still runs with it.
                    if (orderUuid.isBlankOrNull()) {
                        logger.logEmptyOrderUuid(
                            javaClass.simpleName,
                            "refreshOngoingOrderCount() latest edit order"
                        )
                    }
                    // The refetch replaces the cached order, so the next comparison uses the new
                    // count. If the edit has meanwhile ended, the reminder is cleared instead.
                    getOrderDetail(orderUuid)
                }
            }
        }
    }

    fun cancelOrder() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            val orderInfo = _orderInfoFlow.value
            // Cancelling needs both a loaded order and its edit info; otherwise the call does
            // nothing.
            if (orderInfo == null || orderInfo.editOrderInfo == null) return@launch
            val orderUUID = orderInfo.uuid

            // The confirm event is sent before the request, so it is recorded whether or not the
            // cancel succeeds.
            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(
                    CancelOrderDialogConfirmEvent(),
                    orderInfo
                )
            )

            // On success only CancelOrderSuccessEvent is emitted, and the response body is not
            // read.
            editOrderRepository.notifyCancel(orderUUID)
                .onSuccess { response ->
                    _reminderEvents.emit(ReminderEvent.CancelOrderSuccessEvent)
                }
                .onFailure { exception ->
                    when (exception) {
                        is ApiException -> {
                            // Codes 10007 and 10009 become OrderError and 10008 becomes
                            // ServerGenericError, each carrying the server's message. Any other
                            // API code, an HTTP failure or any other exception goes to
                            // handleNetworkError.
                            when (exception.errorCode) {
                                10007, 10009 -> {
                                    _reminderEvents.emit(
                                        ReminderEvent.OrderError(exception.message)
                                    )
                                }

                                10008 -> {
                                    _reminderEvents.emit(
                                        ReminderEvent.ServerGenericError(
                                            exception.message
                                        )
                                    )
                                }

                                else -> handleNetworkError()
                            }
                        }

                        is HttpException -> handleNetworkError()
                        else -> handleNetworkError()
                    }
                }
        }
    }

    fun acceptUpdate() {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            val orderInfo = _orderInfoFlow.value ?: return@launch
            val info = orderInfo.editOrderInfo ?: return@launch
            val orderUUID = orderInfo.uuid
            // Sends the accept analytics event before the request. It is skipped while no current
            // page has been set.
            trackCurrentPageView(orderInfo, info)
            // On success the server's message is passed on in AcceptUpdate for the UI to show.
            editOrderRepository.notifyEditUpdate(orderUUID)
                .onSuccess { response ->
                    _reminderEvents.emit(ReminderEvent.AcceptUpdate(response.msg))
                }
                .onFailure { exception ->
                    when (exception) {
                        is ApiException -> {
                            // Maps errors the same way cancelOrder does.
                            when (exception.errorCode) {
                                10007,
                                10009 -> {
                                    _reminderEvents.emit(
                                        ReminderEvent.OrderError(exception.message)
                                    )
                                }

                                10008 -> {
                                    _reminderEvents.emit(
                                        ReminderEvent.ServerGenericError(
                                            exception.message
                                        )
                                    )
                                }

                                else -> handleNetworkError()
                            }
                        }

                        is HttpException -> handleNetworkError()
                        else -> handleNetworkError()
                    }
                }

        }
    }

    // More than MAX_RETRIES errors within the threshold end the reminder; otherwise only the cancel dialog is closed.
    private fun handleNetworkError() {
        // Runs in its own coroutine, so the caller's failure handler returns before the counting
        // happens.
        viewModelScope.launch {
            val currentTime = timeProvider.getCurrentTimeMillis()
            // Suppose the first error at time T opens a window with a count of 0. Errors at T+10 s
            // and T+20 s raise the count to 1 and 2 and only close the cancel dialog. A fourth
            // error before T+60 s makes it 3 and emits MaxRetriesReachedEvent. An error at T+61 s
            // instead resets the count to 0.
            if (currentTime - lastErrorTime < RETRY_THRESHOLD_MILLIS) {
                retryCount++
            } else {
                retryCount = 0
                lastErrorTime = timeProvider.getCurrentTimeMillis()
            }

            // Once the count is above the limit, every further error in the same window emits
            // MaxRetriesReachedEvent again, because the count keeps rising.
            if (retryCount > MAX_RETRIES) {
                _reminderEvents.emit(ReminderEvent.MaxRetriesReachedEvent)
            } else {
                hideCancelOrderDialog()
            }
        }
    }

    /**
     * Waits until the fetch has been handled, then asks for the summary page. The switch is
     * requested whatever the fetch result, even after a dismiss event.
     */
    fun viewIsInitialized(orderUUID: String) {
        viewModelScope.launch(dispatcherProvider.ioContext) {
            getOrderDetail(orderUUID)
            switchPage(Page.SUMMARY)
        }
    }

    /**
     * Has four outcomes. A failed request dismisses, a missing edit dismisses, an edit no longer
     * in progress clears the reminder, and only an active edit is published to orderInfoFlow.
     */
    private suspend fun getOrderDetail(orderUUID: String) {
        orderRepository.fetchOrderInfo(orderUUID, 0).onFailure {
            dismissReminder()
        }.onSuccess {
            val info = it.editOrderInfo
            if (info == null) {
                dismissReminder()
            } else {
                if (!info.isOrderEditInProgress) {
                    emitReminderCleared()
                } else {
                    _orderInfoFlow.emit(it)
                }
            }
        }
    }


    fun trackPageDisplay(page: Page) {
        val info = _orderInfoFlow.value
        // Sends nothing unless an order with edit info is loaded.
        val editOrderInfo = info?.editOrderInfo ?: return
        info?.run {
            val pageName = getPageEventName(page)
            // CONFIRMATION gives true and INFORMATION gives false. UNKNOWN returns from
            // trackPageDisplay itself, so no page-view event is sent for it.
            val type = when (editOrderInfo.type) {
                OrderInfo.EditOrderInfo.Type.INFORMATION -> false
                OrderInfo.EditOrderInfo.Type.CONFIRMATION -> true
                OrderInfo.EditOrderInfo.Type.UNKNOWN -> return
            }

            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(
                    OrderEditPageView(
                        pageName,
                        editOrderInfo.ongoingOrderCount,
                        editOrderInfo.updatedCategoryCount,
                        editOrderInfo.isDeliveryItemPhotoUpdated,
                        editOrderInfo.isAddressUpdated,
                        type
                    ),
                    this
                )
            )
        }
    }

    /**
     * Maps each page to the page name used by the page-view, accept and cancel analytics events.
     */
    private fun getPageEventName(page: Page) = when (page) {
        Page.SUMMARY -> "order_edit_edit_summary"
        Page.DETAIL -> "order_edit_order_detail"
        Page.ONGOING_ORDER -> "order_edit_ongoing_records"
    }

    /**
     * Sends OrderEditPageInfoTapped labelled with the summary page, and only while edit info is
     * loaded.
     */
    fun trackEditSummaryTap() {
        _orderInfoFlow.value?.run {
            if (editOrderInfo == null) return@run
            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(
                    OrderEditPageInfoTapped("order_edit_edit_summary"),
                    this
                )
            )
        }
    }

    /**
     * Sends OrderEditOngoingOrderTapped labelled with the summary page, and only while edit info
     * is loaded.
     */
    fun trackEditSummaryClose() {
        _orderInfoFlow.value?.run {
            if (editOrderInfo == null) return@run
            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(
                    OrderEditOngoingOrderTapped("order_edit_edit_summary"),
                    this
                )
            )
        }
    }

    // Order Detail Events
    fun trackOrderDetailView() {
        // This and each order-detail tracker below send nothing without edit info. Each passes the
        // detail page name and the updated category count, and each sends its own event type; this
        // one sends the banner-dismiss event.
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailBannerDismiss(
                            "order_edit_order_detail",
                            it.updatedCategoryCount
                        ),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the chat-tapped event.
     */
    fun trackOrderDetailTap() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailChatTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the call-tapped event.
     */
    fun trackOrderDetailConfirm() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailCallTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the item-photo-tapped event.
     */
    fun trackOrderDetailCancel() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailItemPhotoTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the address-tapped event.
     */
    fun trackOrderDetailRetry() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailAddressTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the pickup-navigation event.
     */
    fun trackOrderDetailSkip() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailNavigationPickupTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    /**
     * Sends the dropoff-navigation event.
     */
    fun trackOrderDetailLater() {
        _orderInfoFlow.value?.run {
            editOrderInfo?.let {
                analyticsTracker.sendEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        OrderEditDetailNavigationDropoffTapped("order_edit_order_detail", it.updatedCategoryCount),
                        this
                    )
                )
            }
        }
    }

    // Cancel dialog events
    fun trackCancelDialogView() {
        // Sends the dialog-view descriptor together with the loaded order, and only while edit
        // info is loaded.
        _orderInfoFlow.value?.run {
            if (editOrderInfo == null) return@run
            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(CancelOrderDialogViewEvent(), this)
            )
        }
    }

    /**
     * Sends the dialog-dismiss descriptor under the same condition.
     */
    fun trackCancelDialogDismiss() {
        _orderInfoFlow.value?.run {
            if (editOrderInfo == null) return@run
            analyticsTracker.sendEvent(
                OrderEventDataFiller.fillOrderEventData(CancelOrderDialogDismissEvent(), this)
            )
        }
    }

    /**
     * Only acceptUpdate calls this, passing order and edit info it has already checked. The page
     * comes from _currentPage, and nothing is sent while that is null.
     */
    private fun trackCurrentPageView(
        orderInfo: OrderInfo,
        editOrderInfo: OrderInfo.EditOrderInfo
    ) {
        val page = _currentPage.value ?: return
        val pageEventName = getPageEventName(page)
        analyticsTracker.sendEvent(
            OrderEventDataFiller.fillOrderEventData(
                OrderEditAcceptUpdate(
                    pageEventName,
                    editOrderInfo.ongoingOrderCount,
                    editOrderInfo.updatedCategoryCount
                ),
                orderInfo
            )
        )
    }

    /**
     * Public, and also called from showCancelOrderDialog. It needs both a current page and loaded
     * edit info before it sends OrderEditCancelOrder.
     */
    fun trackCurrentPageEvent() {
        val page = _currentPage.value
        page?.let {
            val pageName = getPageEventName(it)
            _orderInfoFlow.value?.run {
                editOrderInfo?.let { editInfo ->
                    analyticsTracker.sendEvent(
                        OrderEventDataFiller.fillOrderEventData(
                            OrderEditCancelOrder(
                                pageName,
                                editInfo.ongoingOrderCount,
                                editInfo.updatedCategoryCount
                            ),
                            this
                        )
                    )
                }
            }
        }
    }


    /**
     * Each of these descriptors has a fixed event name and an empty data map; the order is passed
     * next to it to fillOrderEventData. cancelOrder sends this one.
     */
    class CancelOrderDialogConfirmEvent : EventDescriptor {
        override val eventName: String = "order_edit_cancel_order_dialog_confirm"
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    /**
     * Sent by trackCancelDialogView.
     */
    class CancelOrderDialogViewEvent : EventDescriptor {
        override val eventName: String = "order_edit_cancel_order_dialog_view"
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }

    /**
     * Sent by trackCancelDialogDismiss.
     */
    class CancelOrderDialogDismissEvent : EventDescriptor {
        override val eventName: String = "order_edit_cancel_order_dialog_dismiss"
        override val eventData: Map<String, Any?> = LinkedHashMap()
    }
}
