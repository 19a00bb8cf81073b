package app.driver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garterio.app_common.push.NotificationBarManager
import com.garterio.lib_common.R
import com.garterio.lib_common.TestApp
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.Notification
import com.garterio.common_android.push.data.OrderSignPickupFail
import com.garterio.common_android.push.data.PushObject
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPushHandlerTest {

    class Listener {
        val received = mutableListOf<Map<String, String>>()

        @Subscriber(tag = "push_notification")
        fun onPush(data: HashMap<String, String>) {
            received += data
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private fun handler() = NotificationPushHandler(
        RuntimeEnvironment.getApplication() as Context, Json, NotificationLauncher()
    )

    @Test
    fun aForegroundNotificationReachesOpenScreensAndOtherPayloadsDoNot() {
        handler().onPushReceived(
            PushObject(title = "t", content = "c", data = OrderSignPickupFail()),
            HandleType.ForegroundReceived,
            "{}"
        )
        handler().onPushReceived(
            PushObject(title = "Hello", content = "World", data = Notification("u")),
            HandleType.ForegroundReceived,
            "{}"
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("title" to "Hello", "message" to "World")), listener.received)
    }

    @Test
    @Config(application = TestApp::class)
    fun pushesOfBothManagersGetTheirOwnIdsClearOfTheLocationServices() {
        val app = RuntimeEnvironment.getApplication()
        // Ten pushes, then a fleet assign's; "silent" picks its channel before the sound key's hidden fallback.
        repeat(10) { NotificationLauncher().showNotification(app, NotificationLauncher.NotificationData("t$it", "c", "silent", null)) }
        NotificationBarManager.getInstance().sendNotification(R.drawable.ic_stat_ic_notification, "Fleet", "c", "silent", true, false, true, Intent())

        val ids = shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.map { it.id }
        assertEquals(11, ids.toSet().size)
        assertFalse(ids.any { it == 1 || it == 10 })
    }
}
