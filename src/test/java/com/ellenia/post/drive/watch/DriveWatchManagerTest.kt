package com.ellenia.post.drive.watch

import android.Manifest
import android.app.Application
import com.ellenia.post.drive.watch.model.AbnormalEvent
import com.ellenia.post.drive.watch.model.DwLocation
import com.ellenia.post.drive.watch.model.LatLng
import com.ellenia.post.drive.watch.model.RouteInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start checks of the drive watch, in the order they decide the returned code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveWatchManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = DriveWatchManager()
    private val listener = object : DriveWatchManager.WatchEventListener {
        override fun onDriveEvent(event: AbnormalEvent) = Unit
        override fun onLocationChanged(location: DwLocation) = Unit
        override fun onLocationServiceClosed() = Unit
    }
    private val route = RouteInfo("order-1", LatLng(1.0, 2.0, "wgs84"), LatLng(1.5, 2.5, "wgs84"))

    @After
    fun tearDown() {
        manager.stopMonitor()
        manager.release()
    }

    @Test
    fun startFailsUntilInitializedAndWithoutRouteOrPermission() {
        assertEquals(DriveWatchManager.UNINITIALIZED, manager.startMonitor(emptyMap(), route, listener))

        manager.init(app)
        assertEquals(DriveWatchManager.ROUTE_INFO_EMPTY, manager.startMonitor(emptyMap(), null, listener))
        assertEquals(
            DriveWatchManager.ORDER_ID_EMPTY,
            manager.startMonitor(emptyMap(), RouteInfo("", route.start, route.end), listener)
        )
        assertEquals(
            DriveWatchManager.ORDER_END_ERROR,
            manager.startMonitor(emptyMap(), RouteInfo("order-1", route.start, null), listener)
        )
        assertEquals(DriveWatchManager.LOCATION_PERMISSION, manager.startMonitor(emptyMap(), route, listener))
        assertFalse(manager.isMonitorRunning())
    }

    @Test
    fun secondStartWhileRunningIsADuplicateAndStopEndsTheRun() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.init(app)

        assertEquals(DriveWatchManager.SUCCESS, manager.startMonitor(mapOf("stay_speed" to "1.5"), route, listener))
        assertTrue(manager.isMonitorRunning())
        assertEquals(DriveWatchManager.DUPLICATE_START, manager.startMonitor(emptyMap(), route, listener))

        manager.stopMonitor()
        assertFalse(manager.isMonitorRunning())
    }
}
