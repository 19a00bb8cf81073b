/*
 * Asks the main API for the version update result on the dispatcher from Triple3Holder, and
 * reduces that result to a single flag.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class DriverVersionCheckerImpl @Inject constructor(
    private val driverVersionApi: MainApiService,
    private val dispatcherProvider: Triple3Holder
) : DriverVersionMappingApi {
    override suspend fun fetchMapping(): DriverAndVersionMappingApiDataResponse {
        return withContext(dispatcherProvider.dispatcher()) {
            val response = driverVersionApi.updateVersion()
            // Only ret equal to 0 yields true; any other code, such as 1 or -1, yields false.
            DriverAndVersionMappingApiDataResponse(
                response.ret == 0
            )
        }
    }
}
