package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(
    val status: Int,
) {

    /**
     * Both proof objects default to null when the key is absent from the JSON.
     */
    @Serializable
    data class AddressRawInfo(
        val proofOfDelivery: ProofOfDeliveryRawInfo? = null,
        val proofData: ProofRawData? = null,
    ) {
        /**
         * Every field is nullable and defaults to null, so a missing key stays distinguishable
         * from a zero or empty value sent by the server.
         */
        @Serializable
        data class ProofRawData(
            @SerialName("status") val status: Int? = null,
            @SerialName("supplement") val supplement: Supplement? = null,
            @SerialName("submitted_at") val submittedAt: Long? = null,
        ) {
            @Serializable
            data class Supplement(
                @SerialName("signed_by") val signedBy: String? = null,
                @SerialName("image_urls") val imageUrls: List<String>? = null,
                @SerialName("reason_key") val reasonKey: String? = null,
                @SerialName("remarks") val remarks: String? = null
            )
        }

        /**
         * Each property has a default, so a missing JSON key decodes to that value instead of
         * failing: an absent status becomes -1, an absent create_time becomes 0, and an absent
         * signed_by becomes an empty string.
         */
        @Serializable
        data class ProofOfDeliveryRawInfo(
            @SerialName("signed_by") val signedBy: String = "",
            @SerialName("create_time") val createTime: Long = 0,
            @SerialName("proof_of_delivery_status") val status: Int = -1
        )
    }
}
