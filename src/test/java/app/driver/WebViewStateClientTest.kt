package app.driver

import android.app.Application
import com.garterio.common_android.monitor.impl.WebViewMonitor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewStateClientTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aRendererCrashReachesTheEventBus() {
        val events = mutableListOf<Any?>()
        val bus = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, m, a ->
            if (m.name == "sendDescribedEvent") events += a[0]; null
        } as EventSink
        val client = WebViewStateClient(WebViewTracker(quiet(), bus, WebViewMonitor(quiet(), quiet(), quiet())))

        client.onRenderProcessGone(null, null)

        assertEquals(1, events.size)
    }
}
