/*
 * Contract for a one-step startup task that runs as a suspending call.
 */
package app.driver

interface Initializer3 {
    suspend fun initialize()
}
