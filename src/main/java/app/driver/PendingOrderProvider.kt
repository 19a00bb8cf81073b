/*
 * Supplies, by a suspending call, a Result with an optional DriverPenaltyResult.
 */
package app.driver

interface PendingOrderProvider {
    suspend fun fetchPendingOrder(): Result<DriverPenaltyResult?>
}
