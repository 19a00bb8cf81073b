/*
 * Pages balance records for Android Paging. Each load picks a repository call by record type and
 * turns every item's amount into a signed display string. Page numbers serve as keys, and
 * getRefreshKey works back to a page number from the neighbouring keys that load produced.
 * Failures come back as LoadResult.Error, whether they arrive inside the Result or are thrown.
 */
package app.driver

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.tracking.appLogger
import java.math.RoundingMode
import app.driver.WalletTransactionRecordResult as WalletTransactionsData

class BalanceRecordPagingSource(
    private val balanceType: BalanceRecordType,
    private val pageSize: Int,
    private val repository: DriverWalletRepository,
    private val mapper: PriceTransformer
) : PagingSource<Int, BalanceRecord>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BalanceRecord> {
        try {
            val startPageIndex = params.key ?: 1 // 默认从第1页开始加载
            // The when is an expression with no else branch, so it must cover every
            // BalanceRecordType; all branches share the same page index and size.
            val result: Result<WalletTransactionsData> = when (balanceType) {
                BalanceRecordType.BALANCE -> {
                    repository.loadTransactions(startPageIndex, pageSize)
                }
                BalanceRecordType.AUDIT_BALANCE -> {
                    repository.loadTopUps(startPageIndex, pageSize)
                }
                BalanceRecordType.FRAUD_AUDIT_BALANCE -> {
                    repository.loadWithdrawals(startPageIndex, pageSize)
                }
            }

            // A short page ends paging. With pageSize 20, a page of 20 gives nextKey page+1 and a
            // page of 19 gives null, so a full last page costs one more request that comes back
            // empty.
            return result.fold(
                onSuccess = { data: WalletTransactionsData ->
                    val resultList = data.records.orEmpty().map(::mapRecord)
                    LoadResult.Page(
                        data = resultList,
                        prevKey = if (startPageIndex <= 1) null else startPageIndex - 1,
                        nextKey = if (resultList.size < pageSize) null else startPageIndex + 1 // 预判下一页状态
                    )
                },
                onFailure = {
                    LoadResult.Error(it)
                }
            )
        } catch (e: Exception) {
            // Thrown exceptions are logged and returned as errors rather than propagated.
            appLogger.warn(e, "BalanceRecordPagingSource load error.")
            return LoadResult.Error(e)
        }

    }

    private fun mapRecord(record: WalletTransactionRecordItem): BalanceRecord {
        val formatted = mapper.formatDisplayWithSymbol(
            record.amount,
            PriceType.COMMISSION,
            RoundingMode.DOWN,
        )
        // Only amounts above zero get a leading plus; zero and negative amounts are shown as
        // formatted.
        val displayAmount = if (record.amount > 0L) "+$formatted" else formatted

        return BalanceRecord(
            amount = displayAmount,
            amountType = record.amountType,
            status = record.status,
            serialNo = record.serialNo,
            description = record.description,
            isValid = record.isValid,
            createTime = record.createTime,
            orderUUID = record.orderUUID,
        )
    }


    /**
     * Reload from the page nearest the anchor: prevKey 2 gives 3, and on page 1 (prevKey null)
     * nextKey 2 gives 1; with no anchor the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, BalanceRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
