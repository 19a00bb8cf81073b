/*
 * Gson fills this status payload from snake_case JSON keys, and every field is nullable with a
 * null default.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Title and message may carry a %datetime% placeholder that is filled from timestamp, read as
 * seconds.
 */
data class DisplayAccountStatusDetails(
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "description")
    val description: String? = null,
    @SerializedName(value = "timestamp")
    val timestamp: Long? = null,
    @SerializedName(value = "profile_banner")
    val profileBanner: String? = null
) : Serializable
