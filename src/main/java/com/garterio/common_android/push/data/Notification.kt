/*
 * Push payload holding one URL, which defaults to an empty string when the key is absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("notification")
@Serializable
data class Notification(
    @JvmField
    val url: String = ""
) : PushObject.PushData()
