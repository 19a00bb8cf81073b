/*
 * Carries the same message fields plus businessTraceId and protocol as a java.io.Serializable
 * value for Java serialization.
 */
package com.garterio.common_android.push.data

import java.io.Serializable

data class InAppMessageWithProtocol(
    val messageAttribute: Int = 0,
    val seconds: Int = 0,
    val inboxContent: String = "",
    val messageId: Long = 0L,
    val messageType: Int = 0,
    val title: String = "",
    val uri: String = "",
    val content: String = "",
    val businessTraceId: String = "",
    val protocol: String = ""
) : Serializable {
    companion object {
        /**
         * A fixed version id lets serialized instances keep deserializing while it stays
         * unchanged.
         */
        private const val serialVersionUID: Long = 1
    }
}
