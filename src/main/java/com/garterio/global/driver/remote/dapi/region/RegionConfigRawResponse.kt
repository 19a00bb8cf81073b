/*
 * Decodes the region configuration payload with kotlinx.serialization into a DapiResponse that
 * holds a list of per-country entries, each with nested translation and language lists. Every
 * property except ret has a default, so a missing key decodes to that value rather than failing.
 */
package com.garterio.global.driver.remote.dapi.region

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegionConfigRawResponse(
    @SerialName("ret")
    override val ret: Int,
    override val msg: String = "",
    @JvmField
    val footprint: String = "",
    @JvmField
    val version: String = "",
    val data: List<CountryRawData> = emptyList()
) : DapiResponse {
    /**
     * The open flags are Ints defaulting to 0, measurementSystem falls back to metric, and
     * hotlineNumber, read from hotline_number, stays null when absent.
     */
    @Serializable
    data class CountryRawData(
        @SerialName("")
        val id: String = "",
        val countryId: Int = 0,
        val isOpen: Int = 0,
        val isDriverOpen: Int = 0,
        val defaultLanguage: String = "",
        val defaultTimezone: String = "",
        val flag: String = "",
        val samplePhone: String = "",
        val areaCode: String = "",
        val lng: Double = 0.0,
        val lat: Double = 0.0,
        val dmeta: String = "",
        val umeta: String = "",
        val translations: List<Translation> = emptyList(),
        val languages: List<Language> = emptyList(),
        val measurementSystem: String = "metric",
        val hourSystem: String = "",
        @SerialName("hotline_number")
        val hotlineNumber: String? = null
    ) {
        @Serializable
        data class Translation(
            @SerialName("")
            val id: String = "",
            val value: String = ""
        )

        /**
         * Unlike the Int flags on a country, enable here is a Boolean.
         */
        @Serializable
        data class Language(
            @SerialName("")
            val id: String = "",
            val enable: Boolean = false,
            val value: String = ""
        )
    }
}
