/*
 * Describes a failure-reasons reply decoded with kotlinx.serialization: a DapiResponse envelope
 * carrying ret and msg, plus data holding a reason list and an optional other-reason entry. Every
 * field has a default, so absent JSON keys decode to 0 or null.
 */
package com.garterio.global.driver.remote.pod.rawResponse

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PodFailedReasonRawResponse(
    override val ret: Int = 0,
    override val msg: String? = null,
    val data: Data? = null
) : DapiResponse {
    @Serializable
    data class Data(
        @SerialName("reasons")
        val reasonList: List<Reason>? = null,
        @SerialName("show_other_reason")
        val otherReason: OtherReason? = null,
    )

    /**
     * isShow is a nullable Boolean, so an absent is_show stays null rather than false.
     */
    @Serializable
    data class OtherReason(
        val key: String? = null,
        @SerialName("is_show")
        val isShow: Boolean? = null,
        @SerialName("display_text")
        val displayText: String? = null,
    )

    @Serializable
    data class Reason(
        val key: String? = null,
        @SerialName("display_text")
        val displayText: String? = null,
    )
}
