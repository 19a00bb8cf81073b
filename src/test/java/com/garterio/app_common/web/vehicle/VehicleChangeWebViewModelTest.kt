package com.garterio.app_common.web.vehicle

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.driver.CommonJsEvent
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.DriverLogger
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.webkit.view.GlobalWebView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    @Test
    fun aButtonOnTheDialogThePageAskedForRunsItsCallback() {
        // The screen (not attached: its base context stops at the hidden locale) with its view model and WebView.
        val app = RuntimeEnvironment.getApplication()
        val viewModel = VehicleChangeWebViewModel(logger, tracker)
        val page = VehicleChangeWebActivity()
        Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(page, app)
        page.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        }
        page.webView = GlobalWebView(app)
        VehicleChangeWebActivity::class.java.getDeclaredMethod("showCameraPermissionDialog").apply { isAccessible = true }.invoke(page)
        (page.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED

        viewModel.send("""{"action":"showDialog","title":"T","message":"M","buttons":{"positive":{"label":"OK","callback":"onOk"}}}""")
        // The screen's observer takes the dialog as it shows it; the driver then taps its button.
        viewModel.showDialog.value!!.consume()
        page.supportFragmentManager.setFragmentResult("WEB_VIEW_DIALOG", bundleOf("action" to GeneralDialogFragment.Action.POSITIVE))

        assertEquals("onOk()", shadowOf(page.webView).lastEvaluatedJavascript)
    }
}
