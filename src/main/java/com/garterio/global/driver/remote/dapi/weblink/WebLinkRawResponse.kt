/*
 * Models the decoded body of a response carrying driver-facing web link URLs, read with
 * kotlinx.serialization. The outer object carries ret and msg for DapiResponse plus a data object
 * holding optional link strings and a nested pricing table. Every property has a default, so
 * missing keys still decode.
 */
package com.garterio.global.driver.remote.dapi.weblink

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If data is absent, it falls back to a WebRawLink whose fields are all null.
 */
@Serializable
data class WebLinkRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WebRawLink = WebRawLink()
) : DapiResponse {
    /**
     * The SerialName strings set which JSON keys are read, so renaming a Kotlin property leaves
     * decoding unchanged.
     */
    @Serializable
    data class WebRawLink(
        @SerialName("link_terms_and_conditions_driver")
        val linkTermsAndConditionsDriver: String? = null,
        @SerialName("link_privacy_policy_driver")
        val linkPrivacyPolicyDriver: String? = null,
        @SerialName("link_faq_driver")
        val linkFaqDriver: String? = null,
        @SerialName("link_new_faq_driver")
        val linkNewFaqDriver: String? = null,
        @SerialName("link_about_us_driver")
        val linkAboutUsDriver: String? = null,
        @SerialName("link_onboarding_faq_driver")
        val linkOnboardingFaqDriver: String? = null,
        @SerialName("link_faq_cancellation_fee")
        val linkFaqCancellationFee: String? = null,
        @SerialName("link_driver_service_quality_faq")
        val linkServiceQualityFaq: String? = null,
        @SerialName("link_road_restriction_guide")
        val linkRoadRestrictionGuide: String? = null,
        @SerialName("link_driver_cancellation_penalty_faq")
        val linkDriverCancellationPenaltyFaq: String? = null,
        @SerialName("link_driver_membership_tnc")
        val linkDriverMembershipTnc: String? = null,
        @SerialName("pricing_table")
        val pricingTable: PricingTable? = null
    ) {
        /**
         * Its keys match the property names, so no SerialName is needed.
         */
        @Serializable
        data class PricingTable(
            val ride: String? = null,
            val delivery: String? = null
        )
    }
}
