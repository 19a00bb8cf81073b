/*
 * Models a serialized eligibility check response that wraps nested eligibility data.
 */
package com.garterio.global.driver.domain.offboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing ret or msg falls back to its default, but data has no default, so it is required.
 */
@Serializable
data class DriverEligibilityCheckResult(
    @JvmField @SerialName("ret") val returnCode: Int = 0,
    @JvmField @SerialName("msg") val message: String = "",
    val data: EligibilityData,
)
