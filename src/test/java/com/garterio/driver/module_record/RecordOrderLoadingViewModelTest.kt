package com.garterio.driver.module_record

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.InboxDataSource
import app.driver.LocationStore
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderCheckUseCase
import app.driver.OrderInfoMapper
import app.driver.SubmitOrderUseCase
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel.NavigationEvent
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Loading goods: photos stop at the order's limit; asking for help offers cancel, then live chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordOrderLoadingViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, m, args ->
        if (m.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
        null
    } as EventSink

    private val baseOrder: OrderInfo = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-9").mapOrderInfo())

    private fun viewModel(order: OrderInfo, liveChat: Boolean) = RecordOrderLoadingViewModel(
        SavedStateHandle(mapOf("order_info" to order, "live_chat_enabled" to liveChat)),
        quiet<ErrorResolver>(), quiet<InboxDataSource>(),
        OrderCheckUseCase(quiet<OrderApiService>()), SubmitOrderUseCase(quiet<OrderApiService>()), sink,
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), quiet<TimeProvider>(),
        ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
        ImageCompressHelper(quiet<EventSink>()), quiet<LocationStore>(), quiet<DriverLogger>()
    )

    @Test
    fun photosBeyondTheOrdersLimitAreNotAdded() {
        val viewModel = viewModel(baseOrder.copy(loadedPicLimit = 1), liveChat = false)

        viewModel.addPhoto("/a.jpg")
        viewModel.addPhoto("/b.jpg")

        assertEquals(listOf("loading_photo_updated"), sent.map { it.eventName })
        assertEquals("o-9", sent.single().eventData["order_id"])
    }

    @Test
    fun helpOffersCancellingWhileOpenThenLiveChatThenNothing() {
        fun navigationAfterYes(order: OrderInfo, liveChat: Boolean): NavigationEvent {
            val viewModel = viewModel(order, liveChat)
            viewModel.onYesClicked()
            return viewModel.navigationEvent.value!!.peekContent()
        }
        val open = baseOrder.copy(isOpenCancelOrder = true, cancelOrderEndGracePeriod = null)
        val closed = baseOrder.copy(isOpenCancelOrder = false, cancelOrderEndGracePeriod = null)

        assertEquals(NavigationEvent.GoToCancelOrderPage(open), navigationAfterYes(open, liveChat = true))
        assertEquals(NavigationEvent.OpenLiveChat, navigationAfterYes(closed, liveChat = true))
        assertEquals(NavigationEvent.NoAction, navigationAfterYes(closed, liveChat = false))
        assertEquals("order_cancelled", sent.last().eventName)
        assertEquals("yes", sent.last().eventData["cancel_order_confirm"])
    }
}
