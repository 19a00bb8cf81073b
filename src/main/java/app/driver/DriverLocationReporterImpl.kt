package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject

class DriverLocationReporterImpl @Inject constructor(
    private val remoteSource: LocationReportApi
) : DriverLocationUpdater {

    override suspend fun updateLocation(
        latLng: LatLng,
        phone: String,
        source: String
    ): Result<Unit> {
        return try {
            remoteSource.reportLocation(latLng, phone, source)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

}
