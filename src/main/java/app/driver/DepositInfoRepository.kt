/*
 * Caches the pending deposit detail in memory. load returns the stored value when one is present.
 * Otherwise it fetches the profile through the API, converts it with toReport, stores it via
 * submit and returns it wrapped in a Result.
 */
package app.driver

import app.driver.BalanceLoader as PendingDepositSource
import app.driver.PendingDepositDetail as PendingDepositResponse
import javax.inject.Inject

class DepositInfoRepository @Inject constructor(
    private val depositApi: DriverProfileApi
) : PendingDepositSource<PendingDepositResponse> {

    /**
     * Null means nothing is cached, so submit(null) makes the next load fetch again.
     */
    private var depositInfo: PendingDepositResponse? = null

    override suspend fun load(): Result<PendingDepositResponse> {
        return if (depositInfo != null) {
            Result.success(depositInfo!!)
        } else {
            loadDepositInfo()
        }
    }

    suspend fun fetchDepositInfo(): PendingDepositResponse {
        return toReport(depositApi.fetchProfile())
    }

    override fun submit(depositInfo: PendingDepositResponse?) {
        this.depositInfo = depositInfo
    }

    private suspend fun loadDepositInfo(): Result<PendingDepositResponse> {
        return try {
            val depositInfo = fetchDepositInfo()
            submit(depositInfo)
            Result.success(depositInfo)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
