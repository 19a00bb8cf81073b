/*
 * Fetches the common config through a RequestWithCache built over the injected store, and streams
 * responses that reach this class through its save method. The fetcher is given this repository as
 * its post-processor, and save pushes each response into a shared flow. commonConfigFlow pairs
 * caller arguments with that flow and builds CommonConfigData from it. refreshCommonConfig only
 * invalidates the fetcher, and clear keeps nothing.
 */
package app.driver

import app.driver.CommonConfigDataResponse as CommonConfigResponse
import app.driver.RequestWithCache.ExecutionMode
import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combineTransform

/**
 * Fetches the common config through a cached request and re-emits saved responses to observers.
 */
@Singleton
class CommonConfigRepository @Inject constructor(
    private val requestRunner: CacheResponseStore<CommonConfigParams, CommonConfigResponse>,
    logger: Logger,
    @Named("GlobalScope") private val scope: CoroutineScope
) : CommonConfigApi, CacheRefreshStore<CommonConfigResponse> {

    /**
     * The repository is passed as postProcessor while it is still being constructed, so
     * configChannel, declared below, is not yet set at that moment.
     */
    private val resourceFetcher = RequestWithCache<CommonConfigParams, CommonConfigResponse, CommonConfigData>(
        requestSource = requestRunner,
        postProcessor = this,
        logger = logger
    )
    
    // Stream of saved config responses.
    private val configChannel = MutableSharedFlow<CommonConfigResponse>()

    override suspend fun save(value: CommonConfigResponse) {
        // The shared flow has no replay and no buffer. With no subscribers the value is dropped at
        // once; otherwise emit suspends until every subscriber has taken it.
        configChannel.emit(value)
    }

    /** Nothing is kept here besides the stream, so a cache clear has nothing to drop. */
    override suspend fun clear() = Unit

    /**
     * combineTransform waits until both args and configChannel have emitted once, then reruns on
     * each new value from either, pairing it with the latest from the other.
     */
    override fun commonConfigFlow(args: Flow<CommonConfigRequestArgs>): Flow<CommonConfigData> = args.combineTransform(configChannel) { input, fresh ->
        if (fresh == null) return@combineTransform
        val params = input.toParams()
        // Data is emitted only when the store reports these params as stale; for any other params
        // this pair produces nothing.
        if (!requestRunner.isStale(params)) {
            return@combineTransform
        }
        emit(fresh.buildCommonConfigData())
    }

    override suspend fun refreshCommonConfig() {
        // Only the fetcher is invalidated; nothing is pushed to configChannel here.
        this.resourceFetcher.invalidate()
    }

    /**
     * The request runs in the injected scope through ScopedMode, not in the caller's scope.
     */
    override suspend fun fetchCommonConfig(args: CommonConfigRequestArgs): ApiResult<CommonConfigData> {
        return this.resourceFetcher.executeWithInput(
            input = args.toParams(),
            mode = ExecutionMode.ScopedMode(scope),
        )
    }
}
