/*
 * Suspending loader that returns a ConnectResult, or null.
 */
package app.driver

// ======================================================
// interfaces
// ======================================================

interface ChatLoader {
    suspend fun load(): ConnectResult?
}
