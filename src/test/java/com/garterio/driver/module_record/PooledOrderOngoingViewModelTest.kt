package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.Cancellation
import app.driver.Decision
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.LoadingStateHolder
import app.driver.MapZoomState
import app.driver.OngoingFlowEventBus
import app.driver.OrderDetail
import app.driver.OrderDetailQuery
import app.driver.PooledOrderEventTracker
import app.driver.OrderInfoMapper
import app.driver.OrderInfoStore
import app.driver.OrderStatus
import app.driver.PooledOrderOngoingViewModelFactory
import app.driver.ResourceResolver
import app.driver.SamedayEvent
import app.driver.CommonConfigStore
import app.driver.SheetContent
import app.driver.StatusMessage
import app.driver.TextContent
import app.driver.TextUiState
import app.driver.TrackingState
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingViewModel
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Working a pooled order: the current stop's state picks the app bar and the button, a tap on
 * "call user" looks the contact up and reports the call, and moving to another stop scrolls back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderOngoingViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += m.name
            answer(m.name, args) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun <T> recorded(flow: Flow<T>): List<T> = mutableListOf<T>().also { list ->
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { flow.toList(list) }
    }

    private fun stop(id: String, state: TrackingState) = IndividualStop(
        "b1", id, "city", Address("district", "Main street", "detail", "1"),
        ProofOfPickup(PickUpProofStatus.PENDING, null), null, state, "label-$id", "600100200", null, LatLng(1.0, 2.0)
    )

    @Test
    fun anAssignedStopOffersTheCallAndATapLooksTheContactUp() {
        val context = RuntimeEnvironment.getApplication()
        val assigned = stop("P1", TrackingState.Assigned)
        val current = MutableStateFlow<AddressPair?>(AddressPair(assigned, null))
        val detail = MutableStateFlow<OrderDetail?>(OrderDetail(OrderStatus.InTransit, listOf(assigned), "o-1", emptyMap(), null))
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = current.value
            override fun getCurrentState() = detail.value
            override fun observeOrders() = current
            override fun observeStates() = detail
        }
        val orders = OrderInfoStore()
        runBlocking { orders.saveOrderInfo(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", displayId = 10086L).mapOrderInfo())) }
        val sent = mutableListOf<Any?>()
        val events = fake<EventSink> { name, args -> if (name.startsWith("send")) sent += args!![0]; null }
        val api = fake<DriverApi> { name, args ->
            when (name) {
                "fetchOrder" -> Cancellation.Completed.also { assertEquals("600100200", args!![0]) }
                "fetchOrderStatus" -> Decision.Rejected.also { assertEquals("P1", args!![0]) }
                else -> null
            }
        }
        val settings = fake<CommonConfigStore> { _, _ -> null }
        val resources = ResourceResolver(context)
        val viewModel = PooledOrderOngoingViewModelFactory.create(
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider<DriverDataSource> { store }, Provider { orders }, Provider { api },
            Provider { fake<DriverTripApi> { _, _ -> null } }, Provider { fake<OrderDetailQuery> { _, _ -> null } },
            Provider { OngoingFlowEventBus() },
            Provider { PooledOrderEventTracker(events, MapZoomState(), orders, store) },
            Provider { settings }, Provider { resources }, Provider { LoadingStateHolder() },
            Provider { HelpMenuBuilder(resources, fake { _, _ -> null }, settings, events, fake { _, _ -> null }, fake { _, _ -> null }) },
        ).get() as PooledOrderOngoingViewModel

        // Assigned: the app bar heads for the pick-up and the button calls the user.
        val bar = viewModel.topAppBar.value!!
        assertEquals(context.getString(R.string.orderflow_page_goto_pickup_title), bar.title)
        assertEquals(SheetContent.SheetItem.Cancel, bar.footer)
        assertEquals(TextUiState(TextContent.NormalText(context.getString(R.string.record_call_user))), viewModel.bottomButton.value)

        val messages = recorded(viewModel.messages)
        val navigation = recorded(viewModel.navigationEvents)
        val finished = recorded(viewModel.finishEvents)
        viewModel.buttonIsClicked()
        assertEquals(listOf(StatusMessage.Error(context.getString(R.string.record_contact_number_not_found))), messages)
        assertEquals(listOf(PooledOrderOngoingViewModel.UiEvent.CloseScreen), navigation)
        assertEquals(1, finished.size)
        assertEquals(listOf(SamedayEvent.CallCustomerTapped("pooled_order_detail_page", false)), sent)

        // Moving on to another stop scrolls the sheet back; the same stop again does not.
        val scrolls = recorded(viewModel.retrySignals)
        viewModel.viewIsInitialized()
        current.value = AddressPair(stop("P1", TrackingState.Assigned), null)
        current.value = AddressPair(stop("P2", TrackingState.PickedUp), null)
        assertEquals(1, scrolls.size)
        assertEquals(TextUiState(TextContent.SlideText(context.getString(R.string.orderflow_page_arrive_destination_btn))), viewModel.bottomButton.value)
    }
}
