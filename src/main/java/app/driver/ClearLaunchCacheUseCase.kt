package app.driver

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class ClearLaunchCacheUseCase @Inject constructor(
    private val regionRepository: RegionRepository,
    private val launchRepository: LaunchRepository,
    private val configRepository: CommonConfigApi,
    private val currencyRepository: CurrencyConfigSource,
    private val logger: DriverLogger
) {

    /**
     * Clears the cached launch data. A failure stops the remaining steps and is only logged,
     * never propagated.
     *
     * @return Single<Unit> that always succeeds.
     */
    fun clearLaunchCache(): Single<Unit> {
        // The try covers the whole block, so the returned Single emits Unit even when a step
        // throws.
        return rxSingle {
            try {
                // Steps run in this order; a throw skips every later step, so a region failure
                // leaves launch, config and currency caches untouched.
                regionRepository.clearCache()
                launchRepository.clearCache()
                // This step refreshes the common config rather than clearing it, so it may do
                // network work.
                configRepository.refreshCommonConfig()
                currencyRepository.clearCache()
            } catch (e: Throwable) {
                // Only the exception message is logged, not the stack trace.
                logger.error("ClearLaunchCacheUseCase", "failed to clear cache on launch ${e.message}")
            }
        }
    }

    companion object
}
