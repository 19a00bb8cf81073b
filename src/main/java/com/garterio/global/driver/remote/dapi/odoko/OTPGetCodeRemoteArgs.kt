/*
 * Carries the arguments for requesting a one-time code, named identically for
 * kotlinx.serialization and, through SerializedName, for Gson.
 */
package com.garterio.global.driver.remote.dapi.odoko

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OTPGetCodeRemoteArgs(

    @JvmField
    @SerializedName("type")
    val type: String,

    @JvmField
    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @JvmField
    @SerializedName("hlang")
    val hlang: String,

    @JvmField
    @SerializedName("marketId")
    val marketId: Int,

    @JvmField
    @SerializedName("hcaptchaResponse")
    val hcaptchaResponse: String,

    @JvmField
    @SerializedName("ua")
    val ua: String
)
