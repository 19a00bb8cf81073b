package com.garterio.global.driver.local.onboarding

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Onboarding progress stored on the device, one entry per phone number. ProtoNumber tags fix
 * the stored format.
 */
@Serializable
data class LocalDriverOnboardingInfo(
    @ProtoNumber(1) val onboardings: Map<String, LocalDriverOnboarding> = emptyMap(),
) {

    @Serializable
    data class LocalDriverOnboarding(
        @ProtoNumber(1) val id: String,
        @ProtoNumber(2) val isEligible: Boolean,
        @ProtoNumber(3) val isDraft: Boolean,
        @ProtoNumber(4) val timestamp: Long,
        @ProtoNumber(5) val isSuspended: Boolean,
        @ProtoNumber(6) val isApproved: Boolean,
        @ProtoNumber(7) val items: List<Item>,
        @ProtoNumber(8) val referralInfo: ReferralInfo,
    )

    @Serializable
    data class Item(
        @ProtoNumber(1) val key: String,
        @ProtoNumber(2) val status: String,
    )

    @Serializable
    data class ReferralInfo(
        @ProtoNumber(1) val code: String,
        @ProtoNumber(2) val isConsumed: Boolean,
        @ProtoNumber(3) val referralUrl: String,
        @ProtoNumber(4) val ic: String,
        @ProtoNumber(5) val referralCode: String,
    )
}
