package com.garterio.app_common.web.vehicle

import android.app.Application
import android.os.Looper
import app.driver.CommonJsEvent
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.DriverLogger
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The vehicle-change page tracks through the app's tracker and closes itself through JS calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleChangeWebViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private val tracker = Proxy.newProxyInstance(
        EventTracker::class.java.classLoader, arrayOf(EventTracker::class.java)
    ) { _, method, args ->
        if (method.name == "sendDescribedEvent") sent += args[0] as EventDescriptor
        null
    } as EventTracker

    private fun VehicleChangeWebViewModel.send(json: String?) {
        parseCustomJsAction(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun trackCallReachesTrackerAndCloseIsPublished() {
        val viewModel = VehicleChangeWebViewModel(logger, tracker)

        viewModel.send("""{"action":"trackEventH5","event_id":"vehicle_submit"}""")
        viewModel.send("""{"action":"closeWebView"}""")

        val event = sent.single() as CommonJsEvent.CommonJsTapped
        assertEquals("vehicle_submit", event.eventName)
        assertEquals(emptyMap<String, Any>(), event.eventData)
        assertNotNull(viewModel.closeWebView.value)
    }
}
