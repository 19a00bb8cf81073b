/*
 * Requests a cashier URL for a location and copies the search result into an HPayCashierUrlResult.
 * runCatching turns any error thrown by the call or the copy into a failed Result.
 */
package app.driver

import javax.inject.Inject

class HPayCashierRepository @Inject constructor(
    private val cashierApi: HPayCashierSearch
) : CashierUrlService {

    override suspend fun requestCashierUrl(latitude: Double, longitude: Double): Result<HPayCashierUrlResult> {
        return runCatching {
            val result = cashierApi.search(latitude, longitude)
            result.toCashierUrl()
        }
    }

    private fun HPayCashierUrlData.toCashierUrl() = HPayCashierUrlResult(
        hPayCashierUrl = hPayCashierUrl,
        serialNo = serialNo
    )
}
