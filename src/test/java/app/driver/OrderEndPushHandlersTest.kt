package app.driver

import android.os.Looper
import com.garterio.common_android.push.IPushHandler.HandleType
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

/** Completed, cs-cancelled and driver-rejected order pushes reach the open screens under their own tags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderEndPushHandlersTest {

    class Listener {
        val completed = mutableListOf<String>()
        val cancelledByCs = mutableListOf<Pair<String, String>>()
        val rejected = mutableListOf<String>()

        @Subscriber(tag = "push_order_complete")
        fun onComplete(order: String) {
            completed += order
        }

        @Subscriber(tag = "push_order_cancel_by_cs")
        fun onCancelByCs(orderAndContent: Pair<String, String>) {
            cancelledByCs += orderAndContent
        }

        @Subscriber(tag = "push_order_reject_by_driver")
        fun onReject(order: String) {
            rejected += order
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private fun push(type: String, extra: String = "") = Json.decodeFromString(
        PushObject.serializer(), """{"data":{"type":"$type","category":"O-1"$extra}}"""
    )

    @Test
    fun eachPushIsPostedUnderItsTagOnlyForItsOwnType() {
        val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger
        val complete = OrderCompletePushHandler()
        val cancelClone = CancelCloneOrderPushHandler(logger)
        val reject = DriverRejectPushHandler(RuntimeEnvironment.getApplication(), NotificationLauncher())

        complete.onPushReceived(push("order_complete"), HandleType.BackgroundReceived, "fcm")
        cancelClone.onPushReceived(push("cs_cancel_clone_order", ""","content":"by cs""""), HandleType.ForegroundReceived, "mqtt")
        cancelClone.onPushReceived(push("cs_cancel_clone_order"), HandleType.BackgroundReceived, "fcm")
        reject.onPushReceived(push("driver_reject"), HandleType.ForegroundReceived, "mqtt")
        reject.onPushReceived(push("order_complete"), HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("O-1"), listener.completed)
        assertEquals(listOf("O-1" to "by cs"), listener.cancelledByCs)
        assertEquals(listOf("O-1"), listener.rejected)
    }
}
