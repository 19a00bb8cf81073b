/*
 * Fetches the on-going order from ConfigApi and maps it with NameListMapper; any exception thrown
 * by the call or the mapping becomes a failed Result.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OrderConfigFetcher @Inject constructor(
    private val remote: ConfigApi
) : OnGoingOrderApi {

    override suspend fun fetchOnGoingOrder(): Result<OnGoingOrder?> =
        runCatching {
            NameListMapper.toNames(remote.fetchOnGoingOrderUUID())
        }
}
