/*
 * Describes the JSON body of an inbox list reply for kotlinx.serialization: a status envelope
 * holding ret and msg, plus a list of inbox entries. Every property has a default, so an absent
 * key decodes to zero, an empty string or an empty list instead of failing.
 */
package com.garterio.global.driver.remote.home_service

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg implement DapiResponse, so status checks can go through that interface.
 */
@Serializable
data class InboxListRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: List<Data> = emptyList()
): DapiResponse {
    /**
     * SerialName maps each snake_case JSON key to its property; createTime stays a raw string
     * beside the numeric timestamp, and neither is parsed here.
     */
    @Serializable
    data class Data(
        @SerialName("inbox_id")
        val inboxId: Int = 0,
        @SerialName("content_type")
        val contentType: Int = 0,
        @SerialName("sub_cat")
        val subCat: Int = 0,
        @SerialName("title")
        val title: String = "",
        @SerialName("content")
        val content: String = "",
        @SerialName("image_url")
        val imageUrl: String = "",
        @SerialName("link_url")
        val linkUrl: String = "",
        @SerialName("create_time")
        val createTime: String = "",
        @SerialName("category")
        val category: Int = 0,
        @SerialName("msg_type")
        val msgType: String = "",
        @SerialName("summary")
        val summary: String = "",
        @SerialName("category_name")
        val categoryName: String = "",
        @SerialName("sub_cat_name")
        val subCatName: String = "",
        @SerialName("timestamp")
        val timestamp: Long = 0
    )
}
