/*
 * Lets a caller watch whether a check is required and submit one.
 */
package app.driver

import kotlinx.coroutines.flow.Flow

interface DriverKitCheckGate {
    fun observeCheckRequired(): Flow<Boolean>
    suspend fun submitCheck(): Result<Unit>
}
