/*
 * Push payload tagged "inbox_new" that carries one uri string, empty by default.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("inbox_new")
data class InboxNew(
    @JvmField val uri: String = ""
): PushObject.PushData()
