/*
 * Models one country's launch settings so JSON can be read either by Gson or by
 * kotlinx.serialization. Every property has a default, so a payload that lacks a key still
 * produces an object: text becomes empty, numbers zero, lists empty, and measurementSystem becomes
 * "metric".
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so kotlinx.serialization, which ignores these
 * Gson annotations, reads the same JSON keys.
 */
@kotlinx.serialization.Serializable
data class CountryData(
    @SerializedName("id") val id: String = "",
    @SerializedName("countryId") val countryId: Int = 0,
    @SerializedName("isOpen") val isOpen: Int = 0,
    @SerializedName("isDriverOpen") val isDriverOpen: Int = 0,
    @SerializedName("defaultLanguage") val defaultLanguage: String = "",
    @SerializedName("defaultTimezone") val defaultTimezone: String = "",
    @SerializedName("flag") val flag: String = "",
    @SerializedName("samplePhone") val samplePhone: String = "",
    @SerializedName("areaCode") val areaCode: String = "",
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("dmeta") val dmeta: String = "",
    @SerializedName("umeta") val umeta: String = "",
    @SerializedName("translations") val translations: List<Translation> = emptyList(),
    @SerializedName("languages") val languages: List<Language> = emptyList(),
    @SerializedName("measurementSystem") val measurementSystem: String = "metric",
    @SerializedName("hourSystem") val hourSystem: String = "",
    @SerializedName("hotlineNumber") val hotlineNumber: String = ""
) {
    /**
     * Pairs an id with a value; both default to empty.
     */
    @kotlinx.serialization.Serializable
    data class Translation(
        @SerializedName("id") val id: String = "",
        @SerializedName("value") val value: String = ""
    )

    /**
     * A language whose payload omits enable counts as disabled, because enable defaults to false.
     */
    @kotlinx.serialization.Serializable
    data class Language(
        @SerializedName("id") val id: String = "",
        @SerializedName("enable") val enable: Boolean = false,
        @SerializedName("value") val value: String = ""
    )
}
