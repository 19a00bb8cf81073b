/*
 * Holds an in-app push message decoded by kotlinx.serialization, mapping snake_case keys onto
 * properties; every field has a default, so absent keys decode as zero or empty.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name identifies the class when PushData values are serialized polymorphically.
 */
@Serializable
@SerialName("in_app_message")
data class InAppMessage(
    @SerialName("message_attribute") val messageAttribute: Int = 0,
    val seconds: Int = 0,
    @SerialName("inbox_content") val inboxContent: String = "",
    @SerialName("message_id") val messageId: Long = 0L,
    @SerialName("message_type") val messageType: Int = 0,
    val title: String = "",
    val uri: String = "",
    val content: String = ""
) : PushObject.PushData()
