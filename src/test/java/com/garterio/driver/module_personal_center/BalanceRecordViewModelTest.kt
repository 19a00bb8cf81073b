package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import app.driver.BalanceRecordPagingSource
import app.driver.DeliveryModeRepository
import app.driver.PriceTransformer
import app.driver.Triple3Holder
import app.driver.DriverWalletRepository
import app.driver.WalletTransactionRecordItem
import app.driver.WalletTransactionRecordResult
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.price.PriceType
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The balance records: pages of wallet records, and order details hidden in PLUS delivery mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceRecordViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val formatter = object : PriceTransformer by nothing<PriceTransformer>() {
        override fun formatDisplayWithSymbol(minorUnits: Long, priceType: PriceType, roundingMode: RoundingMode) = "$$minorUnits"
    }

    private fun record(amount: Long) = WalletTransactionRecordItem(amount, "t", "s", "n$amount", "d", true, 0, "o")

    private class Wallet(val result: Result<WalletTransactionRecordResult>) : DriverWalletRepository by
        (Proxy.newProxyInstance(DriverWalletRepository::class.java.classLoader, arrayOf(DriverWalletRepository::class.java)) { _, _, _ -> null } as DriverWalletRepository) {
        val calls = mutableListOf<String>()
        override suspend fun loadTransactions(page: Int, pageSize: Int) = result.also { calls += "transactions $page/$pageSize" }
        override suspend fun loadTopUps(page: Int, pageSize: Int) = result.also { calls += "topUps $page/$pageSize" }
    }

    private fun load(source: BalanceRecordPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 2, false))
    }

    @Test
    fun aFullPageAsksForTheNextAndOnlyPositiveAmountsGetAPlus() {
        val wallet = Wallet(Result.success(WalletTransactionRecordResult(listOf(record(150), record(-20)))))
        val page = load(BalanceRecordPagingSource(BalanceRecordType.BALANCE, 2, wallet, formatter), null)
            as PagingSource.LoadResult.Page

        assertEquals(listOf("+$150", "$-20"), page.data.map { it.amount })
        assertNull(page.prevKey)
        assertEquals(2, page.nextKey)

        val audit = Wallet(Result.success(WalletTransactionRecordResult(listOf(record(5)))))
        val last = load(BalanceRecordPagingSource(BalanceRecordType.AUDIT_BALANCE, 2, audit, formatter), 3)
            as PagingSource.LoadResult.Page
        assertEquals(listOf("topUps 3/2"), audit.calls)
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)

        val failing = Wallet(Result.failure(IOException("offline")))
        assertTrue(load(BalanceRecordPagingSource(BalanceRecordType.BALANCE, 2, failing, formatter), null) is PagingSource.LoadResult.Error)
    }

    private fun orderDetailEnabled(mode: Result<DeliveryMode?>): Boolean? {
        val modes = object : DeliveryModeRepository by nothing<DeliveryModeRepository>() {
            override suspend fun fetchDeliveryMode() = mode
        }
        val viewModel = BalanceRecordViewModel(
            Wallet(Result.failure(IOException())), modes,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), formatter
        )
        var enabled: Boolean? = null
        viewModel.orderDetailEnabled.observeForever { enabled = it }
        viewModel.initDeliveryMode()
        shadowOf(Looper.getMainLooper()).idle()
        return enabled
    }

    @Test
    fun orderDetailsAreOffOnlyInPlusModeAndAFailedFetchCountsAsNormal() {
        assertEquals(false, orderDetailEnabled(Result.success(DeliveryMode.PLUS)))
        assertEquals(true, orderDetailEnabled(Result.success(DeliveryMode.NORMAL)))
        assertEquals(true, orderDetailEnabled(Result.failure(IOException("offline"))))
    }
}
