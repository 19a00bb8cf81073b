/*
 * Singleton repository that fetches the ongoing-order UUIDs from DriverOrderApi and maps the
 * response's data with toOnGoingOrderUUID.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class OnGoingOrderUUIDRepository @Inject constructor(
    private val orderApi: DriverOrderApi,
    private val coroutineContextProvider: CoroutineContextProvider
) : ConfigApi {

    override suspend fun fetchOnGoingOrderUUID(): OnGoingOrderUUIDDataResponse {
        // Both the network call and the mapping run on the provider's context, whichever context
        // the caller suspends from.
        return withContext(coroutineContextProvider.get()) {
            toOnGoingOrderUUID(orderApi.getOnGoingOrderUuid().data)
        }
    }
}
