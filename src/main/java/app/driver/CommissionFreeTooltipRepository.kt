package app.driver

import kotlinx.coroutines.flow.Flow

/**
 * Whether the commission-free order tooltip has been shown; null while it never was.
 */
interface CommissionFreeTooltipRepository {
    fun observeTooltipShown(): Flow<Boolean?>

    suspend fun markTooltipShown()
}
