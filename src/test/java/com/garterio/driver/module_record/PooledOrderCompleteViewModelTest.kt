package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.MapZoomState
import app.driver.OrderDetail
import app.driver.PooledOrderEventTracker
import app.driver.OrderInfoStore
import app.driver.OrderLabels
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.PooledOrderCompleteViewModelFactory
import app.driver.PriceTransformer
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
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
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel.PooledOrderCompleteViewModel
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import javax.inject.Provider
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

/**
 * The completed pooled order: each stop of an active bundle shows its proof result and opens on tap; a stop
 * of a cancelled bundle shows as cancelled, greyed and closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderCompleteViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val address = Address("district", "Main street 1", "detail", "1")
    private val here = LatLng(1.0, 2.0)

    private fun bundle(uuid: String, status: BundleOrder.BundleOrderStatus) = BundleOrder(
        "pooled", uuid, uuid, null, null, emptyList(), BundleOrder.BundleOrderExtraInformation(null, null), status,
        null, null, null, null, null
    )

    @Test
    fun stopsShowTheirProofResultAndOnlyActiveOnesOpen() {
        val context = RuntimeEnvironment.getApplication()
        val pickedUp = IndividualStop(
            "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.POP_STATUS_PICKED_UP, null), null,
            TrackingState.PickedUp, null, null, null, here
        )
        val failed = DropOffStop("b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.POD_STATUS_FAILED, null), null, null, null, OrderListState.Success, here)
        val cancelled = DropOffStop("b2", "D2", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Idle, here)
        val order = OrderDetail(
            OrderStatus.Completed, listOf(pickedUp, failed, cancelled), "order-1",
            mapOf("b1" to bundle("b1", BundleOrder.BundleOrderStatus.ACTIVE), "b2" to bundle("b2", BundleOrder.BundleOrderStatus.CANCELLED)), null
        )
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(null, null)
            override fun getCurrentState() = order
            override fun observeOrders() = MutableStateFlow<AddressPair?>(getCurrentOrder())
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val resources = ResourceResolver(context)
        val events = quiet<EventSink>()
        val settings = quiet<CommonConfigStore>()
        val orders = OrderInfoStore()
        val viewModel = PooledOrderCompleteViewModelFactory.create(
            Provider<DriverDataSource> { store },
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { orders }, Provider { quiet() }, Provider { OrderLabels(resources, context) }, Provider { settings },
            Provider { PooledOrderEventTracker(events, MapZoomState(), orders, store) }, Provider { quiet<PriceTransformer>() },
            Provider { HelpMenuBuilder(resources, quiet(), settings, events, quiet(), quiet()) },
        ).get() as PooledOrderCompleteViewModel

        viewModel.viewIsInitialized()
        val rows = viewModel.stops.value!!
        assertEquals(listOf("P1", "D1", "D2"), rows.map { it.stopId })
        assertEquals(
            listOf(
                AddressItem.Label.Show(context.getString(R.string.same_day_order_detail_picked_up), R.color.mountain_meadows_400),
                AddressItem.Label.Show(context.getString(R.string.same_day_order_detail_drop_off_failed), R.color.valencia_400),
                AddressItem.Label.Show(context.getString(R.string.record_order_cancel), R.color.mine_shaft_700),
            ),
            rows.map { it.label }
        )
        assertEquals(listOf(AddressItem.Action.Arrow, AddressItem.Action.Arrow, AddressItem.Action.None), rows.map { it.action })
        assertEquals(listOf(true, true, false), rows.map { it.shouldShowDash })
        assertEquals(listOf(true, true, false), rows.map { it.isClickable })

        var opened: String? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { opened = viewModel.stopIdFlow.first() }
        viewModel.stopIsClicked(1)
        assertEquals("D1", opened)
    }
}
