/*
 * Serves launch configuration in two ways. One is a shared stream of whatever TripStore holds,
 * mapped to LaunchConfig. The other is on-demand fetches that turn LaunchConfigParams into
 * Meta2RequestArgs and run them through RequestWithCache over the injected response cache.
 */
package app.driver

import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import app.driver.RequestWithCache.ExecutionMode.ScopedMode

@Singleton
class Meta2FlowRepository @Inject constructor(
    store: TripStore,
    private val dataCache: CacheResponseStore<Meta2RequestArgs, Meta2DataResponse>,
    logger: DriverLogger,
    @Named("GlobalScope") private val scope: CoroutineScope
) : LaunchRepository {
    /**
     * Shared with replay 1, so a late collector gets the latest config at once; the store is
     * observed only while someone collects.
     */
    private val flow = store
        .observe()
        .map { it.toLaunchConfig() }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    private val fetcher = RequestWithCache(
        requestSource = dataCache,
        logger = logger
    )

    override fun observeLaunchDataFlow(): Flow<LaunchConfig> {
        return flow
    }

    override fun observeLaunchData(commonFlow: Flow<LaunchConfigParams>): Flow<LaunchConfig?> {
        // mapLatest cancels a fetch still in progress when new params arrive, and each result is
        // reduced with getRightOrNull.
        return commonFlow.mapLatest { params ->
            fetchLaunchDataFor(params).getRightOrNull()
        }
    }

    override suspend fun fetchLaunchDataFor(input: LaunchConfigParams): ApiResult<LaunchConfig> {
        // Runs in ScopedMode on the injected global scope.
        return fetcher.executeWithInput(
            input = toRequestArgs(input),
            mode = ScopedMode(scope)
        )
    }

    override suspend fun fetchLaunchData(): ApiResult<LaunchConfig> {
        return fetcher.executeRequest()
    }

    override fun getLaunchData(): LaunchConfig? {
        // Reads the cache without fetching; a null cache gives null.
        return dataCache.getCache()?.toLaunchConfig()
    }

    override suspend fun clearCache() {
        fetcher.invalidate()
    }
}
