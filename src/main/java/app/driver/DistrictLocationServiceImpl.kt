/*
 * Fetches filter areas from the backend and returns them after mapDistrictLocations. It runs in
 * the caller's coroutine context because there is no withContext.
 */
package app.driver

import javax.inject.Inject

class DistrictLocationServiceImpl @Inject constructor(
    private val driverRemoteApi: DriverBackendApi
) : DriverSettingsApi {
    override suspend fun fetchSettings(): DistrictLocationResponse {
        val rawBillBookingResponse = driverRemoteApi.getFilterAreas()
        val mappedBillBookingResponse = mapDistrictLocations(rawBillBookingResponse)
        return mappedBillBookingResponse
    }
}
