/*
 * Contract for a suspending setup step, implemented by FixedFacadeInitializer.
 */
package app.driver

interface Initializer {
    suspend fun init()
}
