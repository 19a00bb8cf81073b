package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.BundleStopResolver
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.OngoingFlowEvent
import app.driver.OngoingFlowEventBus
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.ProofStopMapper
import app.driver.RecordStyleFactory
import app.driver.ResourceResolver
import app.driver.StopItemState
import app.driver.TrackingState
import app.driver.Triple3Holder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ordersummary.viewmodel.OrderSummaryViewModel
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pooled order summary: done/active stop count, the current stop highlighted, and a tapped stop selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSummaryViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val address = Address("district", "Main street 1", "detail", "1")
    private val here = LatLng(1.0, 2.0)

    private fun pickUp(id: String, status: PickUpProofStatus, state: TrackingState) =
        IndividualStop("b1", id, "city", address, ProofOfPickup(status, null), null, state, null, null, null, here)

    private val pickedUp = pickUp("P1", PickUpProofStatus.POP_STATUS_PICKED_UP, TrackingState.PickedUp)
    private val dropOff = DropOffStop(
        "b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Loading, here
    )
    private val notStarted = pickUp("P2", PickUpProofStatus.PENDING, TrackingState.Pending)
    private val order = OrderDetail(OrderStatus.InTransit, listOf(pickedUp, dropOff, notStarted), "order-1", emptyMap(), null)

    @Test
    fun theSummaryCountsActiveStopsHighlightsTheCurrentOneAndSelectsATappedStop() {
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(dropOff, null)
            override fun getCurrentState() = order
            override fun observeOrders() = MutableStateFlow<AddressPair?>(AddressPair(dropOff, null))
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val context = RuntimeEnvironment.getApplication()
        val bus = OngoingFlowEventBus()
        val viewModel = OrderSummaryViewModel(
            store, Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            ResourceResolver(context), quiet<EventSink>(), OrderInfoStore(), bus,
            ProofStopMapper(RecordStyleFactory(context), BundleStopResolver(store, ResourceResolver(context))), quiet<DriverLogger>()
        )
        viewModel.viewIsInitialized()

        val summary = viewModel.screenData.value!!
        assertEquals("1/2", summary.subtitle)
        assertEquals(context.getString(R.string.same_day_pooled_detail_pick_up_by_header), summary.time.label)
        val items = viewModel.stopItems.value!!
        assertEquals(listOf("P1", "D1", "P2"), items.map { it.data.stopId })
        assertEquals(listOf(false, true, false), items.map { it is StopItemState.Highlighted })

        var selected: OngoingFlowEvent? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { selected = bus.events.first() }
        viewModel.stopIsClicked(items[1])
        assertEquals(OngoingFlowEvent.SelectedStop("D1"), selected)
    }
}
