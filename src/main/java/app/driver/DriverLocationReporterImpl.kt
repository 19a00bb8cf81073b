/*
 * Forwards a location report to the remote source and turns any thrown Throwable into a failed
 * Result instead of letting it propagate.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject

class DriverLocationReporterImpl @Inject constructor(
    private val remoteSource: LocationReportApi
) : DriverLocationUpdater {

    override suspend fun updateLocation(
        locationEntity: LatLng?,
        currentAddress: String?,
        uuid: String
    ): Result<Unit> {
        return try {
            remoteSource.reportLocation(locationEntity, currentAddress, uuid)
            // The report call's return value is ignored; success carries only Unit.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

}
