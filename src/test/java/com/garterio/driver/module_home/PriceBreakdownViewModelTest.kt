package com.garterio.driver.module_home

import android.app.Application
import android.os.Looper
import app.driver.CommissionRateFormatter
import app.driver.CommonConfigStore
import app.driver.StickerCommissionDiscountInfo
import app.driver.StickerDiscountRepository
import com.garterio.lib_common.UncaughtExceptionRule
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import app.driver.FeeNavigator
import app.driver.FraudRefundStatusUseCase
import app.driver.OrderInfoMapper
import app.driver.PriceBreakdownMapper
import app.driver.PriceBreakdownViewModelFactory
import app.driver.RefundStatusMapper
import app.driver.TextSource
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Price breakdown: the earning title follows the order's fraud review (revoked, under review, normal); the sticker banner shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceBreakdownViewModelTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModelFor(
        status: OrderInfo.FraudOrderStatus,
        stickers: StickerDiscountRepository = none(),
        settings: CommonConfigStore = none(),
        dispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    ): PriceBreakdownViewModel {
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-15").mapOrderInfo()).copy(
            fraudOrderInfo = OrderInfo.FraudOrderInfo(status, 0L, OrderInfo.FraudOrderType.OTHERS, emptyList()),
            refundStatus = OrderInfo.RefundStatusType.NONE,
            pbDetails = PbDetails(emptyList(), "PHP 120", 12000L, "", 0L, ""),
        )
        val mapper = PriceBreakdownMapper(RuntimeEnvironment.getApplication(), none(), none(), none())
        val inline = dispatcher
        val factory = PriceBreakdownViewModelFactory.create(
            Provider { mapper },
            Provider { FraudRefundStatusUseCase(RefundStatusMapper(none())) },
            Provider { stickers },
            Provider { settings },
            Provider { none() },
            Provider { Triple3Holder(inline, inline, inline) },
            Provider { FeeNavigator(RuntimeEnvironment.getApplication()) },
        )
        return factory.createViewModel(SavedStateHandle(mapOf("order_info" to order)))
    }

    private fun earningTitle(status: OrderInfo.FraudOrderStatus): TextSource {
        val viewModel = viewModelFor(status)
        viewModel.refreshEarningDisplay()
        val state = viewModel.earningStateFlow.value as PriceBreakdownViewModel.PriceBreakdownState.Show
        assertEquals("PHP 120", state.amount)
        return state.title
    }

    @Test
    fun earningTitleFollowsTheFraudReview() {
        assertEquals(TextSource.Resource(R.string.hint_earning_revoked), earningTitle(OrderInfo.FraudOrderStatus.FRAUD))
        assertEquals(TextSource.Resource(R.string.hint_earning_under_review), earningTitle(OrderInfo.FraudOrderStatus.UNDER_APPEAL))
        assertEquals(TextSource.Resource(R.string.order_detail_page_earning_label), earningTitle(OrderInfo.FraudOrderStatus.GENUINE))
    }

    /** The sticker banner, fetched on the app's IO dispatcher as the screen asks for it, shows the installed sticker's discount. */
    @Test
    fun theStickerBannerShows() {
        val stickers = object : StickerDiscountRepository {
            override suspend fun refresh() = Unit
            override suspend fun fetchInfo() = Result.success(StickerCommissionDiscountInfo(true, true, false, 10, "", 5, 0))
        }
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonConfigStore::class.java)) { _, m, _ ->
            if (m.name == "isStickerEnabled") true else null
        } as CommonConfigStore
        val viewModel = viewModelFor(OrderInfo.FraudOrderStatus.GENUINE, stickers, settings, Dispatchers.IO)
        val shown = mutableListOf<PriceBreakdownViewModel.StickerBannerState>()
        viewModel.bannerFlow.observeForever { shown += it }

        viewModel.loadStickerCommissionInfo()
        repeat(100) { if (shown.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf(PriceBreakdownViewModel.StickerBannerState.ShowStickerBanner(CommissionRateFormatter.formatAmount(5) + "%")), shown)
    }
}
