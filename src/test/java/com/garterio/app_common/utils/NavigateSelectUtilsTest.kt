package com.garterio.app_common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.NavigationData
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The navigation app choice: which map app an order's destination opens in, from the map apps that
 * answer a geo: link, and the stored choices it leaves behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NavigateSelectUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val data = NavigationData(placeId = null, lat = 1.5, lng = 103.8)
    private val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-9").mapOrderInfo())

    /** The Maps directions link to the order's destination, by car. */
    private fun assertDirections(intent: Intent) {
        assertEquals("www.google.com", intent.data?.host)
        assertEquals("1.5,103.8", intent.data?.getQueryParameter("destination"))
        assertEquals("driving", intent.data?.getQueryParameter("travelmode"))
    }

    /** The names of the events sent to the app's tracker. */
    private val sent = mutableListOf<String>()

    @Before
    fun setUp() {
        GlobalUtils.init(app)
        // The app's graph with a tracker that records each event's name.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, m, a ->
            if (m.name == "sendEvent") sent += (a[0] as EventDescriptor).eventName
            null
        }
        val real = (app as App).appComponent
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, m, a ->
            if (m.name == "sensorTrackerHandler") tracker else m.invoke(real, *(a ?: emptyArray()))
        }
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
    }

    /** Installs an app whose activity answers geo: links, as a map app does. */
    private fun installMapApp(packageName: String) {
        val component = ComponentName(packageName, "$packageName.Map")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("geo")
            })
        }
    }

    @Test
    fun withoutMapAppTheDirectionsLinkOpensInAnyAppAndStoredChoicesAreCleared() {
        DataHelper.setUserDefaultSelectedMapApp("com.waze")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NavigateSelectUtils.selectNavigationApp(activity, data, order)

        val started = shadowOf(activity).nextStartedActivity
        assertDirections(started)
        assertNull(started.`package`)
        assertEquals("", DataHelper.getUserDefaultSelectedMapApp())
        assertEquals("", DataHelper.getUserTempSelectedMapApp())
    }

    @Test
    fun withOnlyGoogleMapsTheDirectionsOpenThereAndItBecomesTheTemporaryChoice() {
        installMapApp(NavigateSelectUtils.GOOGLE_MAPS_PACKAGE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NavigateSelectUtils.selectNavigationApp(activity, data, order)

        val started = shadowOf(activity).nextStartedActivity
        assertDirections(started)
        assertEquals(NavigateSelectUtils.GOOGLE_MAPS_PACKAGE, started.`package`)
        assertEquals(NavigateSelectUtils.GOOGLE_MAPS_PACKAGE, DataHelper.getUserTempSelectedMapApp())
    }

    @Test
    fun theChosenMapAppIsReportedToTheAppsTracker() {
        installMapApp(NavigateSelectUtils.GOOGLE_MAPS_PACKAGE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NavigateSelectUtils.selectNavigationApp(activity, data, order)

        assertEquals(listOf("navigation_map_select", "drapporder_08"), sent)
    }
}
