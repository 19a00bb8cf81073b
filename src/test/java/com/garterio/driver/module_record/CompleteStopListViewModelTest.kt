package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.DriverDataSource
import app.driver.OrderDetail
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.TrackingState
import app.driver.Triple3Holder
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.stoplist.viewmodel.CompleteStopListViewModel
import com.garterio.global.driver.common.entity.LatLng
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
import org.robolectric.annotation.Config

/** Completed pooled order: each stop shows its proof result, a cancelled bundle's stops are greyed out, and a tap names the stop's bundle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompleteStopListViewModelTest {

    private val address = Address("district", "Main street 1", "detail", "1")
    private val here = LatLng(1.0, 2.0)

    private fun bundle(uuid: String, status: BundleOrder.BundleOrderStatus) = BundleOrder(
        "pooled", uuid, uuid, null, null, emptyList(), BundleOrder.BundleOrderExtraInformation(null, null), status, null, null, null, null, null
    )

    @Test
    fun stopsShowTheirProofResultAndACancelledBundlesStopIsGreyedOut() {
        val pickedUp = IndividualStop(
            "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.POP_STATUS_PICKED_UP, null), null, TrackingState.PickedUp, null, null, null, here
        )
        val failedDropOff = DropOffStop(
            "b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.POD_STATUS_FAILED, null), null, null, null, OrderListState.Success, here
        )
        val cancelled = DropOffStop(
            "b2", "D2", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Success, here
        )
        val order = OrderDetail(
            OrderStatus.InTransit, listOf(pickedUp, failedDropOff, cancelled), "order-1",
            mapOf("b1" to bundle("b1", BundleOrder.BundleOrderStatus.ACTIVE), "b2" to bundle("b2", BundleOrder.BundleOrderStatus.CANCELLED)), null
        )
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = null
            override fun getCurrentState() = order
            override fun observeOrders() = throw UnsupportedOperationException()
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val viewModel = CompleteStopListViewModel(store, Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        viewModel.viewIsInitialized()

        val rows = viewModel.stops.value!!
        assertEquals(listOf("P1", "D1", "D2"), rows.map { it.stopId })
        assertEquals(listOf("Picked-up", "Drop-off failed", "Canceled"), rows.map { (it.label as AddressItem.Label.Show).labelText })
        assertEquals(listOf(true, true, false), rows.map { it.isClickable })
        assertEquals(listOf(true, true, false), rows.map { it.shouldShowDash })

        var tapped: String? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { tapped = viewModel.stopClickEvents.first() }
        viewModel.stopIsClicked(2)
        assertEquals("b2", tapped)
    }
}
