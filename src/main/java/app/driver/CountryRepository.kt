/*
 * Supplies country and region settings from two sources: a stored token read through
 * RegionConfigStore, and a cached network request. The selected region id acts as shared state.
 * fetchCountryData sets it, and both the countries stream and the countryData getter filter by it.
 * Neither yields a country until an id has been set. Region config fetches and cache clearing go
 * through one RequestWithCache that wraps the injected response cache.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.RegionConfig
import app.driver.CachedRegionConfig as SharedTpl
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Singleton
class CountryRepository @Inject constructor(
    private val remoteSource: RegionConfigStore,
    private val cache: CacheResponseStore<RegionConfigRequestRepoArgs, SharedTpl>,
    logger: DriverLogger,
    @Named("GlobalScope") private val scope: CoroutineScope,
) : RegionRepository {

    /**
     * Stays null until the first fetchCountryData call. As a StateFlow, emitting the same id again
     * is conflated and does not re-run the combine.
     */
    private val regionIdFlow = MutableStateFlow<Int?>(null)

    /**
     * Re-runs whenever the stored token or the selected id changes. It emits only when the config
     * has a country whose countryId matches. For example, id 5 against countries 3 and 5 emits
     * country 5, while id 7 emits nothing.
     */
    private val countryFlow: Flow<CountryData> = combine(
        remoteSource.observeToken().map { token -> token.toRegionConfig() },
        regionIdFlow.filterNotNull(),
    ) { config, regionId ->
        config.countries.firstOrNull { it.countryId == regionId }
    }.filterNotNull()

    private val fetcher = RequestWithCache(cache, logger = logger)

    override fun observeCountries(): Flow<CountryData> = countryFlow

    override suspend fun fetchRegionConfig(args: RegionConfigArgs): ApiResult<RegionConfig> =
        fetcher.executeWithInput(
            args.toRequest(),
            mode = RequestWithCache.ExecutionMode.ScopedMode(scope),
        )

    override suspend fun fetchCountryData(regionId: Int): ApiResult<CountryData> = try {
        // Set before the lookup, so observers switch to the new id even if the lookup below
        // throws.
        regionIdFlow.emit(regionId)
        val cached = remoteSource.loadToken()
        // With no stored token, countryData is null and Success carries null. If the token has no
        // matching entry, first throws NoSuchElementException, which the catch turns into
        // ApiError.
        val countryData = cached?.countryDataResponses?.first { it.countryId == regionId }
            ?.let { response ->
                CountryData(
                    id = response.id,
                    countryId = response.countryId,
                    isOpen = response.isOpen,
                    isDriverOpen = response.isDriverOpen,
                    defaultLanguage = response.defaultLanguage,
                    defaultTimezone = response.defaultTimezone,
                    flag = response.flag,
                    samplePhone = response.samplePhone,
                    areaCode = response.areaCode,
                    lng = response.lng,
                    lat = response.lat,
                    dmeta = response.dmeta,
                    umeta = response.umeta,
                    translations = response.translations.map {
                        CountryData.Translation(
                            id = it.id,
                            value = it.value,
                        )
                    },
                    languages = response.languages.map {
                        CountryData.Language(
                            id = it.id,
                            enable = it.enable,
                            value = it.value,
                        )
                    },
                    measurementSystem = response.measurementSystem,
                    hourSystem = response.hourSystem,
                )
            }
        ApiResult.Success(countryData)
    } catch (e: Exception) {
        ApiResult.ApiError(e)
    }

    override suspend fun fetchDefaultRegionConfig(): ApiResult<RegionConfig> =
        fetcher.executeRequest()

    override suspend fun clearCache() {
        fetcher.invalidate()
    }

    /**
     * Reads the in-memory cache value directly, without a request. It is null when nothing is
     * cached or no id has been selected yet.
     */
    override val countryData: CountryData?
        get() = cache.cache
            ?.toRegionConfig()
            ?.countries
            ?.firstOrNull { it.countryId == regionIdFlow.value }

    /**
     * Only url and env are carried into the request arguments, so they are the cache key inputs.
     */
    private fun RegionConfigArgs.toRequest() = RegionConfigRequestRepoArgs(
        url = url,
        env = env,
    )
}
