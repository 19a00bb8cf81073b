package com.garterio.app_common.web.graceperiod

import android.app.Application
import android.os.Looper
import app.driver.CommonJsEvent
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.DriverLogger
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grace-period document page reports its own tracking events through the JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GracePeriodDocWebViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private val sink = Proxy.newProxyInstance(
        EventSink::class.java.classLoader, arrayOf(EventSink::class.java)
    ) { _, method, args ->
        if (method.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
        null
    } as EventSink

    private fun GracePeriodDocWebViewModel.send(json: String?) {
        parseCustomJsAction(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun trackCallIsSentAsCommonJsTappedAndBadCallsSendNothing() {
        val viewModel = GracePeriodDocWebViewModel(logger, sink)

        viewModel.send(null)
        viewModel.send("{broken")
        assertTrue(sent.isEmpty())

        viewModel.send("""{"action":"trackEventH5","event_id":"doc_viewed","options":{"page":"rules","step":2}}""")

        val event = sent.single() as CommonJsEvent.CommonJsTapped
        assertEquals("doc_viewed", event.eventName)
        assertEquals(mapOf("page" to "\"rules\"", "step" to "2"), event.eventData)
    }
}
