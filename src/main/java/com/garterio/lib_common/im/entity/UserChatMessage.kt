/*
 * Models chat messages as a sealed hierarchy, so a when over UserChatMessage can cover TextMessage
 * and ImageMessage without an else branch; each subclass carries the shared fields plus its own
 * content.
 */
package com.garterio.lib_common.im.entity

sealed class UserChatMessage {
    abstract val desc: String?
    abstract val driverAvatarUrl: String
    abstract val isSelf: Boolean
    abstract val isPeerRead: Boolean
    abstract val timestamp: Long
    abstract val showTime: Boolean
    abstract val status: MessageStatus
    abstract val msgId: String
    abstract val peerUserId: String

    data class TextMessage(
        override val desc: String?,
        override val isSelf: Boolean,
        override val isPeerRead: Boolean,
        override val timestamp: Long,
        override val showTime: Boolean,
        override val status: MessageStatus,
        override val msgId: String,
        override val driverAvatarUrl: String,
        override val peerUserId: String,
        val messageContent: String,
    ) : UserChatMessage()

    /**
     * messageContent is private, so callers outside read only imageMessage, yet as a constructor
     * property it still takes part in equals, hashCode, toString and copy.
     */
    data class ImageMessage(
        override val desc: String?,
        override val isSelf: Boolean,
        override val isPeerRead: Boolean,
        override val timestamp: Long,
        override val showTime: Boolean,
        override val status: MessageStatus,
        override val msgId: String,
        override val driverAvatarUrl: String,
        override val peerUserId: String,
        private val messageContent: String,
        val imageMessage: ImageMessageData
    ) : UserChatMessage()

    enum class MessageStatus {
        SENDING,
        SEND_SUCCESS,
        SEND_FAIL
    }

    /**
     * Any of the three image URLs may be null.
     */
    data class ImageMessageData(
        val originImageUrl: String?,
        val largeImageUrl: String?,
        val thumbImageUrl: String?
    )
}
