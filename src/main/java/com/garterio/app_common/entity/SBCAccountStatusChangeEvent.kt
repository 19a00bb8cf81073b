/*
 * Event carrying one restriction flag, which stays false unless the JSON sets isRestricted.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName

data class SBCAccountStatusChangeEvent(
    @SerializedName("isRestricted")
    val isRestricted: Boolean = false

)
