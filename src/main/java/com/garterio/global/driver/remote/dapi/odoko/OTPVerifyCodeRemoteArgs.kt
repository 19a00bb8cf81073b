/*
 * Bundles a code, phone number, market id and ua string, serializable by kotlinx.serialization and
 * Gson under the same JSON keys.
 */
package com.garterio.global.driver.remote.dapi.odoko

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OTPVerifyCodeRemoteArgs(
    @JvmField
    @SerializedName("code")
    val code: String,
    @JvmField
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @JvmField
    @SerializedName("marketId")
    val marketId: Int,
    @JvmField
    @SerializedName("ua")
    val ua: String
)
