package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.BundleOrderRemoteSource
import app.driver.BundleOrderViewModelProvider
import app.driver.BundleStopResolver
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.OrderDetail
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.StringStore
import app.driver.SwitchStore
import app.driver.TrackingState
import app.driver.Triple3Holder
import app.driver.ZonedDateFormatter
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.BundleOrderViewModel
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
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
 * A same-day bundle order's own view: its stops in order, a drop-off offered (Go) only once a pick-up before
 * it is done, the header naming the next step, and a tapped stop's bundle order fetched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleOrderViewModelTest {

    private val fetched = mutableListOf<Any?>()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "fetchBundleOrder") fetched += args!![0]
            if (m.name == "fetchBundleOrder") Unit else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val noTooltips = object : SwitchStore {
        override suspend fun isPrimaryFlag() = Result.success(false)
        override suspend fun setPrimaryFlag(value: Boolean) = Unit
        override suspend fun isSecondaryFlag() = Result.success(false)
        override suspend fun setSecondaryFlag(value: Boolean) = Unit
        override suspend fun isTertiaryFlag() = Result.success(false)
        override suspend fun setTertiaryFlag(value: Boolean) = Unit
    }

    @Test
    fun aDropOffIsOfferedAfterItsPickUpAndATappedStopIsFetched() {
        val context = RuntimeEnvironment.getApplication()
        val address = Address("district", "Main street 1", "detail", "1")
        val here = LatLng(1.0, 2.0)
        val pickedUp = IndividualStop(
            "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.POP_STATUS_PICKED_UP, null), null,
            TrackingState.PickedUp, null, null, null, here
        )
        val dropOff = DropOffStop("b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Loading, here)
        val otherBundle = DropOffStop("b2", "D2", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null), null, null, null, OrderListState.Idle, here)
        val bundle = BundleOrder(
            "pooled", "b1", "B-100", "Ann", null, emptyList(), BundleOrder.BundleOrderExtraInformation(null, null),
            BundleOrder.BundleOrderStatus.ACTIVE, null, null, null, null, null
        )
        val order = OrderDetail(OrderStatus.InTransit, listOf(pickedUp, dropOff, otherBundle), "order-1", mapOf("b1" to bundle), null)
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(pickedUp, null)
            override fun getCurrentState() = order
            override fun observeOrders() = MutableStateFlow<AddressPair?>(getCurrentOrder())
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val resources = ResourceResolver(context)
        val viewModel = BundleOrderViewModelProvider.create(
            Provider { fake<BundleOrderRemoteSource>() }, Provider<DriverDataSource> { store },
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider<SwitchStore> { noTooltips }, Provider { fake<EventSink>() }, Provider { resources },
            Provider { fake<StringStore>() }, Provider { OrderInfoStore() }, Provider { ZonedDateFormatter(context) },
            Provider { BundleStopResolver(store, resources) }, Provider { fake<CommonConfigStore>() },
        ).get() as BundleOrderViewModel

        viewModel.viewIsInitialized("D1")
        val rows = viewModel.addressList.value!!
        assertEquals(listOf("P1", "D1"), rows.map { it.stopId })
        assertEquals(
            listOf(AddressItem.Action.None, AddressItem.Action.Button.Go(context.getString(R.string.same_day_bundle_detail_go))),
            rows.map { it.action }
        )
        assertEquals(context.getString(R.string.same_day_bundle_detail_ready_to_dropoff_title), viewModel.header.value!!.title)
        assertEquals("B-100", viewModel.detail.value!!.description)

        var changed: Boolean? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { changed = viewModel.currentStopFlag.first() }
        viewModel.addressListItemActionButtonIsClicked(1)
        assertEquals(listOf<Any?>("D1"), fetched)
        assertEquals(true, changed)
    }
}
