/*
 * Holds the driver account and publishes it as a replayed flow, seeded from local storage when the
 * object is built. Fetches go through RequestWithCache, with the injected cache policy as its
 * source and this class as its post-processor. Saving or clearing updates the flow at once, then
 * hands the disk work to a single-lane IO dispatcher, so writes apply in call order.
 */
package app.driver

import app.driver.ApiResult.Companion.ApiError
import app.driver.ApiResult.ApiSuccess
import app.driver.CoroutineContextProvider as DispatcherProvider
import app.driver.LocalStore as DriverAccountLocalStore
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Manages the driver account lifecycle: API calls, state synchronization,
 * and local persistence
 */
@Singleton
class DriverAccountRepositoryImpl @Inject constructor(
    accountCachePolicy: CacheResponseStore<Unit, DriverAccountInfoData>,
    private val localDataSource: DriverAccountLocalStore,
    private val logger: Logger,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: app.driver.DriverStatusApi,
) : DriverAccountService, CacheRefreshStore<DriverAccountInfoData> {
    /**
     * A replay of one keeps the latest account (or null) for new collectors and for
     * getAccountInfo. With no extra buffer and DROP_OLDEST, emit never suspends, and each new
     * value replaces the replayed one.
     */
    private val _accountInfoFlow = MutableSharedFlow<DriverAccountInfoResult?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun accountInfoFlow(): Flow<DriverAccountInfoResult?> = _accountInfoFlow.asSharedFlow()

    /**
     * Runs the local store's save and clear one at a time in the order they are called, so a clear
     * right after a save is not overtaken by it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val diskDispatcher = dispatcherProvider.io.limitedParallelism(1)

    /**
     * This repository is passed as the post-processor, so its CacheRefreshStore overrides are what
     * RequestWithCache is given for handling results.
     */
    private val requestWithCache =
        RequestWithCache(
            requestSource = accountCachePolicy,
            postProcessor = this,
            logger = logger,
        )

    init {
        // The load runs on the global scope, so construction does not wait for it. Until it emits,
        // the replay cache is empty and getAccountInfo returns null.
        scope.launch(dispatcherProvider.io) {
            try {
                val localAccountInfo = localDataSource.load()

                if (localAccountInfo != null) {
                    _accountInfoFlow.emit(localAccountInfo.buildResult())
                } else {
                    _accountInfoFlow.emit(null)
                }
            } catch (exception: Exception) {
                // A failed load still emits null, so collectors always get a first value.
                _accountInfoFlow.emit(null)
                logger.warn(
                    TAG,
                    exception,
                    "Failed to get driver account info from local storage"
                )
            }
        }
    }

    override suspend fun fetchAccountInfo(forceRefresh: Boolean): ApiResult<DriverAccountInfoResult> {
        return requestWithCache.execute(forceRefresh = forceRefresh)
    }

    override suspend fun setAvailability(available: Boolean): ApiResult<Unit> {
        return try {
            // Cached data is used when present. The new availability is applied only to the
            // emitted copy, and neither the local store nor the remote API is updated. If no data
            // comes back, success is still returned.
            val result = fetchAccountInfo(forceRefresh = false).getDataOrNull()
            if (result != null) {
                _accountInfoFlow.emit(result.copy(available = available))
            }
            ApiSuccess(Unit)
        } catch (exception: Exception) {
            ApiError(exception)
        }
    }

    override suspend fun syncDriverState(): Result<Unit> {
        return runCatching {
            remoteDataSource.goOnline()
        }
    }

    override suspend fun checkOnlineStatus(): Result<Boolean> {
        return runCatching {
            remoteDataSource.isOnline()
        }
    }

    override fun getAccountInfo(): DriverAccountInfoResult? {
        // Reads the replayed value without suspending. It returns null both before the initial
        // load emits and after clear.
        return _accountInfoFlow.replayCache.lastOrNull()
    }

    override suspend fun clearSession() {
        // Only invalidates the request cache. The flow and the local store keep their data, unlike
        // clear.
        requestWithCache.invalidate()
    }

    override suspend fun clear() {
        // Observers see null immediately, even though the stored data is wiped later on the disk
        // dispatcher.
        _accountInfoFlow.emit(null)

        // This job is queued behind any pending save, so an earlier save cannot land after the
        // clear.
        scope.launch(diskDispatcher) {
            try {
                logger.logCityCountryMismatch("driver account is cleared from local store and with ${_accountInfoFlow.replayCache.lastOrNull()}")
                localDataSource.clear()
            } catch (exception: Exception) {
                logger.warn(
                    TAG,
                    exception,
                    "Failed to clear driver account info from local storage"
                )
            }
        }
    }

    override suspend fun save(cacheResponse: DriverAccountInfoData) {
        _accountInfoFlow.emit(cacheResponse.buildResult())

        // If the disk write fails, it is only logged, and the flow keeps the new value already
        // emitted.
        scope.launch(diskDispatcher) {
            try {
                localDataSource.save(cacheResponse)
            } catch (exception: Exception) {
                logger.warn(TAG, exception, "Failed to save driver account info to local storage")
            }
        }
    }
    companion object {
        const val TAG = "DriverAccountRepositoryImpl"
    }

}
