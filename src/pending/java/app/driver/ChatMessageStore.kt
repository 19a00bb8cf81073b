package app.driver

import com.garterio.lib_common.im.entity.UserChatMessage

/**
 * Interface for chat message operations.
 */
interface ChatMessageStore {
    /**
     * Emits the current message list and later changes to it.
     */
    fun observeMessages(): ValueStream<List<UserChatMessage>>
    fun observeSyncState(): UpdateStream<Boolean>
    suspend fun insertMessage(from: String, content: String)
    suspend fun updateMessage(messageId: String, emojis: String)
    suspend fun deleteMessage(messageId: String)
    suspend fun markAsRead(id: String)
    fun clearMessages()
    fun isEmpty(): Boolean
    /**
     * Listener work is tied to the given scope.
     */
    fun registerListener(scope: TaskScope)
}
