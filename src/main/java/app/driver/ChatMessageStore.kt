/*
 * Declares a store for chat messages: flows to observe the message list and a sync-state flag,
 * suspending calls to change messages, and plain calls to clear, check emptiness and register
 * listening.
 */
package app.driver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import com.garterio.lib_common.im.entity.UserChatMessage

/**
 * Interface for chat message operations.
 */
interface ChatMessageStore {
    fun observeMessages(): Flow<List<UserChatMessage>>
    fun observeSyncState(): Flow<Boolean>
    suspend fun insertMessage(from: String, content: String)
    suspend fun updateMessage(messageId: String, emojis: String)
    suspend fun deleteMessage(messageId: String)
    suspend fun markAsRead(id: String)
    fun clearMessages()
    fun isEmpty(): Boolean
    fun registerListener(scope: CoroutineScope)
}
