/*
 * Fetches launch configuration when the driver app starts. load first runs the common-config and
 * currency fetches at the same time on the injected scope and waits for both. If either result
 * carries an error, the first one in list order is thrown, so the whole call returns
 * ApiResult.Error. Only after that does it start the web-links fetch, which it does not wait for.
 * Fetched common config and web links are saved to their stores as they arrive.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads app launch configuration: common config, currency, and region/web links.
 * Executes remote and cache updates from different coroutines.
 */
class AppLaunchLoader @Inject constructor(
    private val appConfig: DriverTripInfo,
    private val remoteSource: StringStore,
    private val defaults: DeliveryRequest,
    private val currencyRepo: CurrencyConfigSource,
    private val commonConfigRepo: CommonConfigApi,
    private val regionRepo: WebLinkRepository,
    private val configCache: SetCommonConfigUseCase,
    private val regionStore: SetWebLinkUseCase,
    private val dispatchers: Triple3Holder,
    @Named("GlobalScope") private val scope: CoroutineScope,
) {
    /**
     * Region supplies the request key directly, while Value leaves inputValue to read it from the
     * string store; both may carry a numeric string.
     */
    sealed class LaunchInput {
        abstract val value: String?

        data class Value(override val value: String? = null) : LaunchInput()
        data class Region(
            val code: String,
            override val value: String? = null,
        ) : LaunchInput()
    }

    /**
     * Success only means both awaited fetches finished without an error; the web-links job is
     * never awaited, so its outcome cannot change the returned result.
     */
    suspend fun load(input: LaunchInput): ApiResult<Unit> = try {
        // Run references in parallel and wait for completion
        loadConfigs(input).forEach { result -> result.getExceptionOrNull()?.let { error -> throw error } }
        // Load optional references in background
        scope.async(dispatchers.context()) {
            regionRepo.fetchWebLinks(
                WebLinkRequest(
                    inputValue(input),
                    input.value ?: defaults.title,
                    defaults.createdAt
                )
            ).also { result ->
                result.getDataOrNull()?.let { region ->
                    regionStore.setWebLinks(region)
                }
            }
        }
        ApiResult.ApiSuccess(Unit)
    } catch (e: Exception) {
        ApiResult.Error(e)
    }

    /**
     * For example, Region("eu") gives "eu", while Value gives the stored URL, or an empty string
     * if there is none.
     */
    private fun inputValue(input: LaunchInput): String =
        when (input) {
            is LaunchInput.Region -> input.code
            // Without a region code, fall back to the stored value
            is LaunchInput.Value -> remoteSource.getUrl().orEmpty()
        }

    /**
     * A null value falls back to defaults.title, and a null title becomes 0. A non-numeric string
     * makes toInt throw, awaitAll rethrows it, and load's catch turns it into an error.
     */
    private suspend fun loadConfigs(input: LaunchInput) = listOf(
        scope.async(dispatchers.context()) {
            commonConfigRepo.fetchCommonConfig(
                CommonConfigRequestArgs(
                    inputValue(input),
                    appConfig.duration.toString(),
                    appConfig.driverNote,
                    appConfig.cityName,
                    appConfig.serviceType,
                    appConfig.currency,
                    (input.value ?: defaults.title)?.toInt() ?: 0))
                .also { result ->
                    result.getDataOrNull()?.let { config ->
                        configCache.setCommonConfig(config)
                    }
                }
        },
        scope.async(dispatchers.context()) {
            // The currency result is not cached here; load only checks it for an error.
            currencyRepo.fetchCurrencyConfig(
                CurrencyRequestArgs(
                    inputValue(input),
                    (input.value ?: defaults.title)?.toInt() ?: 0,
                ),
            )
        }
    ).awaitAll()
}
