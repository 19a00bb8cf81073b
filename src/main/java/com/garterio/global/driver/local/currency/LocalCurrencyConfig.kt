/*
 * Holds a currency's formatting and rate settings, with nested cache metadata, as
 * protobuf-serializable data classes.
 */
package com.garterio.global.driver.local.currency

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Fields are matched on the wire by their ProtoNumber tags rather than by name, so changing a tag
 * breaks reading earlier bytes. precisionLenCommission becomes -1 when absent.
 */
@Serializable
data class LocalCurrencyConfig(
    @ProtoNumber(2) val code: String,
    @ProtoNumber(3) val symbol: String,
    @ProtoNumber(4) val standardUnit: String,
    @ProtoNumber(5) val rate: Int,
    @ProtoNumber(6) val segLen: Int,
    @ProtoNumber(7) val segMark: String,
    @ProtoNumber(8) val decimalMark: String,
    @ProtoNumber(9) val precisionLen: Int,
    @ProtoNumber(10) val cacheInfo: CacheInfo,
    @ProtoNumber(11) val priceRate: Int,
    @ProtoNumber(12) val precisionLenCommission: Int = -1,
) {
    /**
     * Encoded as an embedded message under tag 10.
     */
    @Serializable
    data class CacheInfo(
        @ProtoNumber(1) val cacheTime: Long,
        @ProtoNumber(2) val cacheInput: CacheInput,
        @ProtoNumber(3) val cacheEmpty: Boolean,
    ) {
        @Serializable
        data class CacheInput(
            @ProtoNumber(1) val cityId: Int,
            @ProtoNumber(2) val apiUrlPrefix2: String,
        )
    }
}
