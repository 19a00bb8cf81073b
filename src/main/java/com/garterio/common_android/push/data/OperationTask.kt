/*
 * Push payload carrying a uri and a scene, each defaulting to an empty string when absent from the
 * input.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("operation_task")
@Serializable
data class OperationTask(
    val uri: String = "",
    val scene: String = ""
) : PushObject.PushData()
