package com.garterio.driver.module_record.mvvm.sameday

import android.content.Intent
import android.telephony.TelephonyManager
import app.driver.Address
import app.driver.AddressPair
import app.driver.DeliveryInfoState
import app.driver.DriverStatusStore
import app.driver.OngoingFlowEvent
import app.driver.OrderDetail
import app.driver.OrderListState
import app.driver.OrderStatus
import app.driver.StatusMessage
import app.driver.PooledOrderActivityComponent
import app.driver.PooledOrderComponent
import app.driver.ToastState
import app.driver.ColoredTextState
import app.driver.TrackingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui.FloatCurrentStopCardFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel.FloatCurrentStopCardViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui.CurrentStopCardFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel.CurrentStopCardViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ongoing pooled order's stop cards: the activity's component injects the scrolling and the floating
 * current-stop card over the app's graph, and both cards read the activity's one order store. A failed drop-off shows
 * its bundle's picked-up pick-up above it, offers the retry, and a retry tap asks the flow to fail the stop; a call tap
 * dials the stop's number when the phone can call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class CurrentStopCardScreensTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                    if (m.returnType == java.lang.Long.TYPE) 0L else null
                }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private val address = Address("district", "Main street 1", "detail", "1")
    private val here = LatLng(1.0, 2.0)
    private val bundle = BundleOrder(
        "pooled", "b1", "B-100", "Ann", null, emptyList(), BundleOrder.BundleOrderExtraInformation(null, null),
        BundleOrder.BundleOrderStatus.ACTIVE, null, null, null, null, null
    )

    private fun store(component: PooledOrderActivityComponent) = component.javaClass.getDeclaredField("pooledOrderStoreProvider")
        .apply { isAccessible = true }.get(component).let { (it as Provider<*>).get() as DriverStatusStore }

    @Test
    fun aFailedDropOffShowsItsPickUpAndOffersTheRetry() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val component = PooledOrderComponent.builder().bindAppComponent(appComponent())
            .bindActivityModule(ActivityModule(PooledOrderActivity())).build()
        val scrollCard = CurrentStopCardFragment().also { component.injectCurrentStopCard(it) }
        val floatCard = FloatCurrentStopCardFragment().also { component.injectFloatCard(it) }
        val ongoing = PooledOrderOngoingFragment().also { component.injectOngoing(it) }

        val pickUp = IndividualStop(
            "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.POP_STATUS_PICKED_UP, null), null,
            TrackingState.PickedUp, null, null, null, here
        )
        val dropOff = DropOffStop("b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.POD_STATUS_FAILED, null), null, "L1", null, OrderListState.Loading, here)
        val store = store(component)
        store.saveStatus(OrderDetail(OrderStatus.InTransit, listOf(pickUp, dropOff), "order-1", mapOf("b1" to bundle), null))
        store.saveStatus(AddressPair(dropOff, null))

        val scrollViewModel = scrollCard.viewModelFactory.create(CurrentStopCardViewModel::class.java)
        scrollViewModel.onViewInitialized()
        val info = withTimeout(5_000) { scrollViewModel.deliveryInfo.first { it != null }!! }
        assertEquals("# B-100", info.secondaryText)
        assertEquals(
            listOf("Main street 1", context.getString(R.string.same_day_order_detail_drop_off_failed)),
            info.items.map { (it.heading as ColoredTextState.Show).content }
        )
        val retry = context.getString(R.string.same_day_pooled_detail_retry_drop_off)
        assertEquals(retry, ((info.textVisibility as DeliveryInfoState.TextVisibility.Show).text as ColoredTextState.Show).content)

        val floatViewModel = floatCard.viewModelFactory.create(FloatCurrentStopCardViewModel::class.java)
        floatViewModel.viewIsInitialized()
        val card = withTimeout(5_000) { floatViewModel.cardState.first { it != null }!! }
        assertEquals(retry, ((card.effect as ToastState.Effect.Show).text as ColoredTextState.Show).content)
        assertEquals(true to true, card.content.shouldShowPrimaryButton to card.content.shouldShowSecondaryButton)

        var flowEvent: OngoingFlowEvent? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { flowEvent = ongoing.ongoingInternalResultEventFlow.events.first() }
        scrollViewModel.onRetryButtonClicked()
        withTimeout(5_000) { while (flowEvent == null) kotlinx.coroutines.delay(10) }
        assertEquals(OngoingFlowEvent.Fail, flowEvent)
    }

    /** A call tap on the current stop's card opens the dialer on the stop's number with a SIM; without one it warns. */
    @Test
    fun aCallTapDialsTheStopWithASimAndWarnsWithoutOne() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val component = PooledOrderComponent.builder().bindAppComponent(appComponent())
            .bindActivityModule(ActivityModule(PooledOrderActivity())).build()
        val card = CurrentStopCardFragment().also { component.injectCurrentStopCard(it) }
        val pickUp = IndividualStop(
            "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.PENDING, null), null, TrackingState.Assigned, "Pat", "555-0101", null, here
        )
        store(component).saveStatus(OrderDetail(OrderStatus.InTransit, listOf(pickUp), "order-1", mapOf("b1" to bundle), null))
        store(component).saveStatus(AddressPair(pickUp, null))
        val viewModel = card.viewModelFactory.create(CurrentStopCardViewModel::class.java)
        viewModel.onViewInitialized()
        withTimeout(5_000) { viewModel.deliveryInfo.first { it != null } }

        val phone = shadowOf(context.getSystemService(TelephonyManager::class.java))
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        viewModel.onSecondaryButtonClicked()
        var dialed: Intent? = null
        withTimeout(5_000) { while (dialed == null) { delay(10); dialed = shadowOf(context).nextStartedActivity } }
        assertEquals(Intent.ACTION_DIAL to "tel:555-0101", dialed!!.action to dialed!!.dataString)

        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        var toast: StatusMessage? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { toast = viewModel.toast.first() }
        viewModel.onSecondaryButtonClicked()
        withTimeout(5_000) { while (toast == null) delay(10) }
        assertEquals(StatusMessage.Warning(context.getString(R.string.app_common_no_sim)), toast)
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
