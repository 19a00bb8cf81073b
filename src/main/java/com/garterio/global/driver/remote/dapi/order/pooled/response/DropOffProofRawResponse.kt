/*
 * Models the JSON reply to a drop-off proof request, decoded by kotlinx.serialization into nested
 * data classes, with ret and msg satisfying DapiResponse. Every field has a default, so absent
 * keys become zero, empty text, an empty RawData or null.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data defaults to an empty RawData, so callers can read nested fields without a null check on
 * data itself.
 */
@Serializable
data class DropOffProofRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    @SerialName("msg")
    override val msg: String = "",
    @SerialName("data")
    val data: RawData = RawData(),
) : DapiResponse {
    @Serializable
    data class RawData(
        @SerialName("")
        val addressId: String? = null,
        @SerialName("proof")
        val proof: Proof? = null,
    ) {
        /**
         * status stays a raw Int, with no mapping to named states here.
         */
        @Serializable
        data class Proof(
            @SerialName("status")
            val status: Int? = null,
            @SerialName("supplement")
            val supplement: Supplement? = null,
            @SerialName("submitted_at")
            val submittedAt: Long? = null,
        ) {
            /**
             * A null imageUrls means the key was absent or null, unlike an empty list sent by the
             * server.
             */
            @Serializable
            data class Supplement(
                @SerialName("signed_by")
                val signedBy: String? = null,
                @SerialName("image_urls")
                val imageUrls: List<String>? = null,
                @SerialName("reason_key")
                val reasonKey: String? = null,
                @SerialName("remarks")
                val remarks: String? = null,
            )
        }
    }
}
