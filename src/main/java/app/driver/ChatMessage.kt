/*
 * A message whose properties all return fixed defaults: zero, empty strings, false, null or
 * INVALID. The two factories ignore their arguments and always return a new instance, never null.
 */
package app.driver

import com.garterio.imsdk_base.IMElemType
import com.garterio.imsdk_base.IMMessageStatus

class ChatMessage : BaseChatMessage {

    override val timestamp: Long get() = 0L
    val text: String get() = ""
    val msgType: IMElemType get() = IMElemType.INVALID
    val status: IMMessageStatus get() = IMMessageStatus.INVALID
    val content: String get() = ""
    override val senderId: String get() = ""
    val extra: String get() = ""
    val isRead: Boolean get() = false
    val attachment: MessageAttachment? get() = null
    val isDeleted: Boolean get() = false
    companion object {
        fun fromIdAndText(f: String,d: String): ChatMessage? {
            return  ChatMessage()
        }
        fun fromId(f: String): ChatMessage? {
            return  ChatMessage()
        }
    }
}
