/*
 * Wraps a CacheResponseStore so that callers get either a cached response or a freshly fetched
 * one, returned as an ApiResult. execute and executeWithInput both go through doExecute, which
 * holds the mutex while it reads the cache, fetches, saves the response to the store and hands it
 * to the optional CacheRefreshStore. In ScopedMode a refresh can be launched in the caller's scope
 * while the cached value is returned, and the running flag lets only one such refresh run at a
 * time. invalidate clears both stores under the same mutex.
 */
package app.driver

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serves requests from a cache and refreshes the cache from the source when needed.
 */
open class RequestWithCache<INPUT, RESPONSE : ValueHolder<DOMAIN>, DOMAIN> @Inject constructor(
    private val requestSource: CacheResponseStore<INPUT, RESPONSE>,
    private val postProcessor: CacheRefreshStore<RESPONSE>? = null,
    private val logger: Logger,
) {
    protected val mutex by lazy { Mutex() }
    /**
     * Set by compareAndSet in backgroundUpdate, and cleared either when the launched fetch
     * completes or by BackgroundExceptionHandler when it throws.
     */
    var running = AtomicBoolean(false)
        private set

    suspend fun executeWithInput(
        input: INPUT,
        forceRefresh: Boolean = false,
        mode: ExecutionMode = ExecutionMode.DefaultMode,
    ): ApiResult<DOMAIN> = doExecute(input, forceRefresh, mode)

    suspend fun execute(
        forceRefresh: Boolean = false,
        mode: ExecutionMode = ExecutionMode.DefaultMode,
    ): ApiResult<DOMAIN> = doExecute(forceRefresh = forceRefresh, mode = mode)

    /**
     * Reads the cache only, without the mutex and without fetching, so an empty cache gives
     * Success with a null value.
     */
    suspend fun executeRequest(): ApiResult<DOMAIN> {
        return try {
            val cachedResponse = requestSource.loadCache()
            ApiResult.Success(cachedResponse?.unwrap, true)
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    suspend fun invalidate() {
        mutex.withLock {
            requestSource.clearCache()
            postProcessor?.clear()
        }
    }

    /**
     * Shared by every fetch path: the response is saved with the store's expiry and passed to
     * postProcessor before the domain value is unwrapped.
     */
    private suspend fun fetchAndCache(input: INPUT?): DOMAIN {
        val fetchedResult = requestSource.fetchResponse(input)
        val expiryInMillis = requestSource.getExpiryMillis()
        requestSource.saveResponse(input, fetchedResult, expiryInMillis)
        postProcessor?.save(fetchedResult)
        return fetchedResult.unwrap
    }

    // Refreshes the cache in the given scope unless a refresh is already running.
    private fun backgroundUpdate(input: INPUT?, coroutineScope: CoroutineScope) {
        // Only the caller that flips the flag from false to true launches a refresh; concurrent
        // callers return without doing anything.
        if (running.compareAndSet(false, true)) {
            // launch returns at once, so the caller does not wait for the fetch, and the launched
            // fetchAndCache does not itself take the mutex.
            coroutineScope.launch(BackgroundExceptionHandler()) {
                fetchAndCache(input)
                running.set(false)
            }
        }
    }

    private suspend fun doExecute(
        input: INPUT? = null,
        forceRefresh: Boolean = false,
        mode: ExecutionMode = ExecutionMode.DefaultMode,
    ): ApiResult<DOMAIN> = try {
        // Exceptions from fetchAndCache leave withLock, which releases the mutex, and are turned
        // into ApiResult.Error below.
        mutex.withLock {
            if (forceRefresh) {
                ApiResult.Success(fetchAndCache(input))
            } else {
                // The cached value is returned only when isExpired and isStale both report true;
                // if either is false, or the cache is empty, the source is fetched and the result
                // is saved.
                requestSource.loadCache()?.let { cachedResponse ->
                    if (requestSource.isExpired() && requestSource.isStale(input)) {
                        // DefaultMode returns the cached value without scheduling any refresh.
                        if (mode is ExecutionMode.ScopedMode) {
                            backgroundUpdate(input, mode.scope)
                        }
                        ApiResult.Success(cachedResponse.unwrap, true)
                    } else {
                        ApiResult.Success(fetchAndCache(input))
                    }
                } ?: ApiResult.Success(fetchAndCache(input))
            }
        }
    } catch (e: Exception) {
        ApiResult.Error(e)
    }

    sealed class ExecutionMode {
        object DefaultMode : ExecutionMode()
        /**
         * Carries the scope in which backgroundUpdate launches its refresh.
         */
        open class ScopedMode(val scope: CoroutineScope) : ExecutionMode()
    }

    /**
     * Installed on the background launch; it resets running so that a later call can start a new
     * refresh after a failure.
     */
    private inner class BackgroundExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            running.set(false)
            logger.warn(
                "RequestWithCache",
                "backgroundUpdate with exception ${exception.message}"
            )
        }
    }

}
