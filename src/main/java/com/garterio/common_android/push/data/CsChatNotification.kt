/*
 * Push payload subtype identified by the serial name cschat_notification, carrying a chat URL that
 * stays null when the key is absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cschat_notification")
data class CsChatNotification(
    @SerialName("cschat_url")
    val cschatUrl: String? = null
) : PushObject.PushData()
