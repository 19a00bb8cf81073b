/*
 * Holds one in-app message task, with defaults on every field so it can be built without arguments
 * and sent through Java serialization.
 */
package com.garterio.global.driver.domain.task

import java.io.Serializable

data class InAppMessageTask(
    val taskId: Long = 0,
    val messageType: Int = 1,
    val content: String = "",
    val title: String = "",
    val clickUrl: String = "",
    val displayTime: Int = 0,
    val messageAttribute: Int = 1,
    val businessTraceId: String = "",
    val protocol: String = ""
) : Serializable{
    companion object {
        /**
         * Constant string meant for the protocol field, whose own default is empty.
         */
        const val TASK_PROTOCOL_API = "api"
    }
}
