package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A foreground order-cancel push queues the cancel dialog, or for a paired order the paired-cancel dialog, its long-haul texts and the viewed event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderCancelledPushHandlerTest {

    private val saved = mutableListOf<GeneralNotification>()
    private val events = mutableListOf<EventDescriptor>()
    private val stopped = mutableListOf<String>()

    private val repository = object : FleetNotificationRepository {
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(NotificationQueue(ArrayList()))
        override suspend fun saveNotificationQueue(queue: NotificationQueue) { saved += queue.notifications }
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx() = throw UnsupportedOperationException()
    }

    private inline fun <reified T> answering(value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "sendDescribedEvent") events += args[0] as EventDescriptor
            if (method.name == "stopSafetyCheck") stopped += args[0] as String
            value
        } as T

    private fun handler(): OrderCancelledPushHandler {
        val clock = answering<TimeProvider>(5000L)
        val logger = answering<DriverLogger>(null)
        return OrderCancelledPushHandler(
            RuntimeEnvironment.getApplication() as Context, logger, answering<EventSink>(null),
            ReceiveOrderCancelNotificationUseCase(repository, clock, logger),
            ReceivePairedOrderCancelNotificationUseCase(repository, clock, logger),
            object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
            CoroutineScope(Dispatchers.Unconfined), NotificationLauncher(), PushTappedEventHelper(Json, clock),
            answering<IRhSafetyChecker>(null),
        )
    }

    private fun push(paired: Boolean) = Json.decodeFromString(
        PushObject.serializer(),
        """{"title":"Cancelled","data":{"type":"order_cancel","category":"O-1","has_paired_order":$paired,""" +
            """"long_haul_title":"Long haul","long_haul_content":"Paired order cancelled","ongoing_order_uuid":"O-2"}}""",
    )

    @Test
    fun theDialogMatchesWhetherTheOrderIsPaired() {
        handler().onPushReceived(push(paired = false), HandleType.ForegroundReceived, "mqtt")
        assertEquals("O-1", (saved.single() as GeneralNotification.OrderCancelPush).orderUuid)
        assertEquals(listOf("O-1"), stopped)
        assertEquals(emptyList<EventDescriptor>(), events)

        saved.clear()
        handler().onPushReceived(push(paired = true), HandleType.ForegroundReceived, "mqtt")
        val paired = saved.single() as GeneralNotification.PairedOrderCancelPush
        assertEquals("O-1" to "O-2", paired.orderUuid to paired.ongoingOrderUuid)
        assertEquals("Long haul" to "Paired order cancelled", paired.content.title to paired.content.message)
        assertEquals("long_haul_order_canceled_dialog_viewed", events.single().eventName)
    }
}
