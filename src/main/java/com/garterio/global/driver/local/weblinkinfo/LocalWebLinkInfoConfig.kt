/*
 * Holds driver web-link URLs, cache metadata and a pricing table as nested immutable data classes
 * for kotlinx protobuf, where each property's ProtoNumber, not its position, identifies it on the
 * wire.
 */
package com.garterio.global.driver.local.weblinkinfo

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Numbers 4 and 6 are unused; renumbering a property breaks reading bytes written earlier. No
 * property has a default, so each must be present when decoding.
 */
@Serializable
data class LocalWebLinkInfoConfig(
    @ProtoNumber(1) val linkTermsAndConditionsDriver: String,
    @ProtoNumber(2) val linkPrivacyPolicyDriver: String,
    @ProtoNumber(3) val linkFaqDriver: String,
    @ProtoNumber(5) val linkAboutUsDriver: String,
    @ProtoNumber(7) val linkOnboardingFaqDriver: String,
    @ProtoNumber(8) val linkFaqCancellationFee: String,
    @ProtoNumber(9) val cacheInfo: CacheInfo,
    @ProtoNumber(10) val linkServiceQualityFaq: String,
    @ProtoNumber(11) val linkRoadRestrictionGuide: String,
    @ProtoNumber(12) val linkDriverCancellationPenaltyFaq: String,
    @ProtoNumber(13) val linkDriverMembershipTnc: String,
    @ProtoNumber(14) val linkNewFaqDriver: String,
    @ProtoNumber(15) val pricingTable: PricingTable,
) {

    /**
     * Encoded as an embedded message under field 9, with its own numbering.
     */
    @Serializable
    data class CacheInfo(
        @ProtoNumber(1) val cacheTime: Long,
        @ProtoNumber(2) val cacheInput: CacheInput,
        @ProtoNumber(3) val cacheEmpty: Boolean,
    ) {

        /**
         * Embedded under CacheInfo field 2.
         */
        @Serializable
        data class CacheInput(
            @ProtoNumber(1) val cityId: String,
            @ProtoNumber(2) val driverFid: String,
            @ProtoNumber(3) val apiUrlPrefix2: String,
        )
    }

    /**
     * Embedded under field 15; nothing here checks the string format.
     */
    @Serializable
    data class PricingTable(
        @ProtoNumber(1) val ride: String,
        @ProtoNumber(2) val delivery: String,
    )
}
