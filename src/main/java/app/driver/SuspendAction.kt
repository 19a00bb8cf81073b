/*
 * A single suspending operation, run by calling execute from a coroutine.
 */
package app.driver

interface SuspendAction {
    suspend fun execute()
}
