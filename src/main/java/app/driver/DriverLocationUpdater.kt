package app.driver

import com.garterio.global.driver.common.entity.LatLng

/**
 * Interface for updating the driver's location
 */
interface DriverLocationUpdater {
	/**
	 * The result reports failure as a value instead of throwing.
	 */
	suspend fun updateLocation(location: LatLng, driverId: String, orderUuid: String): Result<Unit>
}
