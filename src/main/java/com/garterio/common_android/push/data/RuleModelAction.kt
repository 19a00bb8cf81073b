/*
 * Serializable push payload tagged "rule_model_action"; its title, content and body decode to
 * empty strings when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rule_model_action")
data class RuleModelAction(
    val title: String = "",
    val content: String = "",
    val body: String = ""
) : PushObject.PushData()
