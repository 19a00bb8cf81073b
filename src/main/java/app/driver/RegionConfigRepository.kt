/*
 * Loads region configuration from the backend and turns the raw response into a
 * CachedRegionConfig. requestToken passes its type argument as the request URL, and the private
 * mapper copies every country entry, with its translations and languages, field by field.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.region.RegionConfigRawResponse
import javax.inject.Inject

class RegionConfigRepository @Inject constructor(
    private val api: DriverBackendApi,
) : TokenRemoteApi {
    override suspend fun requestToken(type: String, env: String): CachedRegionConfig {
        // The env query parameter is added only when env is not blank: env " " sends an empty
        // query map, while env "qa" sends env=qa. Unlike the other repositories, this method makes
        // no withContext dispatcher switch.
        return api.getRegionConfig(url = type, queryMap = buildMap { if (env.isNotBlank()) put("env", env) }).toCachedRegionConfig()
    }

    private fun RegionConfigRawResponse.toCachedRegionConfig(): CachedRegionConfig {
        // Each list is mapped one to one and keeps its order, and the second constructor argument
        // is always null.
        return CachedRegionConfig(
            countryDataResponses = data.map { item ->
                CachedRegionConfig.CountryDataResponse(
                    id = item.id,
                    countryId = item.countryId,
                    isOpen = item.isOpen,
                    isDriverOpen = item.isDriverOpen,
                    defaultLanguage = item.defaultLanguage,
                    defaultTimezone = item.defaultTimezone,
                    flag = item.flag,
                    samplePhone = item.samplePhone,
                    areaCode = item.areaCode,
                    lng = item.lng,
                    lat = item.lat,
                    dmeta = item.dmeta,
                    umeta = item.umeta,
                    translations = item.translations.map {
                        CachedRegionConfig.CountryDataResponse.Translation(
                            id = it.id,
                            value = it.value,
                        )
                    },
                    languages = item.languages.map {
                        CachedRegionConfig.CountryDataResponse.Language(
                            id = it.id,
                            enable = it.enable,
                            value = it.value,
                        )
                    },
                    measurementSystem = item.measurementSystem,
                    hourSystem = item.hourSystem,
                    hotlineNumber = item.hotlineNumber,
                )
            },
            null,
        )
    }
}
