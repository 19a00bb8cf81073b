/*
 * Carries the title and message text of an eligibility response, each defaulting to empty when
 * absent.
 */
package com.garterio.global.driver.domain.offboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EligibilityData(
    val title: String = "",
    @SerialName("msg") val message: String = "",
)
