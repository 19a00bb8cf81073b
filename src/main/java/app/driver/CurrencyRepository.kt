/*
 * Serves currency format config through a RequestWithCache backed by the injected session store,
 * either as a one-shot suspend fetch, as a flow driven by changing request args, or as the last
 * cached value.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@Singleton
internal class CurrencyRepository @Inject constructor(
    private val sessionStore: CacheResponseStore<CurrencyParams, CurrencyConfig>,
    logger: DriverLogger,
    @Named("GlobalScope") private val scope: CoroutineScope,
) : CurrencyConfigSource {

    private val currencyFetcher = RequestWithCache<CurrencyParams, CurrencyConfig, CurrencyFormatConfig>(
        requestSource = sessionStore,
        logger = logger
    )

    /**
     * Reads the store's cache without fetching, so it yields null until a value is cached.
     */
    override val currencyConfig: CurrencyFormatConfig?
        get() = sessionStore.cache?.toCurrencyConfig2()

    override fun observeCurrencyConfig(
        args: Flow<CurrencyRequestArgs>
    ): Flow<CurrencyFormatConfig?> {
        // mapLatest cancels an in-flight fetch when new args arrive, so only the newest args emit,
        // each as the dataOrNull of its ApiResult.
        return args.mapLatest { params ->
            fetchCurrencyConfig(params).dataOrNull
        }
    }

    override suspend fun fetchCurrencyConfig(
        args: CurrencyRequestArgs
    ): ApiResult<CurrencyFormatConfig> {
        // Args are converted to CurrencyParams first, and the request runs in ScopedMode on the
        // injected "GlobalScope" coroutine scope.
        return currencyFetcher.executeWithInput(
            input = toCurrencyParams(args),
            mode = RequestWithCache.ExecutionMode.ScopedMode(scope)
        )
    }

    /**
     * Invalidation goes through the fetcher rather than the store.
     */
    override suspend fun clearCache() {
        currencyFetcher.invalidate()
    }
}
