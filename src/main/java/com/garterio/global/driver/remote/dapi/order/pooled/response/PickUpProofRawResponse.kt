/*
 * Models the pick-up proof reply as nested kotlinx.serialization classes, with the data, proof and
 * supplement levels each decoded from their own JSON object.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so a reply without ret, msg or data still decodes.
 */
@Serializable
data class PickUpProofRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    @Serializable
    data class RawData(
        val addressId: String? = null,
        val proof: Proof? = null
    ) {
        @Serializable
        data class Proof(
            val status: Int? = null,
            val supplement: Supplement? = null,
            @SerialName("submitted_at")
            val submittedAt: Long? = null
        ) {
            /**
             * The JSON uses snake_case keys here, and SerialName maps them onto the camelCase
             * properties.
             */
            @Serializable
            data class Supplement(
                @SerialName("image_urls")
                val imageUrls: List<String>? = null,
                @SerialName("reason_key")
                val reasonKey: String? = null,
                val remarks: String? = null
            )
        }
    }
}
