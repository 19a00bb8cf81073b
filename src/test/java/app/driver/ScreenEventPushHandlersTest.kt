package app.driver

import android.content.Context
import android.os.Looper
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.GracePeriodStatusUpdate
import com.garterio.common_android.push.data.InAppMessage
import com.garterio.common_android.push.data.InAppMessageWithProtocol
import com.garterio.common_android.push.data.OrderSignPickupFail
import com.garterio.common_android.push.data.PushObject
import java.lang.reflect.Proxy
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

/** In-app message, grace-period and forwarded-order pushes (by the order uuid) in the foreground reach the screens that listen for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenEventPushHandlersTest {

    class Listener {
        val inAppMessages = mutableListOf<InAppMessageWithProtocol>()
        val graceStatuses = mutableListOf<Any>()
        val orderCodes = mutableListOf<String>()

        @Subscriber(tag = "push_in_app_message")
        fun onInAppMessage(message: InAppMessageWithProtocol) {
            inAppMessages += message
        }

        @Subscriber(tag = "push_grace_period_status_update")
        fun onGracePeriod(status: Any) {
            graceStatuses += status
        }

        @Subscriber(tag = "event_check_push_order_detail")
        fun onOrderDetail(orderCode: String) {
            orderCodes += orderCode
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private val context = RuntimeEnvironment.getApplication() as Context
    private val clock = Proxy.newProxyInstance(TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> 0L } as TimeProvider
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger
    private val other = PushObject(data = OrderSignPickupFail())

    @Test
    fun anInAppMessageReachesTheMainScreenWithItsProtocol() {
        val handler = InAppMessagePushHandler(context, logger, NotificationLauncher(), PushTappedEventHelper(Json, clock))
        handler.onPushReceived(PushObject(data = InAppMessage(messageId = 7L, title = "Hi", uri = "app://x")), HandleType.ForegroundReceived, "mqtt")
        handler.onPushReceived(other, HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        val message = listener.inAppMessages.single()
        assertEquals(7L, message.messageId)
        assertEquals("app://x", message.uri)
        assertEquals("mqtt", message.protocol)
    }

    @Test
    fun gracePeriodAndForwardedOrderPushesReachTheHomeScreen() {
        val grace = GracePeriodStatusPushHandler(context, NotificationLauncher(), PushTappedEventHelper(Json, clock))
        val forward = ForwardOrderPushHandler(context)
        grace.onPushReceived(PushObject(data = GracePeriodStatusUpdate(status = 2, uri = "u")), HandleType.ForegroundReceived, "mqtt")
        grace.onPushReceived(other, HandleType.ForegroundReceived, "mqtt")
        val forwarded = PushModuleFactory.providePushModule().decodeFromString(PushObject.serializer(),
            """{"data":{"action":"forward_order_detail","category":"U-42","order_id":42}}""")
        forward.onPushReceived(forwarded, HandleType.ForegroundReceived, "mqtt")
        forward.onPushReceived(other, HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(2), listener.graceStatuses)
        assertEquals(listOf("U-42"), listener.orderCodes)
    }
}
