package com.garterio.app_common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.driver.NavigationData
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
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
@Config(application = Application::class)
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

    @Before
    fun setUp() {
        GlobalUtils.init(app)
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
}
