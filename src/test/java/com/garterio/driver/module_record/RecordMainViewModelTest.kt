package com.garterio.driver.module_record

import android.app.Application
import android.os.Looper
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.UserProperty
import app.driver.OrderHistoryEvent
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The Record tab switches to the list that an order push concerns, once the tab is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordMainViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = object : EventSink {
        override fun sendEventName(name: String) {}
        override fun setValue(value: Any, idempotent: Boolean) {}
        override fun flush() {}
        override fun sendEvent(event: UserProperty) {}
        override fun sendDescribedEvent(desc: EventDescriptor) {
            sent += desc
        }
    }
    private val bus = EventBus()
    private val viewModel = RecordMainViewModel(bus, sink)

    private fun switched(): Filter? {
        viewModel.switchTabAction.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.switchTabAction.value?.consume()
    }

    private fun post(tag: String) {
        bus.post("order-1", tag)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushesSwitchTheTabOnlyWhileSwitchingIsEnabled() {
        post("push_order_cancel_by_ap")
        assertNull(switched())
        viewModel.setTabSwitchEnabled(true)
        assertEquals(Filter.CANCELLED, switched())
        // A consumed switch is not given again.
        viewModel.setTabSwitchEnabled(true)
        assertNull(switched())
    }

    @Test
    fun eachPushLeadsToItsList() {
        viewModel.setTabSwitchEnabled(true)
        post("order_pickup_success")
        assertEquals(Filter.ON_GOING, switched())
        post("event_send_bill_success")
        assertEquals(Filter.COMPLETED, switched())
        post("event_order_cancel")
        assertEquals(Filter.CANCELLED, switched())
    }

    @Test
    fun tabTapsAreTracked() {
        viewModel.openTabOne()
        viewModel.openTabTwo()
        viewModel.openTabThree()
        assertEquals(
            listOf("ongoing_orders_tapped", "completed_orders_tapped", "cancelled_orders_tapped"),
            sent.map { (it as OrderHistoryEvent).eventName }
        )
    }
}
