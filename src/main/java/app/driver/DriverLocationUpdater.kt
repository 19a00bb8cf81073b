package app.driver

import com.garterio.global.driver.common.entity.LatLng

/**
 * Reports the driver's last location and the address found there for an order (the SOS slide)
 */
interface DriverLocationUpdater {
	/**
	 * The result reports failure as a value instead of throwing.
	 */
	suspend fun updateLocation(locationEntity: LatLng?, currentAddress: String?, uuid: String): Result<Unit>
}
