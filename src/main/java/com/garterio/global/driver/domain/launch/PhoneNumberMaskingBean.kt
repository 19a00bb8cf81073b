/*
 * Holds two masking flags that default to false when absent. Gson and kotlinx.serialization read
 * them from different JSON keys.
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberMaskingBean(
    @SerialName("immediateEnabled")
    @SerializedName("immediate_enable")
    var immediateEnable: Boolean = false,

    @SerialName("scheduledEnabled")
    @SerializedName("scheduled_enable")
    var scheduledEnable: Boolean = false
) {
    /**
     * True if either flag is set, and false only when both are false.
     */
    fun isEnabled(): Boolean = immediateEnable || scheduledEnable
}
