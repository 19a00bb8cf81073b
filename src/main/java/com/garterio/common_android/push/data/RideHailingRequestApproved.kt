/*
 * PushData subtype carrying a single uri, chosen during polymorphic decoding by its SerialName.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ride_hailing_request_approved")
data class RideHailingRequestApproved(
    @SerialName("uri") val uri: String = ""
) : PushObject.PushData()
