/*
 * Decides whether to prompt. It returns true only when the stored ad state asks for a prompt and
 * either no time is recorded or more than 60 days of uptime have passed. It saves the current
 * uptime when both hold.
 */
package app.driver

import javax.inject.Inject

class AdEligibilityChecker @Inject constructor(
    private val store: AdTimestampStore,
    private val clock: TimeProvider
) {

    suspend operator fun invoke(): Boolean {
        val state = store.loadAdState().getOrNull() ?: return false
        val timestamp = store.loadTimestamp().getOrNull() ?: return false

        val current = clock.uptimeMillis
        val lastLog = timestamp.value

        // The also block runs only when isToPrompt is true, so a timestamp is saved only for a
        // prompt that is actually shown; the Result of the save is ignored.
        return state.isToPrompt && (lastLog == 0L || current - lastLog > FULL_REMINDER_THRESHOLD).also { shouldPrompt ->
            if (shouldPrompt) {
                store.saveTimestamp(current)
            }
        }
    }

    companion object {
        // 60 days in milliseconds
        private const val FULL_REMINDER_THRESHOLD: Long = 60L * 24L * 60L * 60L * 1000L
    }
}
