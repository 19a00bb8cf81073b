/*
 * Three private comparators give ascending order: two compare chat messages by timestamp, one
 * compares chat list items by their sort time.
 */
package app.driver

import com.garterio.lib_common.im.entity.UserChatMessage

/**
 * Message timestamp comparator
 */
private class MessageTimestampComparator : Comparator<UserChatMessage> {
    override fun compare(first: UserChatMessage, second: UserChatMessage): Int {
        return first.timestamp.compareTo(second.timestamp)
    }
}

/**
 * Chat item sort time comparator
 */
private class ChatItemSortTimeComparator : Comparator<ChatListItem> {
    override fun compare(first: ChatListItem, second: ChatListItem): Int {
        // Items with equal sort times compare as 0, so a stable sort keeps their existing relative
        // order.
        return first.sortTime.compareTo(second.sortTime)
    }
}

/**
 * Message timestamp comparator
 */
private class SecondMessageTimestampComparator : Comparator<UserChatMessage> {
    override fun compare(first: UserChatMessage, second: UserChatMessage): Int {
        return first.timestamp.compareTo(second.timestamp)
    }
}
