/*
 * Reads and clears touch only the local store. Saves send the mode's value remotely and then store
 * the mode itself locally.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.enums.DeliveryMode

class PaymentChannelRepository @Inject constructor(
    private val localDataSource: DeliveryModeSource,
    private val remoteDataSource: DeliveryPlusDataSource,
) {
    suspend fun fetchDeliveryMode(): DeliveryMode? = localDataSource.loadMode()

    suspend fun clearDeliveryMode() {
        localDataSource.clearMode()
    }

    // The remote side is updated first, then the local copy.
    suspend fun saveDeliveryMode(mode: DeliveryMode) {
        // If this call throws, the local save below never runs.
        remoteDataSource.saveDeliveryMode(mode.value)
        localDataSource.saveMode(mode)
    }
}
