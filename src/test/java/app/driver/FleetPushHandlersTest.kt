package app.driver

import android.content.Context
import android.os.Looper
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** Fleet assign and unassign pushes in the foreground queue the fleet dialog; only an unassign also cancels the order on open screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FleetPushHandlersTest {

    class Listener {
        val cancelled = mutableListOf<String>()

        @Subscriber(tag = "push_order_cancel_by_ap")
        fun onCancel(order: String) {
            cancelled += order
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private val saved = mutableListOf<GeneralNotification>()

    private val repository = object : FleetNotificationRepository {
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(NotificationQueue(ArrayList()))
        override suspend fun saveNotificationQueue(queue: NotificationQueue) { saved += queue.notifications }
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx() = throw UnsupportedOperationException()
    }

    private inline fun <reified T> answering(value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> value } as T

    private fun push(type: String) = Json.decodeFromString(
        PushObject.serializer(),
        """{"data":{"type":"$type","category":"O-1","dialog":{"title":"Fleet","body":"Changed"},"operation_uuid":"op-1"}}""",
    )

    @Test
    fun bothQueueTheFleetDialogAndOnlyUnassignCancelsTheOrder() {
        val context = RuntimeEnvironment.getApplication() as Context
        val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        val useCase = ReceiveDriverFleetStatusNotificationUseCase(repository, answering<TimeProvider>(5000L), dispatchers, answering<DriverLogger>(null))
        val scope = CoroutineScope(Dispatchers.Unconfined)

        FleetAssignPushHandler(context, useCase, dispatchers, scope).onPushReceived(push("fleet_assign_vehicle"), HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), listener.cancelled)

        FleetUnassignPushHandler(context, useCase, dispatchers, scope).onPushReceived(push("fleet_unassign_vehicle"), HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("O-1"), listener.cancelled)

        assertEquals(2, saved.size)
        saved.forEach {
            val fleet = it as GeneralNotification.DriverFleetPush
            assertEquals("op-1" to "Fleet", fleet.orderUuid to fleet.content.title)
        }
    }
}
