package app.driver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderEditUpdatePCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.driver.splash.MainActivity
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.lib_common.TestApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An order-edit push in the foreground queues the edit dialog for its order, with the push's title; in the background it posts a notification that opens the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderEditUpdatePushHandlerTest {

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

    private fun handler(): OrderEditUpdatePushHandler {
        val clock = answering<TimeProvider>(5000L)
        return OrderEditUpdatePushHandler(
            RuntimeEnvironment.getApplication() as Context,
            ReceiveOrderEditPushUseCase(repository, clock, answering<DriverLogger>(null)),
            object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
            CoroutineScope(Dispatchers.Unconfined), NotificationLauncher(), PushTappedEventHelper(Json, clock),
        )
    }

    private val push = Json.decodeFromString(
        PushObject.serializer(),
        """{"title":"Order edited","content":"The drop-off changed","data":{"type":"order_edit_update","category":"O-1"}}""",
    )

    @Test
    fun aForegroundPushQueuesTheEditDialog() {
        handler().onPushReceived(push, HandleType.ForegroundReceived, "mqtt")
        val edit = saved.single() as GeneralNotification.EditOrderPush
        assertEquals("O-1" to "Order edited", edit.orderUuid to edit.content.title)
    }

    @Test
    @Config(application = TestApp::class)
    fun aBackgroundPushsNotificationOpensTheLauncherOverAnyScreenWithItsClickData() {
        val app = RuntimeEnvironment.getApplication()
        // "silent" picks its channel before the sound key's hidden fallback.
        handler().onPushReceived(push.copy(sound = "silent"), HandleType.BackgroundReceived, "mqtt")

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // CLEAR_TOP: with an order screen over the main screen, the main screen gets the intent (onNewIntent).
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(OrderEditUpdatePCData("O-1"), opened.getSerializableExtra("push_click_action_data"))
    }
}
