/*
 * Pairs a name with a client id. Gson reads the id from client_id, while kotlinx.serialization
 * reads it from clientId.
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OtpClientIdBean(
    @SerializedName("name") val name: String,
    @SerializedName("client_id") val clientId: String
)
