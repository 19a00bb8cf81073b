package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.PushObject
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Dynamic-strategy and fraud-order pushes are tracked as received under their own push type; other payloads are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackedPushHandlersTest {

    private val events = mutableListOf<EventDescriptor>()

    private inline fun <reified T> answering(value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "sendDescribedEvent") events += args[0] as EventDescriptor
            value
        } as T

    private fun push(data: String) = Json.decodeFromString(PushObject.serializer(), """{"data":$data}""")

    @Test
    fun eachHandlerTracksOnlyItsOwnPushes() {
        val context = RuntimeEnvironment.getApplication() as Context
        val clock = answering<TimeProvider>(0L)
        val tracker = PushEventTracker(
            answering<EventSink>(null), clock, Json,
            PushReceivedEventReporter(answering<AnalyticsTracker>(null), answering<DriverTripInfo>(null), answering<DeliveryRequest>(null)),
        )
        val strategy = DynamicStrategyOnlinePushHandler(context, Json, tracker, NotificationLauncher(), clock, PushTappedEventHelper(Json, clock))
        val fraud = FraudOrderPushHandler(context, tracker, Json, NotificationLauncher(), clock, PushTappedEventHelper(Json, clock))
        val surcharge = push("""{"type":"dynamic_strategy_online","strategy_id":3}""")
        val frozen = push("""{"type":"fraud_order_frozen","order_id":9,"order_display_id":"D-9","push_track_name":"fraud"}""")

        strategy.onPushReceived(surcharge, HandleType.ForegroundReceived, "mqtt")
        strategy.onPushReceived(frozen, HandleType.ForegroundReceived, "mqtt")
        fraud.onPushReceived(frozen, HandleType.ForegroundReceived, "mqtt")
        fraud.onPushReceived(surcharge, HandleType.ForegroundReceived, "mqtt")

        assertEquals(listOf("dynamic_strategy_online", "fraud_order_frozen"), events.map { it.eventData["action"] })
        assertEquals("fraud", events.last().eventData["push_track_name"])
    }
}
