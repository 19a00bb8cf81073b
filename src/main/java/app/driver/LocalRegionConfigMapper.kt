/*
 * Converts region configuration between the cached model and the LocalRegionConfig stored locally,
 * copying each country's fields, translations and languages one to one. Whether cacheInfo is
 * present is carried as a cacheEmpty flag: toLocalRegionConfig turns a null cacheInfo into an
 * empty marker, and toCacheModel turns that marker into a null result, so a source without
 * cacheInfo does not come back as a cached model.
 */
package app.driver

import com.garterio.global.driver.local.region.LocalRegionConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so the single injected instance can be shared.
 */
@Singleton
class LocalRegionConfigMapper @Inject constructor() {

    /**
     * Maps a cached config to the local form; the country list keeps its order and size, and a
     * null hotlineNumber is stored as an empty string.
     */
    fun toLocalRegionConfig(source: CachedRegionConfig) = LocalRegionConfig(
        data = source.countryDataResponses.map { countryData ->
            LocalRegionConfig.LocalCountryData(
                countryCode = countryData.id,
                countryId = countryData.countryId,
                isOpen = countryData.isOpen,
                isDriverOpen = countryData.isDriverOpen,
                defaultLanguage = countryData.defaultLanguage,
                defaultTimezone = countryData.defaultTimezone,
                flag = countryData.flag,
                samplePhone = countryData.samplePhone,
                areaCode = countryData.areaCode,
                lng = countryData.lng,
                lat = countryData.lat,
                dmeta = countryData.dmeta,
                umeta = countryData.umeta,
                translations = countryData.translations.map { translation ->
                    LocalRegionConfig.LocalTranslation(translation.id, translation.value)
                },
                languages = countryData.languages.map { language ->
                    LocalRegionConfig.LocalLanguage(language.id, language.enable, language.value)
                },
                measurementSystem = countryData.measurementSystem,
                hourSystem = countryData.hourSystem,
                hotlineNumber = countryData.hotlineNumber ?: ""
            )
        },
        // A missing cache info marks the config as empty
        cacheInfo = source.cacheInfo.let {
            // Example: with cacheInfo null the result has cacheTime 0, blank url and env, and
            // cacheEmpty true; with cacheInfo present its time and inputs are copied and
            // cacheEmpty is false, while a null cacheInput inside it still yields blank url and
            // env.
            LocalRegionConfig.CacheInfo(
                cacheTime = it?.cacheTime ?: 0L,
                cacheInput = LocalRegionConfig.CacheInfo.CacheInput(
                    url = it?.cacheInput?.url ?: "",
                    env = it?.cacheInput?.env ?: ""
                ),
                cacheEmpty = it == null
            )
        }
    )

    /**
     * Maps a local config back to the cached form, or returns null when it is marked empty, as the
     * serializer's default value is.
     */
    fun toCacheModel(sourceData: LocalRegionConfig): CachedRegionConfig? {
        // An empty config has nothing to cache
        if(sourceData.cacheInfo.cacheEmpty) return null

        // The hotlineNumber is copied as is, so a value that started as null comes back as an
        // empty string, and cacheEmpty itself is not carried into the cached model.
        return CachedRegionConfig(
            countryDataResponses = sourceData.data.map { configData ->
                CachedRegionConfig.CountryDataResponse(
                    id = configData.countryCode,
                    countryId = configData.countryId,
                    isOpen = configData.isOpen,
                    isDriverOpen = configData.isDriverOpen,
                    defaultLanguage = configData.defaultLanguage,
                    defaultTimezone = configData.defaultTimezone,
                    flag = configData.flag,
                    samplePhone = configData.samplePhone,
                    areaCode = configData.areaCode,
                    lng = configData.lng,
                    lat = configData.lat,
                    dmeta = configData.dmeta,
                    umeta = configData.umeta,
                    translations = configData.translations.map { translation ->
                        CachedRegionConfig.CountryDataResponse.Translation(
                            id = translation.key,
                            value = translation.value
                        )
                    },
                    languages = configData.languages.map { language ->
                        CachedRegionConfig.CountryDataResponse.Language(
                            id = language.languageCode,
                            enable = language.enable,
                            value = language.value
                        )
                    },
                    measurementSystem = configData.measurementSystem,
                    hourSystem = configData.hourSystem,
                    hotlineNumber = configData.hotlineNumber
                )
            },
            cacheInfo = CachedRegionConfig.CacheInfo(
                cacheTime = sourceData.cacheInfo.cacheTime,
                cacheInput = CachedRegionConfig.CacheInfo.CacheInput(
                    url = sourceData.cacheInfo.cacheInput.url,
                    env = sourceData.cacheInfo.cacheInput.env
                )
            )
        )
    }
}
