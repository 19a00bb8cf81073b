/*
 * Push payload tagged "cancellation_penalty_start", holding a title and content that take defaults
 * when missing.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("cancellation_penalty_start")
@Serializable
data class CancellationPenaltyActivated(
  val title: String = "",
  val content: String = ""
) : PushObject.PushData()
