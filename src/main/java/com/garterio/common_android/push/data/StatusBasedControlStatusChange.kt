/*
 * Serializable push payload tagged "status_based_control_status_change"; its title and content
 * decode to empty strings when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("status_based_control_status_change")
data class StatusBasedControlStatusChange(
    val title: String = "",
    val content: String = "",
) : PushObject.PushData()
