/*
 * Models an inbox news detail reply for kotlinx.serialization; ret and msg satisfy DapiResponse
 * and data carries one item.
 */
package com.garterio.global.driver.remote.dapi.inbox

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply without a data key still decodes, leaving data null.
 */
@Serializable
data class InboxNewsDetailRawResponse(
    override val ret: Int,
    override val msg: String?,
    val data: InboxNewsRawDetail? = null,
) : DapiResponse {

    /**
     * Absent keys fall back to zero or empty string, while an explicit JSON null stays null.
     */
    @Serializable
    data class InboxNewsRawDetail(
        val id: Long? = 0,
        val title: String? = "",
        @SerialName("pic_url") val picUrl: String? = "",
        @SerialName("click_action") val clickAction: Int? = 0,
        @SerialName("click_url") val clickUrl: String? = "",
        @SerialName("readed_at") val readAt: Int? = 0,
        val timestamp: Long? = 0L
    )
}
