/*
 * Defines the protobuf message shape for a local region configuration: a list of per-country
 * records plus cache metadata. Each class is serialized with kotlinx.serialization, and every
 * property has a fixed field tag set by ProtoNumber. Encoding therefore depends on those tags, not
 * on the order of properties. Country records nest translation and language messages, while
 * CacheInfo nests a url and env pair.
 */
package com.garterio.global.driver.local.region

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The outer message uses only tags 3 and 9, so renumbering either tag breaks reading data encoded
 * under the old number.
 */
@Serializable
data class LocalRegionConfig(
    @ProtoNumber(3)
    val data: List<LocalCountryData>,
    @ProtoNumber(9)
    val cacheInfo: CacheInfo,
) {
    /**
     * Tags run from 1 to 19 with 7 unused, so a new field needs a number not already taken. isOpen
     * and isDriverOpen are Int, so any integer value decodes, not just 0 or 1.
     */
    @Serializable
    data class LocalCountryData(
        @SerialName("")
        @ProtoNumber(1)
        val countryCode: String,
        @ProtoNumber(2)
        val countryId: Int,
        @ProtoNumber(3)
        val isOpen: Int,
        @ProtoNumber(4)
        val isDriverOpen: Int,
        @ProtoNumber(5)
        val defaultLanguage: String,
        @ProtoNumber(6)
        val defaultTimezone: String,
        @ProtoNumber(8)
        val flag: String,
        @ProtoNumber(9)
        val samplePhone: String,
        @ProtoNumber(10)
        val areaCode: String,
        @ProtoNumber(11)
        val lng: Double,
        @ProtoNumber(12)
        val lat: Double,
        @ProtoNumber(13)
        val dmeta: String,
        @ProtoNumber(14)
        val umeta: String,
        @ProtoNumber(15)
        val translations: List<LocalTranslation>,
        @ProtoNumber(16)
        val languages: List<LocalLanguage>,
        @ProtoNumber(17)
        val measurementSystem: String,
        @ProtoNumber(18)
        val hourSystem: String,
        @ProtoNumber(19)
        val hotlineNumber: String
    )

    /**
     * Translations arrive as repeated key and value messages rather than a map, so duplicate keys
     * are kept in list order.
     */
    @Serializable
    data class LocalTranslation(
        @SerialName("")
        @ProtoNumber(1)
        val key: String,
        @ProtoNumber(2)
        val value: String
    )

    @Serializable
    data class LocalLanguage(
        @SerialName("")
        @ProtoNumber(1)
        val languageCode: String,
        @ProtoNumber(2)
        val enable: Boolean,
        @ProtoNumber(3)
        val value: String
    )

    @Serializable
    data class CacheInfo(
        @ProtoNumber(1)
        val cacheTime: Long,
        @ProtoNumber(2)
        val cacheInput: CacheInput,
        @ProtoNumber(3)
        val cacheEmpty: Boolean
    ) {
        @Serializable
        data class CacheInput(
            @ProtoNumber(1)
            val url: String,
            @ProtoNumber(2)
            val env: String
        )
    }
}
