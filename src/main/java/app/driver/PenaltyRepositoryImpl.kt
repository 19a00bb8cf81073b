/*
 * Fetches the driver's penalty info on the dispatcher from DispatcherProvider and returns it
 * converted by toDriverPenaltyResult, possibly null.
 */
package app.driver

import app.driver.AppCoroutineDispatchers as DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PenaltyRepositoryImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatcherProvider: DispatcherProvider
) : PollingSource {

    override suspend fun poll(): DriverPenaltyDataResponse? = withContext(dispatcherProvider.getDispatcher()) {
        val response = api.getPenaltyInfo()
        response.toDriverPenaltyResult
    }
}
