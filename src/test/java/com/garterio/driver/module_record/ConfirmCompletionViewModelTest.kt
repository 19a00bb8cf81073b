package com.garterio.driver.module_record

import android.app.Application
import app.driver.CompletionResult
import app.driver.Address
import app.driver.AddressPair
import app.driver.BundleStopResolver
import app.driver.ConfirmCompletionViewModelFactory
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.LoadingStateHolder
import app.driver.DriverLogger
import app.driver.MapZoomState
import app.driver.OrderDetail
import app.driver.PooledOrderEventTracker
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.ProofStopMapper
import app.driver.RecordStyleFactory
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.ColoredTextState
import app.driver.TripHistoryApi
import app.driver.Triple3Holder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.viewmodel.ConfirmCompletionViewModel
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Confirm completion of a pooled order: the summary counts the proved active stops; a failed proof on a stop
 * under way asks for confirmation instead of completing, and completing anyway sends the order's completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmCompletionViewModelTest {

    private val completed = mutableListOf<Any?>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "fetchHistory") completed += args!![0]
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun dropOff(id: String, status: DropOffProofStatus) = DropOffStop(
        "b1", id, "city", Address("district", "Main street 1", "detail", "1"), ProofOfDropOff(null, status, null),
        null, null, null, OrderListState.Success, LatLng(1.0, 2.0)
    )

    @Test
    fun aFailedProofAsksFirstAndCompletingAnywaySendsTheCompletion() {
        val context = RuntimeEnvironment.getApplication()
        val order = OrderDetail(
            OrderStatus.Completed, listOf(dropOff("D1", DropOffProofStatus.POD_STATUS_DELIVERED), dropOff("D2", DropOffProofStatus.POD_STATUS_FAILED)),
            "order-1",
            mapOf("b1" to BundleOrder("pooled", "b1", "b1", null, null, emptyList(),
                BundleOrder.BundleOrderExtraInformation(null, null), BundleOrder.BundleOrderStatus.ACTIVE, null, null, null, null, null)),
            1_700_000_000L
        )
        val store = object : DriverDataSource {
            override fun getCurrentOrder() = AddressPair(order.stops[1], null)
            override fun getCurrentState() = order
            override fun observeOrders() = MutableStateFlow<AddressPair?>(getCurrentOrder())
            override fun observeStates() = MutableStateFlow<OrderDetail?>(order)
        }
        val resources = ResourceResolver(context)
        val events = fake<EventSink> { null }
        val settings = fake<CommonConfigStore> { null }
        val orders = OrderInfoStore()
        val viewModel = ConfirmCompletionViewModelFactory.create(
            Provider { fake<TripHistoryApi> { name -> if (name == "fetchHistory") CompletionResult.Empty else null } },
            Provider<DriverDataSource> { store }, Provider { orders },
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { settings }, Provider { resources }, Provider { PooledOrderEventTracker(events, MapZoomState(), orders, store) },
            Provider { LoadingStateHolder() },
            Provider { ProofStopMapper(RecordStyleFactory(context), BundleStopResolver(store, resources)) },
            Provider { fake<DriverLogger> { null } },
            Provider { HelpMenuBuilder(resources, fake { null }, settings, events, fake { null }, fake { null }) },
        ).get() as ConfirmCompletionViewModel
        val seen = mutableListOf<ConfirmCompletionViewModel.ViewEvent>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.collect { seen += it } }

        viewModel.viewIsInitialized()
        val summary = viewModel.contentState.value!!
        assertEquals(ColoredTextState.Show("1/2", R.color.valencia_400), summary.text)
        assertTrue(summary.visible)
        assertEquals(listOf("D1", "D2"), viewModel.stopsState.value!!.map { it.data.stopId })

        viewModel.buttonIsClicked()
        assertEquals(listOf<Any>(ConfirmCompletionViewModel.ShowCompletionConfirm), seen)
        assertTrue(completed.isEmpty())

        viewModel.retryFailStopDialogNegativeButtonIsClicked()
        assertEquals(listOf<Any?>("order-1"), completed)
        assertEquals(ConfirmCompletionViewModel.Feedback.OrderCompletedFeedback, seen.last())
    }
}
