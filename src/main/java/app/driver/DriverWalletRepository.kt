package app.driver

import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.garterio.global.driver.domain.wallet.WithdrawHistory
import io.reactivex.Single

/**
 * Most calls report failure through Result; getBalance and observeWithdrawHistory use ApiResult
 * instead.
 */
interface DriverWalletRepository {
    suspend fun loadTransactions(page: Int, pageSize: Int): Result<WalletTransactionRecordResult>
    suspend fun refresh()
    suspend fun loadWithdrawals(page: Int, pageSize: Int): Result<WalletTransactionRecordResult>
    suspend fun loadTopUps(page: Int, pageSize: Int): Result<WalletTransactionRecordResult>
    suspend fun getBalance(): ApiResult<WalletBalanceResult>
    /**
     * The only non-suspend call; it returns a Single that callers must subscribe to.
     */
    fun observeWithdrawHistory(pageNumber: Int, pageSize: Int): Single<ApiResult<WithdrawHistory>>
    /**
     * The amount is a Long, matching the minor-unit values from PriceTransformer.
     */
    suspend fun submitCashOut(amount: Long, cashoutType: Int): Result<Unit>
    suspend fun getCashOutInfo(): Result<CashOutInfoResult>
    suspend fun getCashOutViewState(): Result<CashOutViewState>
    suspend fun startTopUp(args: PaymentDriverTopUpArgs): Result<StringPair>
    suspend fun getInvoicePage(): Result<InvoicePageResult>
}
