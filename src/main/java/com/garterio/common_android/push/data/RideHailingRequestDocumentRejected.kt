/*
 * PushData subtype holding a uri; a payload without a uri field decodes with an empty string.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ride_hailing_request_document_rejected")
data class RideHailingRequestDocumentRejected(
    @SerialName("uri") val uri: String = ""
) : PushObject.PushData()
