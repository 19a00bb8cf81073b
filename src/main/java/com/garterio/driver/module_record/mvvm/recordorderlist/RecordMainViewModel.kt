/*
 * Decides which record tab the host screen should switch to. EventBus handlers, registered in init
 * and removed in onCleared, store a one-shot Event naming the target filter. switchTabAction
 * combines that event with an enable flag and yields it only while switching is enabled and the
 * event has not been consumed. The openTab methods only report tab taps to the event sink and do
 * not switch tabs themselves.
 */
package com.garterio.driver.module_record.mvvm.recordorderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.driver.Event
import app.driver.EventSink
import app.driver.OrderHistoryEvent
import com.garterio.lib_common.lifecycle.combineWith
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * RecordMainViewModel：使用 ViewModel 和 LiveData
 */
class RecordMainViewModel @Inject constructor(
    private val eventBus: EventBus,
    private val router: EventSink
) : ViewModel() {
    
    /**
     * Starts false, so switchTabAction yields null until setTabSwitchEnabled(true) is called.
     */
    private val _enableSwitchAction = MutableLiveData(false)
    
    private val _switchTabAction = MutableLiveData<Event<Filter>?>()
    
    /**
     * Tab切换事件（仅在启用且事件未被消费时发出）
     */
    val switchTabAction: LiveData<Event<Filter>?> = combineWith(
        _switchTabAction,
        _enableSwitchAction
    ) { event, enable ->
        if (event == null || event.isConsumed || enable != true) {
            // Yields null rather than a stale or blocked event, so observers must ignore null
            // values.
            null
        } else {
            event
        }
    }
    
    init {
        eventBus.register(this)
    }
    
    /**
     * 设置 Tab 切换是否启用
     */
    fun setTabSwitchEnabled(enable: Boolean) {
        _enableSwitchAction.value = enable
    }
    
    @Subscriber(tag = "order_pickup_success")
    fun onPickupSuccess(orderNo: String) {
        // Pickup, completion and cancellation-penalty events point to the ongoing tab.
        // Cancellations point to the cancelled tab, and the rear-pay and bill events point to the
        // completed tab.
        _switchTabAction.value = Event(Filter.ON_GOING)
    }
    
    @Subscriber(tag = "push_order_complete")
    fun onPushOrderComplete(orderNo: String?) {
        _switchTabAction.value = Event(Filter.ON_GOING)
    }
    
    @Subscriber(tag = "push_cancellation_penalty_has_order")
    fun onPushCancellationPenalty(orderNo: String) {
        _switchTabAction.value = Event(Filter.ON_GOING)
    }
    
    @Subscriber(tag = "push_order_cancel_by_ap")
    fun onPushOrderCancel(orderNo: String?) {
        _switchTabAction.value = Event(Filter.CANCELLED)
    }
    
    @Subscriber(tag = "push_order_cancel_in_backgound")
    fun onPushOrderCanceleInBackground(orderNo: String?) {
        _switchTabAction.value = Event(Filter.CANCELLED)
    }
    
    @Subscriber(tag = "event_order_cancel")
    fun onEventOrderCancel(orderNo: String?) {
        _switchTabAction.value = Event(Filter.CANCELLED)
    }
    
    @Subscriber(tag = "event_order_complete_reared")
    fun onEventOrderCompleteRearPay(orderNo: String?) {
        _switchTabAction.value = Event(Filter.COMPLETED)
    }
    
    @Subscriber(tag = "event_order_loaded_reared")
    fun onEventOrderLoadedRearPay(orderNo: String?) {
        _switchTabAction.value = Event(Filter.COMPLETED)
    }
    
    @Subscriber(tag = "event_send_bill_success")
    fun onReceiveSendBillSuccess(orderNo: String?) {
        _switchTabAction.value = Event(Filter.COMPLETED)
    }
    
    public override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    fun openTabOne() {
        // Only reports the tap to the event sink; the tab switch itself happens elsewhere.
        router.sendDescribedEvent(OrderHistoryEvent.OngoingOrdersTapped())
    }

    fun openTabTwo() {
        router.sendDescribedEvent(OrderHistoryEvent.CompletedOrdersTapped())
    }

    fun openTabThree() {
        router.sendDescribedEvent(OrderHistoryEvent.CancelledOrdersTapped())
    }
}
