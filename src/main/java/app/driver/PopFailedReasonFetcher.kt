/*
 * Fetches proof-of-pickup failure reasons from the order API and converts the raw response with
 * its mapper into the source's data type.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class PopFailedReasonFetcher @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val driverOrderApi: DriverOrderApi
) : PopFailedReasonSource {

    override suspend fun fetchFailedReason(): PopFailedReasonDataResponse {
        // The API call and the mapping both run on the provider's I/O context, whatever context
        // the caller uses.
        return withContext(coroutineContextProvider.ioContext) {
            driverOrderApi.getProofOfPickupFailedReasons().let { rawResponse ->
                PopFailedReasonRawResponseMapper.toPopFailedReason(rawResponse)
            }
        }
    }
}
