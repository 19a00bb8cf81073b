/*
 * Declares suspend operations for turning location settings on and off.
 */
package app.driver

interface LocationSettingsController {
    suspend fun enable()
    suspend fun disable(): Unit
}
