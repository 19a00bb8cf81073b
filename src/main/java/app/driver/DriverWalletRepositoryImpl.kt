package app.driver

import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.garterio.global.driver.domain.wallet.WithdrawHistory
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle
import app.driver.CashOutInfoResult
import app.driver.InvoicePageResult

@Singleton
class DriverWalletRepositoryImpl @Inject constructor(
    private val api: WalletRemoteApi,
    balanceStore: CacheResponseStore<Unit, WalletBalanceDataResponse>,
    private val logger: DriverLogger,
) : DriverWalletRepository {

    /**
     * Built once per singleton instance, so every getBalance caller shares the same cached
     * balance.
     */
    private val balanceCache: RequestWithCache<Unit, WalletBalanceDataResponse, WalletBalanceResult> = RequestWithCache(
        requestSource = balanceStore,
        logger = logger,
    )

    override suspend fun getBalance(): ApiResult<WalletBalanceResult> {
        return balanceCache.execute()
    }

    override suspend fun refresh() {
        // Invalidation failures are logged and swallowed, so refresh never throws to its caller.
        try {
            balanceCache.invalidate()
        } catch (t: Throwable) {
            logger.error("WalletRepositoryImpl", "Fail to invalidate balance cache ${t.message}")
        }
    }

    override suspend fun submitCashOut(id: Long, page: Int): Result<Unit> {
        return runCatching {
            api.markRead(
                id,
                page,
            )
        }
    }

    override suspend fun loadTransactions(
        page: Int,
        pageSize: Int,
    ): Result<WalletTransactionRecordResult> {
        // The network call and the record mapping both run inside runCatching, so a mapping
        // failure also comes back as Result.failure.
        return runCatching {
            api.fetchPayouts(page, pageSize).toTransactionRecords()
        }
    }

    override suspend fun loadTopUps(page: Int, pageSize: Int): Result<WalletTransactionRecordResult> {
        return runCatching {
            api.fetchTransactions(page, pageSize).toAuditTransactionRecords()
        }
    }

    override suspend fun loadWithdrawals(
        page: Int,
        pageSize: Int,
    ): Result<WalletTransactionRecordResult> {
        return runCatching {
            api.fetchFraudAudit(page, pageSize).toFraudTransactionRecords()
        }
    }

    override fun observeWithdrawHistory(
        page: Int,
        pageSize: Int,
    ): Single<ApiResult<WithdrawHistory>> {
        // The fetch runs again on each subscription, not when this method is called.
        return rxSingle {
            fetchWithdrawHistory(
                page = page,
                pageSize = pageSize,
            )
        }
    }

    private suspend fun fetchWithdrawHistory(
        page: Int,
        pageSize: Int,
    ): ApiResult<WithdrawHistory> {
        // Only Exception becomes ApiError; an Error thrown here escapes and reaches the Single's
        // subscriber as onError instead.
        return try {
            val response = api.fetchWalletPage(
                page,
                pageSize,
            )

            ApiResult.ApiSuccess(
                data = response.toWithdrawHistory(),
            )
        } catch (e: Exception) {
            ApiResult.ApiError(exception = e)
        }
    }

    override suspend fun startTopUp(args: PaymentDriverTopUpArgs): Result<StringPair> {
        return runCatching {
            api.submitRequest(
                args.toTopUpRequest(),
            ).toNativeToastData()
        }
    }

    override suspend fun getCashOutInfo(): Result<CashOutInfoResult> {
        return runCatching {
            api.fetchWalletInfo().toCashOutInfo()
        }
    }

    override suspend fun getCashOutViewState(): Result<CashOutViewState> {
        return runCatching {
            api.fetchBalance().toBlockingReason()
        }
    }

    override suspend fun getInvoicePage(): Result<InvoicePageResult> {
        return runCatching {
            api.fetchSettings().toInvoicePage()
        }
    }

    companion object
}
