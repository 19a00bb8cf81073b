/*
 * Collects lists of chat messages from a flow, logging each list and then putting it into the view
 * model's messagesState.
 */
package com.garterio.driver.module_record.mvvm.chat

import com.garterio.lib_common.im.entity.UserChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class NewMessageListCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<List<UserChatMessage>> {
    /**
     * Called by flow collection; it only forwards to onNewMessageList, which can also be called
     * directly.
     */
    override suspend fun emit(value: List<UserChatMessage>) {
        onNewMessageList(value)
    }

    suspend fun onNewMessageList(newMessageList: List<UserChatMessage>) {
        viewModel.logger.info(
            "ChatViewModel",
            "newMessageList, $newMessageList"
        )
        // Replaces the whole list instead of merging, so each emission must carry the full message
        // list.
        viewModel.messagesState.value = newMessageList
    }
}
