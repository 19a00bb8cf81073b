package app.driver

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.ellenia.post.location.DeliveryLocation
import com.ellenia.post.location.DeliveryLocationClient
import com.ellenia.post.location.DeliveryLocationClientOption
import com.ellenia.post.location.interfaces.IDeliveryLocationListener
import com.ellenia.post.map.common.model.CoordinateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationClientManagerTest {

    @Test
    fun eachClientGetsTheFixInItsOwnCoordinates() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val received = mutableListOf<DeliveryLocation>()
        fun client(type: CoordinateType) = DeliveryLocationClient(app, 1).apply {
            setLocationClientOption(DeliveryLocationClientOption().setCoordinateType(type))
            registerLocationListener(object : IDeliveryLocationListener {
                override fun onLocationChanged(location: DeliveryLocation) { received += location }
                override fun onProviderStatusChange(provider: String?, status: Int, extras: Bundle?) {}
            })
            startLocation()
        }
        val wgs = client(CoordinateType.WGS84)
        val gcj = client(CoordinateType.GCJ02)

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 }
        (LocationClientManager.getRootClients()[1] as SysLocationDelegate).onLocationChanged(fix)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("wgs84", "gcj02"), received.map { it.coordType })
        assertEquals(39.9, received[0].latitude, 0.0)
        wgs.destroy()
        gcj.destroy()
    }
}
