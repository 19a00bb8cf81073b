/*
 * Stores the driver's DeliveryMode: fetch and save report through Result, while
 * currentDeliveryMode reads synchronously and may return null.
 */
package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode

import kotlin.Result

interface DeliveryModeRepository {
    suspend fun fetchDeliveryMode(): Result<DeliveryMode?>

    suspend fun saveDeliveryMode(mode: DeliveryMode): Result<Unit>

    fun currentDeliveryMode(): DeliveryMode?

    suspend fun clearDeliveryMode()
}
