/*
 * Reads whether a dialog is enabled and switches it on, with each call's outcome wrapped in a
 * Result.
 */
package app.driver

interface DialogEnabledStore {

    suspend fun isEnabled(): Result<Boolean>

    suspend fun enable(): Result<Unit>
}
