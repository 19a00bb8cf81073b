package com.garterio.app_common.web.driverkit

import android.app.Application
import android.os.Looper
import app.driver.EventSink
import app.driver.DriverLogger
import com.garterio.app_common.web.driverkit.DriverKitWebBrowserViewModel.Companion.RightItemType
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DriverKit page sets the browser's toolbar, help link and back behaviour through JS actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverKitWebBrowserViewModelTest {

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = DriverKitWebBrowserViewModel(RuntimeEnvironment.getApplication(), proxy<EventSink>(), proxy<DriverLogger>())

    private fun act(json: String) {
        viewModel.handleWebExAction(JSONObject(json))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageActionsDriveToolbarHelpLinkOpenAndBack() {
        act("""{"action":"updateNavigationBar","leftItemType":"back","rightItemType":"help"}""")
        assertEquals(RightItemType.HelpItem, viewModel.rightItem.value?.peekContent())

        act("""{"action":"updateHelpLink","url":"file:///help.html"}""")
        viewModel.onRightItemClick(RightItemType.HelpItem)
        assertEquals("file:///help.html", viewModel.helpLink.value?.peekContent())

        act("""{"action":"openWebview","url":"file:///next.html"}""")
        assertEquals("file:///next.html", viewModel.openUrl.value?.peekContent())

        // An openWebview without a url opens nothing new.
        act("""{"action":"openWebview"}""")
        assertEquals("file:///next.html", viewModel.openUrl.value?.peekContent())

        assertNull(viewModel.closeEvent.value)
        viewModel.onBackPressed()
        assertNotNull(viewModel.closeEvent.value)
    }
}
