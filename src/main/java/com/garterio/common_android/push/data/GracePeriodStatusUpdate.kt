/*
 * Decodes a grace_period_status_update push; status and uri have no defaults, so decoding needs
 * both keys present.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("grace_period_status_update")
data class GracePeriodStatusUpdate(
    @SerialName("status") val status: Int,
    @SerialName("uri") val uri: String
) : PushObject.PushData()
