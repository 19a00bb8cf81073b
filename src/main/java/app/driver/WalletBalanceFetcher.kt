/*
 * Gets the wallet balance from the repository on the io dispatcher, and offers it both as a
 * suspend call and as an RxJava Single.
 */
package app.driver

import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

/**
 * Fetches the wallet balance.
 */
class WalletBalanceFetcher @Inject constructor(
    private val walletRepository: DriverWalletRepository,
    private val dispatcherProvider: CoroutineContextProvider,
) {

    suspend fun fetchBalance(): ApiResult<WalletBalanceResult> =
        withContext(dispatcherProvider.io) {
            walletRepository.getBalance()
        }

    fun fetchBalanceSingle(): Single<ApiResult<WalletBalanceResult>> {
        // rxSingle runs fetchBalance on each subscription and emits its ApiResult.
        return rxSingle { fetchBalance() }
    }
}
