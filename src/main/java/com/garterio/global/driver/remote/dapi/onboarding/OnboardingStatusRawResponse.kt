/*
 * Describes, as kotlinx.serialization classes, the JSON body of an onboarding status response: the
 * outer ret, msg and data envelope, a status holding a list of items, referral info and a skip
 * option. Every property has a default, so any key missing from the JSON decodes to an empty value
 * instead of failing.
 */
package com.garterio.global.driver.remote.dapi.onboarding

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response without a "data" key still decodes, with data set to an all-default status.
 */
@Serializable
data class OnboardingStatusRawResponse (
    override val ret: Int = 0,
    override val msg: String = "",
    val data: OnboardingRawStatus = OnboardingRawStatus(),
): DapiResponse {
    @Serializable
    data class OnboardingRawStatus(
        val onboarded: Boolean = false,
        @SerialName("grace_period_ends_at")
        val gracePeriodEndsAt: Long = 0L,
        val subtitle: String = "",
        val icon: String = "",
        @SerialName("skip_option")
        val skipOption: SkipOption = SkipOption(),
        val title: String = "",
        @SerialName("items")
        val onboardingItems: List<OnboardingItem> = emptyList(),
        @SerialName("referral_info")
        val referralInfo: ReferralInfo = ReferralInfo(),
    ){
    @Serializable
    data class OnboardingItem(
        val subtitle: String = "",
        val type: String = "",
        val title: String = "",
        val key: String = "",
        val url: String = "",
        val status: String = "",
        val attributes: Attributes = Attributes(),
    ) {
        /**
         * Month, year and day are kept as strings and are never parsed here.
         */
        @Serializable
        data class Attributes(
            val month: String = "",
            val year: String = "",
            val day: String = "",
        )
    }

    /**
     * referralCode is the only nullable field, so both a missing key and an explicit JSON null
     * decode to null.
     */
    @Serializable
    data class ReferralInfo(
        val code: String = "",
        val ic: String = "",
        val consumed: Boolean = false,
        @SerialName("referral_code")
        val referralCode: String? = null,
        @SerialName("web_url")
        val referralUrl: String = "",
    )

    @Serializable
    data class SkipOption(
        @SerialName("display_label")
        val displayLabel: String = "",
    )
}
}
