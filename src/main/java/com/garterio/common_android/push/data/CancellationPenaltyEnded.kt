/*
 * Push payload tagged "cancellation_penalty_end" that carries title and content text.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let payloads without these keys still decode.
 */
@SerialName("cancellation_penalty_end")
@Serializable
data class CancellationPenaltyEnded(
    val title: String = "",
    val content: String = "",
) : PushObject.PushData()
