/*
 * Tracks recently seen message ids in a bounded list so a repeated id can be flagged: the first
 * call with an id returns false, and later calls return true until trimming drops it.
 */
package app.driver

import com.garterio.lib_common.di.scope.BridgingScope
import javax.inject.Inject

@BridgingScope
class MessageDeduplicator @Inject constructor() {
    private var recentMessageIds = mutableListOf<String>()
    fun isDuplicateMessage(messageId: String): Boolean {
        if (messageId.isEmpty()) {
            return false
        }
        // Locking on the companion class serialises checks across every instance, not only this
        // one.
        synchronized(Companion::class.java) {
            if (recentMessageIds.contains(messageId)) {
                return true
            }
            // Once full, only the newer half of the ids is kept
            if (recentMessageIds.size >= RECENT_MESSAGE_CAPACITY) {
                recentMessageIds = recentMessageIds.subList(50, recentMessageIds.size).toMutableList()
            }
            recentMessageIds.add(messageId)
            return false
        }
    }
    companion object {
        private const val RECENT_MESSAGE_CAPACITY = 100
    }
}
