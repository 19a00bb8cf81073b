/*
 * Decodes an inbox news list reply: ret and msg form the shared response envelope, and data
 * carries optional news items plus an ad id string, with payload fields defaulting to empty or
 * zero when their keys are absent.
 */
package com.garterio.global.driver.remote.dapi.inbox

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the payload fields, data has no default, so a reply without it fails to decode.
 */
@Serializable
data class InboxNewsListRawResponse(
    override val ret: Int,
    override val msg: String?,
    val data: InboxNewsRawData
) : DapiResponse {

	@Serializable
	data class InboxNewsRawData(
		@SerialName("list")
		val inboxNewsList: List<InboxNewsListRawData>? = emptyList(),
		@SerialName("ad_ids")
		val readAndEffectiveAdIds: String? = "",
	)

	@Serializable
	data class InboxNewsListRawData(
		val id: Long? = 0,
		val title: String? = "",
		@SerialName("pic_url")
		val picUrl: String? = "",
		@SerialName("click_action")
		val clickAction: Int? = 0,
		@SerialName("click_url")
		val clickUrl: String? = "",
		@SerialName("readed_flag")
		val readedAt: Int? = 0,
		val timestamp: Long? = 0
	)
}
