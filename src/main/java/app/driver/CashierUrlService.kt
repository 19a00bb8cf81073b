/*
 * Requests a cashier URL for deposit and top-up amounts, returning a Result.
 */
package app.driver

interface CashierUrlService {
    suspend fun requestCashierUrl(
        depositAmount: Double,
        balanceTopUpPrincipal: Double,
    ): Result<HPayCashierUrlResult>
}
