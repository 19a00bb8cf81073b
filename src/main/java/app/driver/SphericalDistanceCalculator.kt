/*
 * Computes the great-circle distance between two app coordinates by converting them to Maps LatLng
 * and calling SphericalUtil on the injected IO context.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.google.maps.android.SphericalUtil
import javax.inject.Inject
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.model.LatLng as MapsLatLng

class SphericalDistanceCalculator @Inject constructor(
    private val dispatcherProvider: CoroutineContextProvider,
) : DistanceCalculator {
    override suspend fun calculateDistance(
        from: LatLng,
        to: LatLng
    ): Int = withContext(dispatcherProvider.ioContext) {
        // computeDistanceBetween returns metres as a Double, and toInt truncates it, so 152.9
        // becomes 152.
        SphericalUtil.computeDistanceBetween(from.toMapsLatLng(), to.toMapsLatLng()).toInt()
    }

    private fun LatLng.toMapsLatLng() = MapsLatLng(this.latitude, this.longitude)
}
