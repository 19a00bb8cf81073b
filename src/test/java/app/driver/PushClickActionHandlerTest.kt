package app.driver

import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderNewPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tapped push reaches the click listener of its data class, and the tap is tracked even when that listener fails. */
class PushClickActionHandlerTest {

    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    @Test
    fun theTapIsRoutedByDataClassAndTrackedEvenWhenTheListenerFails() {
        val events = mutableListOf<EventDescriptor>()
        val sink = Proxy.newProxyInstance(EventSink::class.java.classLoader, arrayOf(EventSink::class.java)) { _, method, args ->
            if (method.name == "sendDescribedEvent") events += args[0] as EventDescriptor
            null
        } as EventSink
        val clicked = mutableListOf<PushClickData>()
        var failing = false
        val listener = PushClickListener { data ->
            clicked += data
            if (failing) throw IllegalStateException("listener failed")
        }
        val json = Json
        val handler = PushClickActionHandler(
            mapOf(OrderNewPCData::class.java to Provider<PushClickListener> { listener }),
            quiet<Logger5>(),
            PushEventTracker(sink, quiet<TimeProvider>(), json, PushReceivedEventReporter(quiet(), quiet(), quiet())),
        )
        val tapped = PushTappedEventHelper.TappedEvent("open", "{}", "push", "mqtt", 42L, "trace-1", "ride")

        handler.handlePushClickAction(OrderNewPCData("order-1"), tapped)
        assertEquals(listOf<PushClickData>(OrderNewPCData("order-1")), clicked)
        assertEquals("push_tapped", events.single().eventData["action"])
        assertEquals("trace-1", events.single().eventData["business_trace_id"])

        failing = true
        handler.handlePushClickAction(OrderNewPCData("order-2"), tapped)
        assertEquals(2, clicked.size)
        assertEquals(2, events.size)
    }
}
