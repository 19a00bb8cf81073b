/*
 * Returns a copy of a chat message with isPeerRead replaced, keeping its subtype.
 */
package app.driver

import com.garterio.lib_common.im.entity.UserChatMessage

fun UserChatMessage.copyWithFlag(
    isPeerRead: Boolean
): UserChatMessage {
    // The when has no else branch, so any new subtype needs its own branch here.
    return when (this) {
        is UserChatMessage.TextMessage -> {
            copy(isPeerRead = isPeerRead)
        }

        is UserChatMessage.ImageMessage -> {
            copy(isPeerRead = isPeerRead)
        }
    }
}
