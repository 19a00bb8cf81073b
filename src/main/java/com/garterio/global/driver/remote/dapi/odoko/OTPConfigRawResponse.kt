/*
 * Models the decoded OTP configuration reply: a top-level record holds per-type OTP settings, each
 * with its own rate limits.
 */
package com.garterio.global.driver.remote.dapi.odoko

import kotlinx.serialization.Serializable

/**
 * Both Boolean flags lack defaults, so decoding fails when either key is absent; a missing
 * otpConfig decodes to null, while a missing webOrigins decodes to an empty list.
 */
@Serializable
data class OTPConfigRawResponse(
    val id: Long? = null,
    val clientId: String? = null,
    val name: String? = null,
    val webOrigins: List<String> = emptyList(),
    val status: String? = null,
    val jwtLifetimeInSecond: Int? = null,
    val hcaptchaEnabled: Boolean,
    val reverseJWTEnabled: Boolean,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val otpConfig: List<OTPConfigRawData>? = null
) {
    /**
     * Here enabled and invalidOldCodeOnRequest are likewise required keys.
     */
    @Serializable
    data class OTPConfigRawData(
        val type: String? = null,
        val enabled: Boolean,
        val codeExpirationSec: Int? = null,
        val invalidOldCodeOnRequest: Boolean,
        val rateLimit: List<OtpRateLimitRawData>? = null
    )

    /**
     * Every field here defaults to null, so even an empty object decodes.
     */
    @Serializable
    data class OtpRateLimitRawData(
        val id: Long? = null,
        val otpConfigId: Long? = null,
        val name: String? = null,
        val type: String? = null,
        val unit: String? = null,
        val requestPerUnit: Long? = null,
        val updateAt: String? = null,
        val createAt: String? = null
    )
}
