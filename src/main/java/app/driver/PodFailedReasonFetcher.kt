/*
 * Fetches proof-of-delivery failure reasons from the order API and converts the raw response with
 * its mapper into the service's data type.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class PodFailedReasonFetcher @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val driverOrderApi: DriverOrderApi
) : PodFailedReasonService {

    override suspend fun fetchFailedReason(): PodFailedReasonDataResponse {
        // The API call and the mapping both run on the provider's I/O context, whatever context
        // the caller uses.
        return withContext(coroutineContextProvider.ioContext) {
            driverOrderApi.getProofOfDeliveryFailedReasons().let { rawResponse ->
                PodFailedReasonRawResponseMapper.toPodFailedReason(rawResponse)
            }
        }
    }
}
