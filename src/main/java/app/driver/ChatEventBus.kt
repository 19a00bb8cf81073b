/*
 * Exposes chat flows and suspend operations that do no I/O. Each operation returns a fixed result:
 * errors with code 0 and an empty description, UnknownFailure for fetchMessages, or Loading for
 * startLoading. isSupported is always false, activeChatId is always null, and reset does nothing.
 */
package app.driver

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ChatEventBus {

    private val _chatMessageFlow =
        MutableSharedFlow<ChatMessage>(
            extraBufferCapacity = 1
        )

    val chatMessageFlow = _chatMessageFlow.asSharedFlow()
    /**
     * The mutable flow is not kept anywhere, so nothing can emit into refreshFlow; the same holds
     * for unreadFlow.
     */
    val refreshFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    ).asSharedFlow()
    val unreadFlow = MutableSharedFlow<UnreadMessageResult>(
        extraBufferCapacity = 1
    ).asSharedFlow()
    fun isSupported(context: Context, chatType: Int, listener: ChatListener): Boolean = false
    fun reset() {
    }
    val activeChatId: String? = null
    suspend fun fetchUnreadCount(cubWithRegion: String): UnreadResult {
        return UnreadResult.Error(0,"")
    }

    suspend fun fetchMessages(
        chatId: String,
        cubWithRegionOrMore: String
    ): ConnectResult {
        return ConnectResult.UnknownFailure(0,"")
    }
    suspend fun startLoading(): LoadState {
        return LoadState.Loading
    }
    suspend fun sendMessage(headerMarketOfRide: String, footerMarketOfRide: BaseChatMessage): SendMessageResult {
        // The error carries back the same message object that was passed in.
        return SendMessageResult.Error(0,"",footerMarketOfRide)
    }
    suspend fun fetchHistory(topTextOrBlank: String, cubWithRegion: Int, currentState: BaseChatMessage): FetchResult {
        return FetchResult.Error(0, "")
    }

    suspend fun markRead(order30DaysCancelled: String): SendResult {
        return SendResult.Error(0, "")
    }
}
