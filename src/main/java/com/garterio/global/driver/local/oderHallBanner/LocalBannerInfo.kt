/*
 * Holds banners in a map keyed by integer, serialized as protobuf. Each banner carries a type,
 * text, a click URL, a remaining action count and grace-period fields.
 */
package com.garterio.global.driver.local.oderHallBanner

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The map defaults to empty, so input without field 1 decodes to no banners.
 */
@Serializable
data class LocalBannerInfo(
    @ProtoNumber(1)
    val localBannerMap: Map<Int, LocalBanner> = mapOf()
) {

    /**
     * Only gracePeriodPenalty has a default, so it becomes 0 when field 9 is absent.
     */
    @Serializable
    data class LocalBanner(
        @ProtoNumber(1)
        val bannerType: Int,
        @ProtoNumber(2)
        val bannerMsg: String,
        @ProtoNumber(3)
        val bannerTitle: String,
        @ProtoNumber(4)
        val bannerClickUrl: String,
        @ProtoNumber(5)
        val remainingActionCount: Int,
        @ProtoNumber(6)
        val gracePeriodStatus: Int,
        @ProtoNumber(7)
        val gracePeriodActionStatus: Int,
        @ProtoNumber(8)
        val gracePeriodDays: Int,
        @ProtoNumber(9)
        val gracePeriodPenalty: Int = 0,
    )
}
