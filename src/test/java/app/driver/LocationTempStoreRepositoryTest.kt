package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The last known location as the app's graph hands it out (the web screens and the location checks
 * read it): the store the component builds keeps the location it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LocationTempStoreRepositoryTest {

    @Test
    fun `the component's location store keeps the last location`() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = app.appComponent.locationTempStoreRepository()

        runBlocking { store.updateLocation(LatLng(1.5, 103.8)) }

        assertEquals(LatLng(1.5, 103.8), store.getLocation())
    }
}
