/*
 * Holds a cached region configuration, made of per-country responses plus optional cache metadata,
 * and turns it into the domain RegionConfig. Through the ValueHolder contract, getValue delegates
 * to toRegionConfig, which copies each country response field by field into a CountryData and maps
 * its nested translations and languages the same way. The cache metadata, a time and the url and
 * env of the input, is stored alongside but never read by the conversion.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.RegionConfig

data class CachedRegionConfig(
    val countryDataResponses: List<CountryDataResponse>,
    val cacheInfo: CacheInfo?
): ValueHolder<RegionConfig> {

    /**
     * Builds a new RegionConfig from the stored responses on every call instead of keeping one.
     */
    override fun getValue(): RegionConfig {
       return this.toRegionConfig()
    }

    override fun toString(): String {
        // Prints both fields under short labels instead of their property names.
        return "isu(OOoo=$countryDataResponses, OOOO=$cacheInfo)"
    }

    /**
     * Every field here is nullable, so an entry may lack a time, an input, or parts of the input.
     */
    data class CacheInfo(
        val cacheTime: Long?,
        val cacheInput: CacheInput?
    ) {
        data class CacheInput(
            val url: String?,
            val env: String?
        )
    }

    /**
     * Only hotlineNumber may be null here, and the conversion turns that null into an empty
     * string.
     */
    data class CountryDataResponse(
        val id: String,
        val countryId: Int,
        val isOpen: Int,
        val isDriverOpen: Int,
        val defaultLanguage: String,
        val defaultTimezone: String,
        val flag: String,
        val samplePhone: String,
        val areaCode: String,
        val lng: Double,
        val lat: Double,
        val dmeta: String,
        val umeta: String,
        val translations: List<Translation>,
        val languages: List<Language>,
        val measurementSystem: String,
        val hourSystem: String,
        val hotlineNumber: String?
    ) {
        data class Translation(
            val id: String,
            val value: String
        )

        data class Language(
            val id: String,
            val enable: Boolean,
            val value: String
        )
    }

    /**
     * Keeps list order and size: two responses give two CountryData entries in the same order, and
     * an empty list gives a RegionConfig with no countries.
     */
    fun toRegionConfig(): RegionConfig {
        val countryDataList = countryDataResponses.map { response ->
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
                translations = response.translations.map { translation ->
                    CountryData.Translation(
                        id = translation.id,
                        value = translation.value
                    )
                },
                languages = response.languages.map { language ->
                    CountryData.Language(
                        id = language.id,
                        enable = language.enable,
                        value = language.value
                    )
                },
                measurementSystem = response.measurementSystem,
                hourSystem = response.hourSystem,
                hotlineNumber = response.hotlineNumber ?: "" // Default to empty string if null
            )
        }
        return RegionConfig(countryDataList)
    }
}
