package com.garterio.global.driver.remote.dapi.inbox

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw wire shape of the inbox red-count reply: the newest news and message ids and the number of
 * new news. Every field may be missing.
 */
@Serializable
data class InboxRedCountRawResponse(
    override val ret: Int,
    override val msg: String?,
    val data: InboxRedCountRawDataResponse? = null
) : DapiResponse {

    @Serializable
    data class InboxRedCountRawDataResponse(
        @SerialName("latest_id")
        val latestId: LatestIdRaw? = null,
        @SerialName("new_news")
        val newNews: Int? = null
    )

    @Serializable
    data class LatestIdRaw(
        @SerialName("news_id")
        val newsId: Long? = null,
        @SerialName("message_id")
        val messageId: Long? = null
    )
}
