/*
 * Decodes a service response holding a status code and message, plus optional data listing keyed
 * reasons with display text and a separate other-reason entry with a show flag.
 */
package com.garterio.global.driver.remote.pop.rawResponse

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode as 0 or null.
 */
@Serializable
data class PopFailedReasonRawResponse(
    override val ret: Int = 0,
    override val msg: String? = null,
    val data: Data? = null
): DapiResponse {

    @Serializable
    data class Data(
        @SerialName("reasons")
        val reasonList: List<Reason>? = null,

        @SerialName("show_other_reason")
        val otherReason: OtherReason? = null
    )

    /**
     * isShow is nullable, so null stays distinct from false.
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
