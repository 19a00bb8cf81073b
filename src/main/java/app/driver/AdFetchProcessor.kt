/*
 * Serves web-link requests through a cached loader. A request that carries a driver id is turned
 * into an AdSlotKey and run by RequestWithCache in the injected scope. The Flow and Rx entry
 * points both delegate to the suspend fetchWebLinks.
 */
package app.driver

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxSingle

class AdFetchProcessor @Inject constructor(
    store: CacheResponseStore<AdSlotKey, AdRecord>,
    logger: DriverLogger,
    @Named("GlobalScope") private val coroutineScope: CoroutineScope
) : WebLinkRepository {

    private val requestLoader = RequestWithCache<AdSlotKey, AdRecord, WebLink>(store, logger = logger)

    override fun fetchWebLinksStream(requests: Flow<WebLinkRequest>): Flow<WebLink> {
        // Results whose dataOrNull is null are dropped, so the flow emits only links that were
        // loaded.
        return requests.map { fetchWebLinks(it).dataOrNull }.filterNotNull()
    }

    override fun fetchWebLinksSingle(request: WebLinkRequest): Single<ApiResult<WebLink>> {
        // rxSingle starts the coroutine only when the Single is subscribed.
        return rxSingle { fetchWebLinks(request) }
    }

    override suspend fun fetchWebLinks(request: WebLinkRequest): ApiResult<WebLink> {
        // A null or empty driver id fails at once, without reaching the cache or the network.
        return if (request.driverFid.isNullOrEmpty()) {
            ApiResult.Failure(IllegalArgumentException("driver not login yet"))
        } else {
            requestLoader.executeWithInput(
                input = request.toAdSlotKey(),
                mode = RequestWithCache.ExecutionMode.ScopedMode(coroutineScope)
            )
        }
    }

    private fun WebLinkRequest.toAdSlotKey(): AdSlotKey {
        return AdSlotKey(
            userId = userId,
            cityId = cityId,
            driverFid = driverFid
        )
    }
}
