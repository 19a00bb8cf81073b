/*
 * Clears, updates or resets a boolean flag, and update hands back a Boolean inside its Result.
 */
package app.driver

interface FlagUpdater {

    suspend fun clear(): Result<Unit>

    suspend fun update(value: Boolean): Result<Boolean>

    suspend fun reset(): Result<Unit>
}
