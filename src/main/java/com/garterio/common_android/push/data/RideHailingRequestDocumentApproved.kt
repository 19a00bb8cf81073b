/*
 * PushData subtype holding one uri, matched only when the discriminator equals this exact
 * SerialName.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ride_hailing_request_doc_approved")
data class RideHailingRequestDocumentApproved(
    @SerialName("uri") val uri: String = "",
) : PushObject.PushData()
