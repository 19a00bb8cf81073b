/*
 * Sends INFO entries to the disk logger's offline channel. Calls with an empty tag or empty
 * content are dropped, and nothing is written when no disk logger is available. Longer content is
 * cut to its first 12 * 1024 = 12288 characters.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.logger.LoggerManager

/**
 * Writes INFO messages to the offline logger, truncating overlong content.
 */
object ArgusOfflineLogger {
    fun logOffline(tag: String, content: String) {
        if (tag.isEmpty() || content.isEmpty()) {
            return
        }
        val logger = Argus.diskLogger ?: return
        val maxMessageLength = 12 * 1024
        val safeContent =
            if (content.length > maxMessageLength) {
                content.substring(0, maxMessageLength)
            } else {
                content
            }
        logger.logIfAllowed(Level.INFO, tag, safeContent, null, LoggerManager.LoggerType.Offline)
    }
}
