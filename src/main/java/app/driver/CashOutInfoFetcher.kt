/*
 * Wraps the wallet repository's cash-out info call so callers get a state instead of a Result:
 * success becomes Available holding the fetched value, and any failure becomes the Unavailable
 * singleton.
 */
package app.driver

import javax.inject.Inject

class CashOutInfoFetcher @Inject constructor(
    private val walletRepository: DriverWalletRepository
) {
    sealed class CashOutInfoState {
        class Available(val info: CashOutInfoResult) : CashOutInfoState()
        object Unavailable : CashOutInfoState()
    }

    suspend fun fetchCashOutInfo(): CashOutInfoState {
        val result = walletRepository.getCashOutInfo()

        return if (result.isSuccess) {
            CashOutInfoState.Available(result.getOrNull()!!)
        } else {
            CashOutInfoState.Unavailable
        }
    }
}
