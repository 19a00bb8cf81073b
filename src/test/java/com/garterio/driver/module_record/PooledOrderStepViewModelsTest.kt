package com.garterio.driver.module_record

import android.app.Application
import app.driver.Address
import app.driver.AddressPair
import app.driver.DriverStatusStore
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.OrderDetail
import app.driver.OrderInfoMapper
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.PopFailureEvent
import app.driver.POPFlowInternalResult
import app.driver.ResourceResolver
import app.driver.SameDayOrderLabels
import app.driver.SwitchStore
import app.driver.TrackingState
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.stoplist.viewmodel.CancelStopListViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.overviewbutton.viewmodel.OverviewButtonViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowViewModel.UiState
import com.garterio.driver.module_record.proof.failedreason.FailedReasonViewModel
import com.garterio.driver.module_record.proof.pop.POPFlowResult
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pooled orders: the stop list, the overview button, proof of pickup and the failed-reason page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderStepViewModelsTest {

    private val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, m, args ->
        if (m.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
        null
    } as EventSink

    private val here = LatLng(1.0, 2.0)
    private val pickUp = IndividualStop(
        "b1", "P1", "city", Address("d", "Depot", "1 Main St", ""), ProofOfPickup(PickUpProofStatus.PENDING, null),
        null, TrackingState.Assigned, "contact", null, null, here
    )
    private val dropOff = DropOffStop(
        "b1", "D1", "city", Address("d", "Home", "9 High St", "4B"), ProofOfDropOff(null, DropOffProofStatus.PENDING, null),
        null, "contact", null, OrderListState.Loading, here
    )

    private fun storeWithStops(): DriverStatusStore = DriverStatusStore().also { store ->
        runBlocking {
            store.saveStatus(OrderDetail(OrderStatus.InTransit, listOf(pickUp, dropOff), "order-1", emptyMap(), null))
            store.saveStatus(AddressPair(dropOff, null))
        }
    }

    private fun orderStore(): OrderInfoStore = OrderInfoStore().also { store ->
        runBlocking { store.saveOrderInfo(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-5").mapOrderInfo())) }
    }

    @Test
    fun cancelStopListLabelsEachStopAndEndsTheConnectorAtTheLastOne() {
        val labels = SameDayOrderLabels(ResourceResolver(RuntimeEnvironment.getApplication()))
        val viewModel = CancelStopListViewModel(storeWithStops(), dispatchers, labels)

        viewModel.viewIsInitialized()

        val items = viewModel.items.value!!
        assertEquals(listOf("P1", "D1"), items.map { it.stopId })
        // The title is the detail with the house number, when there is one.
        assertEquals(listOf("1 Main St", "9 High St 4B"), items.map { it.title })
        assertEquals(
            listOf(labels.getPickUpLabel(), labels.getDropOffLabel()),
            items.map { (it.label as AddressItem.Label.Show).labelText }
        )
        assertEquals(listOf(true, false), items.map { it.shouldShowDash })
    }

    @Test
    fun overviewButtonHidesOnceItsTooltipIsShownAndReportsTheCurrentStop() {
        var stored: Boolean? = null
        val tooltips = object : SwitchStore {
            override suspend fun isPrimaryFlag() = Result.success(true)
            override suspend fun setPrimaryFlag(value: Boolean) { stored = value }
            override suspend fun isSecondaryFlag() = Result.success(true)
            override suspend fun setSecondaryFlag(value: Boolean) = Unit
            override suspend fun isTertiaryFlag() = Result.success(true)
            override suspend fun setTertiaryFlag(value: Boolean) = Unit
        }
        val viewModel = OverviewButtonViewModel(tooltips, dispatchers, sink, storeWithStops(), orderStore())

        viewModel.viewIsInitialized()
        assertEquals(true, viewModel.buttonVisibility.value)
        viewModel.toolTipAlreadyShown()
        assertFalse(viewModel.buttonVisibility.value)
        assertEquals(false, stored)

        viewModel.trackSuggestedRouteTapped()
        val event = sent.single()
        assertEquals("view_suggested_route_tapped", event.eventName)
        assertEquals("pod_pending", event.eventData["status"])
        assertEquals("pooled_order_detail_page", event.eventData["screen_name"])
        assertEquals("o-5", event.eventData["order_id"])
    }

    @Test
    fun proofOfPickupResultsBecomeScreenStates() {
        val viewModel = SameDayPOPFlowViewModel(dispatchers)

        viewModel.handlePOPFlowInternalResult(POPFlowInternalResult.Blocked.UnableToPickUp)
        assertEquals(UiState.Loading, viewModel.state.value)
        viewModel.handlePOPFlowInternalResult(POPFlowInternalResult.Blocked.StepBackFromReason)
        assertEquals(UiState.Idle, viewModel.state.value)
        viewModel.handlePOPFlowInternalResult(POPFlowInternalResult.Submitted.SubmitPhotoSuccess)
        assertEquals(UiState.Complete(POPFlowResult.ProofCompleted.Photo), viewModel.state.value)
        viewModel.handlePOPFlowInternalResult(POPFlowInternalResult.StepBack)
        assertEquals(UiState.Complete(POPFlowResult.FlowCancelled), viewModel.state.value)
    }

    @Test
    fun leavingTheFailedReasonPageIsReportedOnlyAtAPickUpStop() {
        val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.driver.DriverLogger::class.java)) { _, _, _ -> null } as app.driver.DriverLogger
        val store = storeWithStops()
        val viewModel = FailedReasonViewModel(sink, logger, orderStore(), dispatchers, store)

        // The current stop is a drop-off: nothing is sent.
        viewModel.leftButtonIsClicked()
        assertEquals(emptyList<EventDescriptor>(), sent)

        runBlocking { store.saveStatus(AddressPair(pickUp, dropOff)) }
        viewModel.leftButtonIsClicked()
        val event = sent.single()
        assertEquals(PopFailureEvent.PopFailedReasonBackTapped, event)
        assertEquals("o-5", event.eventData["order_id"])
    }
}
