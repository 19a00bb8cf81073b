/*
 * Models the decoded reply to completing an unloading step: a result code and message that satisfy
 * DapiResponse, plus a nested payload that can carry proof with its status, image URLs and update
 * time.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in absent JSON keys instead of
 * failing, and a missing data object becomes an empty RawData.
 */
@Serializable
data class CompleteUnloadingRawResponse(

    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    @JvmField val data: RawData = CompleteUnloadingRawResponse.RawData()

) : DapiResponse {

    @Serializable
    data class RawData(
        @SerialName("") @JvmField val value: String? = null,
        @JvmField val proof: ProofRaw? = null,
    ) {
        @Serializable
        data class ProofRaw(
            @JvmField val status: Int? = null,
            @SerialName("proof_context") @JvmField val proofContext: ProofContextRaw? = null
        ) {
            @Serializable
            data class ProofContextRaw(
                @SerialName("img_urls") @JvmField val imgUrls: List<String>? = null,
                @SerialName("updated_at") @JvmField val updatedAt: Long? = null
            )
        }
    }
}
