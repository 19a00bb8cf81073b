package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.DriverDataSource
import app.driver.MapViewModel_Factory
import app.driver.OrderDetail
import app.driver.OrderInfoMapper
import app.driver.OrderInfoReader
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.CommonConfigStore
import app.driver.TrackingState
import app.driver.Triple3Holder
import app.driver.displayText
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel.MapViewModel
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pooled order map: the route starts at the first stop, the current stop is the selected node, the config's threshold goes along. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelTest {

    private val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonConfigStore::class.java)) { _, m, _ ->
        if (m.name == "getImmediateThreshold") 900L else null
    } as CommonConfigStore

    private fun pickUp(id: String, street: String, at: LatLng) = IndividualStop(
        "b1", id, "city-$id", Address("district", street, "detail $id", "1"),
        ProofOfPickup(PickUpProofStatus.PENDING, null), null, TrackingState.Pending, null, null, null, at
    )

    private val first = pickUp("P1", "Main street", LatLng(1.0, 2.0))
    private val second = pickUp("P2", "Harbour road", LatLng(3.0, 4.0))
    private val dropOff = DropOffStop(
        "b1", "D1", "city-D1", Address("district", "Depot", "detail D1", ""),
        ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Loading, LatLng(5.0, 6.0)
    )

    @Test
    fun theRouteStartsAtTheFirstStopAndSelectsTheCurrentOne() {
        val current = MutableStateFlow<AddressPair?>(null)
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = current.value
            override fun getCurrentState() = OrderDetail(OrderStatus.InTransit, listOf(first, second, dropOff), "o-1", emptyMap(), null)
            override fun observeOrders() = current
            override fun observeStates() = MutableStateFlow<OrderDetail?>(getCurrentState())
        }
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", bizLine = "sameday").mapOrderInfo())
        val reader = object : OrderInfoReader {
            override fun orderInfoFlow() = MutableStateFlow(order)
            override fun getOrderInfo() = order
        }
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val viewModel = MapViewModel_Factory.create(
            Provider { reader }, Provider<DriverDataSource> { store }, Provider { dispatchers }, Provider { settings }
        ).get() as MapViewModel

        viewModel.viewIsInitialized()
        // No current stop yet: nothing to draw.
        assertNull(viewModel.mapState.value)

        current.value = AddressPair(second, null)
        val entry = viewModel.mapState.value!!
        assertEquals("o-1", entry.order.uuid)
        assertEquals("sameday", entry.order.bizLine)
        assertEquals(900L, entry.order.scheduledOrderThreshold)
        assertEquals("city-P1", entry.meta.path.startPointPOI.id)
        assertEquals("Main street", entry.meta.path.startPointPOI.name)
        assertEquals(first.address.displayText, entry.meta.path.startPointPOI.address)
        assertEquals(LatLng(1.0, 2.0), entry.meta.path.startPointPOI.latLng)
        assertEquals(listOf("Harbour road", "Depot"), entry.meta.path.poiList.map { it.name })
        assertEquals(1, entry.meta.node.index)
        assertEquals("Harbour road", entry.meta.node.poi.name)

        // The driver moves on to the drop-off: the selected node follows.
        current.value = AddressPair(dropOff, null)
        assertEquals(2, viewModel.mapState.value!!.meta.node.index)
    }

    /** A current stop the stop list doesn't hold draws nothing, and the map still follows the next stop. */
    @Test
    fun aCurrentStopMissingFromTheListLeavesTheMapFollowing() {
        val current = MutableStateFlow<AddressPair?>(null)
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = current.value
            override fun getCurrentState() = OrderDetail(OrderStatus.InTransit, listOf(first, second), "o-1", emptyMap(), null)
            override fun observeOrders() = current
            override fun observeStates() = MutableStateFlow<OrderDetail?>(getCurrentState())
        }
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo())
        val reader = object : OrderInfoReader {
            override fun orderInfoFlow() = MutableStateFlow(order)
            override fun getOrderInfo() = order
        }
        val viewModel = MapViewModel_Factory.create(
            Provider { reader }, Provider<DriverDataSource> { store },
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) }, Provider { settings }
        ).get() as MapViewModel
        viewModel.viewIsInitialized()

        current.value = AddressPair(dropOff, null)
        assertNull(viewModel.mapState.value)
        current.value = AddressPair(second, null)
        assertEquals("Harbour road", viewModel.mapState.value!!.meta.node.poi.name)
    }
}
