package app.driver

import android.content.Context
import android.os.Looper
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.PushObject
import java.lang.reflect.Proxy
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

/**
 * Pushes the order hall acts on while open: a revoked order (by timeout or by the user) reaches the
 * hall under its tag with the order uuid the payload carries in category, in the foreground only and
 * only from its own payload type; a new inbox item and an auto-completed order are posted by tag, and
 * a postpaid order to settle by its uuid (in the background these three show a notification, which stops
 * at NotificationSoundResolver's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderRevokePushHandlersTest {

    class Listener {
        val revoked = mutableListOf<String>()
        val signals = mutableListOf<String>()

        @Subscriber(tag = "push_order_revoke_by_timeout")
        fun onTimeout(orderUuid: String) {
            revoked += "timeout:$orderUuid"
        }

        @Subscriber(tag = "push_order_revoke_by_user")
        fun onUser(orderUuid: String) {
            revoked += "user:$orderUuid"
        }

        @Subscriber(tag = "push_new_inbox")
        fun onInbox(value: String) {
            signals += "inbox"
        }

        @Subscriber(tag = "push_order_auto_complete")
        fun onAutoComplete(value: String) {
            signals += "auto_complete"
        }

        @Subscriber(tag = "push_rear_pay")
        fun onRearPay(orderUuid: String) {
            signals += "rear_pay:$orderUuid"
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    /** A payload as the push pipeline decodes it (PushModule's Json, discriminator "action"). */
    private fun push(action: String, uuid: String = "") = PushModuleFactory.providePushModule().decodeFromString(
        PushObject.serializer(), """{"title":"t","data":{"action":"$action","category":"$uuid","order_id":"9"}}"""
    )

    @Test
    fun revokedOrdersReachTheHallInTheForegroundByTheirUuid() {
        val byTimeout = OrderRevokeByTimeoutPushHandler()
        val byUser = OrderRevokeByUserPushHandler()
        val timeout = push("orderrevokebytimeout", "U-1")
        val user = push("orderrevokebyuser", "U-2")

        byTimeout.onPushReceived(timeout, HandleType.ForegroundReceived, "mqtt")
        byTimeout.onPushReceived(timeout, HandleType.BackgroundReceived, "fcm")
        byTimeout.onPushReceived(user, HandleType.ForegroundReceived, "mqtt")
        byUser.onPushReceived(user, HandleType.ForegroundReceived, "mqtt")
        byUser.onPushReceived(user, HandleType.BackgroundReceived, "fcm")
        byUser.onPushReceived(timeout, HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("timeout:U-1", "user:U-2"), listener.revoked)
    }

    @Test
    fun newInboxAutoCompleteAndRearPayAreSignalledByTag() {
        val clock = Proxy.newProxyInstance(TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> 0L } as TimeProvider
        val inbox = InboxNewPushHandler(RuntimeEnvironment.getApplication() as Context, NotificationLauncher(), PushTappedEventHelper(PushModuleFactory.providePushModule(), clock))

        inbox.onPushReceived(push("inbox_new"), HandleType.ForegroundReceived, "mqtt")
        OrderAutoCompletePushHandler().onPushReceived(push("order_auto_complete"), HandleType.ForegroundReceived, "mqtt")
        RearPayReceivedPushHandler(RuntimeEnvironment.getApplication() as Context, NotificationLauncher(), PushTappedEventHelper(PushModuleFactory.providePushModule(), clock))
            .onPushReceived(push("rear_pay", "U-9"), HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("inbox", "auto_complete", "rear_pay:U-9"), listener.signals)
    }
}
