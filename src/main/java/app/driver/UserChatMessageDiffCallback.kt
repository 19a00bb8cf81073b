/*
 * Tells RecyclerView's DiffUtil whether two chat messages are the same item and whether their
 * contents changed, so the list can update only the changed rows.
 */
package app.driver

import com.garterio.lib_common.im.entity.UserChatMessage
import androidx.recyclerview.widget.DiffUtil

object UserChatMessageDiffCallback : DiffUtil.ItemCallback<UserChatMessage>() {
    override fun areItemsTheSame(oldItem: UserChatMessage, newItem: UserChatMessage): Boolean {
        val oldMessage = oldItem as UserChatMessage
        val newMessage = newItem as UserChatMessage
        return isSameMessage(oldMessage, newMessage)
    }

    override fun areContentsTheSame(oldItem: UserChatMessage, newItem: UserChatMessage): Boolean {
        val oldMessage = oldItem as UserChatMessage
        val newMessage = newItem as UserChatMessage
        return isSameContent(oldMessage, newMessage)
    }

    /**
     * Two messages are the same item only when both are text messages or both are image messages
     * with equal msgId. A text and an image message with the same msgId, or any other pair of
     * subtypes, count as different items.
     */
    fun isSameMessage(
        oldItem: UserChatMessage,
        newItem: UserChatMessage
    ): Boolean {
        return when {
                oldItem is UserChatMessage.TextMessage &&
                        newItem is UserChatMessage.TextMessage ->
                    oldItem.msgId == newItem.msgId

                oldItem is UserChatMessage.ImageMessage &&
                        newItem is UserChatMessage.ImageMessage ->
                    oldItem.msgId == newItem.msgId

                else -> false
        }
    }

    fun isSameContent(
        oldItem: UserChatMessage,
        newItem: UserChatMessage
    ): Boolean {
        // Content equality relies entirely on the equals of the message types.
        return oldItem == newItem
    }

}
