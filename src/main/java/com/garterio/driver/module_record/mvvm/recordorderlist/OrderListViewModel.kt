/*
 * Drives the order record list for a single filter, read from SavedStateHandle under the key
 * "filter". A Pager creates OrderRecordPagingSource instances and keeps the latest one, so
 * invalidating it reloads the list. The screen passes CombinedLoadStates and item counts to
 * updateLoadState, which feeds the progress, empty and error LiveData and fires a scroll-to-top
 * event when a refresh finishes. EventBus handlers, registered in init and removed in onCleared,
 * either post an order number through message or reload the list, but only when the current filter
 * is one the event concerns. updatePolling starts or stops a timer that posts refresh events every
 * minute.
 */
package com.garterio.driver.module_record.mvvm.recordorderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.driver.Event
import app.driver.EventTracker as EventSink
import app.driver.OneOffEmptyEvent
import app.driver.OrderApiService
import app.driver.OrderEventDataFiller
import app.driver.OrderHistoryEvent
import app.driver.OrderRecordPagingSource
import app.driver.AppSettings as CommonConfigStore
import app.driver.TimeProvider
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.lifecycle.combineWith
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.Flow
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 订单记录列表的 ViewModel（Paging3 列表 + 轮询 + 事件订阅）。
 */
class OrderListViewModel(
    private val orderRepository: OrderApiService,
    private val timeProvider: CommonConfigStore,
    private val savedStateHandle: SavedStateHandle,
    private val eventBus: EventBus,
    private val router: EventSink,
    private val clock: TimeProvider
) : ViewModel() {

    /**
     * Returns null when no filter was stored. matchesFilter then matches nothing, because null is
     * never among the vararg filters.
     */
    private fun getSelectedFilter(): Filter? = savedStateHandle.get<Filter>("filter")

    // 订单分页数据流
    val orderPagingFlow: Flow<PagingData<OrderInfo>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            val filter = requireNotNull(savedStateHandle.get<Filter>("filter"))
            OrderRecordPagingSource(orderRepository, filter, router).also { orderPagingSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Holds the source most recently built by the pager factory, so updateOrderList can invalidate
     * it and make the pager build a fresh one.
     */
    private var orderPagingSource: OrderRecordPagingSource? = null

    // 列表刷新/滚动
    private val _scrollToTopTrigger = MutableLiveData<OneOffEmptyEvent?>()
    val scrollToTop: LiveData<OneOffEmptyEvent?> = _scrollToTopTrigger

    /**
     * Backs message. Subscriber handlers post the affected order number here, or an empty string,
     * using postValue.
     */
    private val _scrollToTopEventTrigger = MutableLiveData<Event<String>?>()
    val message: LiveData<Event<String>?> = _scrollToTopEventTrigger

    private val _refreshTrigger = MutableLiveData<OneOffEmptyEvent?>()
    /**
     * Emitted from the polling timer's own thread, so it is only ever set through postValue.
     */
    val refresh: LiveData<OneOffEmptyEvent?> = _refreshTrigger

    // 轮询定时器
    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null

    /**
     * Both values are set only by updateLoadState. The item count starts at 0, so an empty list is
     * assumed until the screen reports otherwise.
     */
    private val _loadState = MutableLiveData<CombinedLoadStates>()
    private val _itemCount = MutableLiveData(0)
    /**
     * True only while a refresh loads and no rows are shown. For example, a refresh that is
     * Loading with count 5 gives false, so a reload over existing rows shows no progress.
     */
    val showProgress: LiveData<Boolean> = combineWith(_loadState, _itemCount) { ls, count ->
        (ls?.refresh == LoadState.Loading) && (count == null || count == 0)
    }

    /**
     * True when a refresh has finished without an error but produced no rows.
     */
    private val firstPageEmpty: LiveData<Boolean> = combineWith(_loadState, _itemCount) { ls, count ->
        (ls?.refresh is LoadState.NotLoading) && (count == null || count == 0)
    }

    val firstPageError: LiveData<Boolean> = _loadState.map { ls -> ls.refresh is LoadState.Error }
    /**
     * A single layout covers the empty, error and first-load states, so it is shown when any one
     * of them holds.
     */
    val showEmptyLayout: LiveData<Boolean> = combineWith(firstPageEmpty, firstPageError, showProgress) { empty, error, progress ->
        (empty == true) || (error == true) || (progress == true)
    }

    /**
     * 由外部在绑定 Paging3 后调用，用于更新加载/空态及滚动触发逻辑。
     */
    fun updateLoadState(newLoadState: CombinedLoadStates, itemCount: Int) {
        // The previous state has to be read before it is overwritten, because the transition check
        // below compares the two.
        val prev = _loadState.value
        _loadState.value = newLoadState
        _itemCount.value = itemCount
        // True only when a refresh leaves Loading, for example Loading to NotLoading or Loading to
        // Error. When there is no previous state the result is false.
        val recovered = newLoadState.refresh != LoadState.Loading && prev?.refresh == LoadState.Loading
        if (recovered) {
            _scrollToTopTrigger.value = OneOffEmptyEvent()
        }
    }

    /**
     * 判断刷新或追加加载是否刚刚结束。
     */
    fun isLoadStateChanged(newLoadState: CombinedLoadStates): Boolean {
        // Compares against the stored state. It must therefore be called before updateLoadState
        // with the same state; called afterwards, the previous and new states are equal and it
        // returns false.
        val prev = _loadState.value
        val refreshChanged = (newLoadState.refresh != LoadState.Loading) && (prev?.refresh == LoadState.Loading)
        val appendChanged = (newLoadState.append != LoadState.Loading) && (prev?.append == LoadState.Loading)
        return refreshChanged || appendChanged
    }

    init {
        // Paired with unregister in onCleared. Without that call, the bus would keep delivering
        // events to a cleared ViewModel.
        eventBus.register(this)
    }

    private fun matchesFilter(vararg filters: Filter): Boolean {
        val currentFilter = getSelectedFilter()
        return currentFilter in filters
    }

    private fun updateOrderList() {
        // Invalidation makes the pager call its factory again, which re-reads the filter. Nothing
        // happens if no source has been created yet.
        orderPagingSource?.invalidate()
    }

    fun refreshOrders() {
        updateOrderList()
    }

    fun stopPolling() {
        pollTimer?.cancel()
        // Clearing the reference lets a later updatePolling start a new timer. A cancelled Timer
        // cannot be scheduled again.
        pollTimer = null
        pollTask = null
    }

    fun updatePolling(orders: List<OrderInfo>) {
        // Polling applies only to the ongoing tab. An empty list always stops it.
        if (!matchesFilter(Filter.ON_GOING)) { return }
        if (orders.isEmpty()) {
            stopPolling()
            return
        }

        // Converts uptime to whole seconds before subtracting it from each orderTime.
        val currentTime = clock.uptimeMillis / 1000
        val isActive = orders.any { order ->
            val distance = order.orderTime - currentTime
            // Strictly greater. With a pollingWindow of 600, a distance of 900 makes polling
            // active, while a distance of exactly 600 does not.
            distance > timeProvider.pollingWindow
        }

        // 轮询状态切换：
        // - isActive && pollTimer == null     -> 启动定时器
        // - !isActive && pollTimer != null     -> 取消定时器
        // - 其他情况                              -> 不变
        if (isActive && pollTimer == null) {
            // The task runs on the timer's background thread, so it posts the refresh instead of
            // setting it directly.
            pollTask = object : TimerTask() {
                override fun run() {
                    _refreshTrigger.postValue(OneOffEmptyEvent())
                }
            }
            pollTimer = Timer()
            // A delay of 0 fires one refresh at once, then one every 60 000 ms. The early return
            // leaves an already running timer untouched.
            pollTimer?.schedule(pollTask, 0L, 60_000L)
            return
        }
        // When polling is active and a timer already exists, nothing changes.
        if (!isActive) {
            stopPolling()
        }
    }

    fun openOrderRecord(order: OrderInfo) {
        // Sends a record-details-viewed analytics event tagged "order_record", filled with this
        // order's data.
        router.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(
                OrderHistoryEvent.RecordDetailsViewed(
                    "order_record"
                ),
                order
            )
        )
    }

    // -----------------------------
    // EventBus 订阅处理
    // -----------------------------
    @Subscriber(tag = "order_pickup_success")
    fun onPickupSuccess(orderNo: String) {
        // Each handler posts to message only when the current tab is one the event affects. A null
        // order number is dropped without posting.
        if (matchesFilter(Filter.ON_GOING)) {
            _scrollToTopEventTrigger.postValue(Event(orderNo))
        }
    }

    @Subscriber(tag = "push_order_complete")
    fun onPushOrderComplete(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "push_order_cancel_by_ap")
    fun onPushOrderCancel(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.CANCELLED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "push_order_cancel_in_backgound")
    fun onPushOrderCancelledInBackground(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.CANCELLED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "inform_driver_order_edited")
    fun onUserEditOrder(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "push_order_reject_by_driver")
    fun onPushOrderReject(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.CANCELLED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_order_complete_reared")
    fun onEventOrderCompleteRearPay(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_order_complete")
    fun onEventOrderComplete(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_order_loaded_reared")
    fun onEventOrderLoadedRearPay(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_order_cancel")
    fun onEventOrderCancel(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.CANCELLED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_order_rated")
    fun onEventOrderRated(orderStatus: OrderInfo.Status) {
        // Maps the rated order's status to its tab. The ongoing tab and that tab reload; any other
        // status reloads only the ongoing tab.
        val targetFilter = when (orderStatus) {
            OrderInfo.Status.ON_GOING -> Filter.ON_GOING
            OrderInfo.Status.COMPLETED -> Filter.COMPLETED
            OrderInfo.Status.USER_CANCELLED -> Filter.CANCELLED
            else -> null
        }
        targetFilter?.let { target ->
            if (matchesFilter(Filter.ON_GOING, target)) updateOrderList()
        } ?: run {
            if (matchesFilter(Filter.ON_GOING)) updateOrderList()
        }
    }

    @Subscriber(tag = "event_order_had_load")
    fun onEventOrderHadLoaded(@Suppress("UNUSED_PARAMETER") any: Any?) {
        // The payload is ignored; only the ongoing tab reloads.
        if (matchesFilter(Filter.ON_GOING)) updateOrderList()
    }

    @Subscriber(tag = "event_send_bill_success")
    fun onReceiveSendBillSuccess(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    @Subscriber(tag = "event_update_fraud_order_status")
    fun onUpdateFraudOrderStatus(@Suppress("UNUSED_PARAMETER") orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            // The order number is unused, so an empty string is posted instead.
            _scrollToTopEventTrigger.postValue(Event(""))
        }
    }

    @Subscriber(tag = "event_update_canceled_appeal_order_status")
    fun onUpdateCanceledAppealOrderStatus(@Suppress("UNUSED_PARAMETER") orderNo: String?) {
        // Only the cancelled tab reacts to this event.
        if (matchesFilter(Filter.CANCELLED)) {
            _scrollToTopEventTrigger.postValue(Event(""))
        }
    }

    @Subscriber(tag = "event_accept_order_edit")
    fun onEventAcceptOrderEdit(orderNo: String?) {
        if (matchesFilter(Filter.ON_GOING, Filter.COMPLETED)) {
            orderNo?.let { _scrollToTopEventTrigger.postValue(Event(it)) }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels the timer so it stops posting refreshes after the ViewModel is cleared.
        stopPolling()
        eventBus.unregister(this)
    }
}
