package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.Cancellation
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListItem
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.Outcome
import app.driver.ResourceResolver
import app.driver.StatusMessage
import app.driver.TrackingState
import app.driver.Triple3Holder
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.ContactBottomSheetViewModel
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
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

/** Pooled order contact sheet: one bundle's client and stops are listed, and a tapped row's number (not its contact's name) is looked up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactBottomSheetViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val address = Address("district", "Main street 1", "detail", "1")
    private val here = LatLng(1.0, 2.0)

    private val bundle = BundleOrder(
        "pooled", "b1", "B-1", "Ann", "555-0100", emptyList(),
        BundleOrder.BundleOrderExtraInformation(null, null), BundleOrder.BundleOrderStatus.ACTIVE, null, null, null, null, null
    )
    private val pickUp = IndividualStop(
        "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.PENDING, null), null, TrackingState.Assigned, "Pat", "555-0102", null, here
    )
    private val dropOff = DropOffStop(
        "b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, "Dan", "555-0104", OrderListState.Loading, here
    )
    private val otherBundlesStop = DropOffStop(
        "b2", "D2", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Loading, here
    )
    private val order = OrderDetail(OrderStatus.InTransit, listOf(pickUp, dropOff, otherBundlesStop), "order-1", mapOf("b1" to bundle), null)

    @Test
    fun theBundlesRowsAreListedAndAMissingNumberIsReported() {
        val state = object : DriverDataSource {
            override fun getCurrentOrder() = null
            override fun getCurrentState() = order
            override fun observeOrders() = throw UnsupportedOperationException()
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val lookedUp = mutableListOf<String?>()
        val api = object : DriverApi by quiet<DriverApi>() {
            override suspend fun fetchOrder(orderId: String?): Outcome {
                lookedUp += orderId
                return Cancellation.Completed
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ContactBottomSheetViewModel(
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            state, api, quiet<EventSink>(), OrderInfoStore(), ResourceResolver(context)
        )
        viewModel.viewIsInitialized("b1")

        val rows = viewModel.observeItems().value!!
        assertEquals(3, rows.size)
        assertEquals("Ann", (rows[0] as OrderListItem.OrderItem).contactName)
        assertEquals(listOf("P1" to true, "D1" to false), rows.drop(1).map { (it as OrderListItem.StopItem).stopId to it.isEnabled })

        var message: StatusMessage? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { message = viewModel.observeEvents().first() }
        viewModel.buttonClicked(0)
        viewModel.buttonClicked(2)

        assertEquals(listOf("555-0100", "555-0104"), lookedUp)
        assertEquals(StatusMessage.Error(context.getString(R.string.record_contact_number_not_found)), message)
    }
}
