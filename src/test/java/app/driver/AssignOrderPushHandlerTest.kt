package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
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

/** A foreground assign-order push queues the in-app assign dialog for its order and notes when the match came. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssignOrderPushHandlerTest {

    private val saved = mutableListOf<NotificationQueue>()
    private val matchTimes = mutableMapOf<String, Long>()

    private val repository = object : FleetNotificationRepository {
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(NotificationQueue(ArrayList()))
        override suspend fun saveNotificationQueue(queue: NotificationQueue) { saved += queue }
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx() = throw UnsupportedOperationException()
    }

    private inline fun <reified T> answering(value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> value } as T

    @Test
    fun aForegroundPushQueuesTheAssignDialogForItsOrder() {
        val clock = answering<TimeProvider>(5000L)
        val store = object : LatestMatchTimeRepository {
            override fun getLong(key: String) = matchTimes[key] ?: 0L
            override fun putLong(key: String, value: Long) { matchTimes[key] = value }
        }
        val driver = answering<DeliveryRequest>("driver-1")
        val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        val handler = AssignOrderPushHandler(
            RuntimeEnvironment.getApplication() as Context, answering<DriverLogger>(null),
            ReceiveAssignOrderNotificationUseCase(repository, clock, answering<DriverLogger>(null)),
            store, driver, clock, dispatchers, CoroutineScope(Dispatchers.Unconfined), NotificationLauncher(),
            PushTappedEventHelper(Json, clock),
        )
        val push = Json.decodeFromString(
            PushObject.serializer(),
            """{"title":"New order","content":"Assigned to you","data":{"type":"assign_order","category":"O-9"}}""",
        )

        handler.onPushReceived(push, HandleType.ForegroundReceived, "mqtt")

        val queued = saved.single().notifications.single() as GeneralNotification.AssignOrderPush
        assertEquals("O-9", queued.orderUuid)
        assertEquals("New order", queued.content.title)
        assertEquals(5000L, matchTimes["driver-1"])
    }
}
