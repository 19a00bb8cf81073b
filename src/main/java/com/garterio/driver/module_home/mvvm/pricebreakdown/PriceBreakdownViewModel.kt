/*
 * Backs the price breakdown screen for one order, read from saved state under "order_info". Fare
 * rows are built once at construction and exposed as a StateFlow. The earnings header stays Hidden
 * until refreshEarningDisplay resolves the fraud and refund appeal state and picks a title and an
 * amount. Sticker commission banners load on the IO dispatcher, gated by a config flag, and are
 * posted through LiveData. The remaining calls send a navigation event or open a fee page link.
 */
package com.garterio.driver.module_home.mvvm.pricebreakdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DisplayRow
import app.driver.EventSink
import app.driver.FeeNavigator
import app.driver.FraudRefundStatusUseCase
import app.driver.PriceBreakdownMapper
import app.driver.CommissionRateFormatter
import app.driver.ServiceUrls
import app.driver.CommonConfigStore
import app.driver.StickerBannerEvent
import app.driver.StickerCommissionDiscountInfo
import app.driver.StickerDiscountRepository
import app.driver.Triple3Holder
import app.driver.TextSource
import app.driver.ViewModelFactory
import app.driver.isRideHailingCashMetered
import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PriceBreakdownViewModel(
    savedStateHandle: SavedStateHandle,
    private val priceBreakdownHelper: PriceBreakdownMapper,
    private val fraudStatusUseCase: FraudRefundStatusUseCase,
    private val stickerCommissionRepository: StickerDiscountRepository,
    private val stickerFeatureFlag: CommonConfigStore,
    private val navigator: EventSink,
    private val dispatchers: Triple3Holder,
    private val messagePresenter: FeeNavigator,
) : ViewModel() {
    /**
     * requireNotNull throws at construction if the key is absent, so the screen must be opened
     * with an OrderInfo argument.
     */
    private val orderInfo: OrderInfo = requireNotNull(savedStateHandle.get<OrderInfo>("order_info"))

    // Detailed categories take precedence; otherwise the legacy price breakdown is mapped.
    private val categoriesState = MutableStateFlow<List<DisplayRow>>(
        orderInfo.pbDetails?.categories?.let { priceBreakdownHelper.buildRowsFromDetails(it) }
            ?: priceBreakdownHelper.buildRows(
                orderInfo.priceBreakdown,
                mode = if (orderInfo.isRideHailingCashMetered) {
                    // isOrderCompleted is safe to call during property initialization because it
                    // reads only orderInfo, which is declared and initialized above this property.
                    PriceBreakdownMapper.PriceDisplayMode.Metered(isOrderCompleted())
                } else {
                    PriceBreakdownMapper.PriceDisplayMode.Unmetered
                },
            ),
    )
    val categoriesFlow: StateFlow<List<DisplayRow>> = categoriesState.asStateFlow()

    /**
     * Nothing changes this from Hidden until refreshEarningDisplay is called.
     */
    private val earningState = MutableStateFlow<PriceBreakdownState>(PriceBreakdownState.Hidden)
    val earningStateFlow: StateFlow<PriceBreakdownState> = earningState.asStateFlow()

    /**
     * This has no initial value, so observers receive nothing unless a qualifying sticker response
     * arrives.
     */
    private val bannerEvents = MutableLiveData<StickerBannerState>()
    val bannerFlow: LiveData<StickerBannerState> get() = bannerEvents

    fun openPriceBreakdownPage() {
        navigator.sendDescribedEvent(
            StickerBannerEvent.IncomeBreakdownStickerAcquisitionBanner(
                screenName = "price_breakdown"
            )
        )
    }

    fun showOrderFlowMessage() {
        val link = when (orderInfo.orderFlowType) {
            // Ride hailing uses the hotline and falls back to the website URL only when the
            // hotline is empty; every other flow type uses the website URL directly.
            OrderInfo.OrderFlowType.RIDE_HAILING -> ServiceUrls.getHotline().ifEmpty { ServiceUrls.getWebsiteUrl() }
            OrderInfo.OrderFlowType.NORMAL_ORDER,
            OrderInfo.OrderFlowType.POOLED_ORDER,
            OrderInfo.OrderFlowType.UNKNOWN -> ServiceUrls.getWebsiteUrl()
        }

        // If the chosen link is blank, no page is opened.
        if (link.isNotBlank()) {
            messagePresenter.openFeePage(link)
        }
    }

    fun loadStickerCommissionInfo() {
        // The feature flag is checked inside the coroutine, so a disabled flag ends the work
        // before any fetch. A failed fetch or null info is ignored and leaves the banner
        // unchanged.
        viewModelScope.launch(dispatchers.io()) {
            if (!stickerFeatureFlag.isStickerEnabled()) return@launch
            stickerCommissionRepository.fetchInfo()
                .onSuccess { info ->
                    if (info != null) updateBanner(info)
                }
        }
    }

    // An installed sticker shows the actual discount; otherwise the maximum discount is advertised.
    private fun updateBanner(info: StickerCommissionDiscountInfo) {
        if (info.installedSticker) {
            val rate = info.actualStickerCommissionDiscount
            // Both branches need enabledSticker and a positive rate. For example, a rate of 0 or a
            // disabled sticker posts nothing.
            if (info.enabledSticker && rate > 0) {
                val rateText = CommissionRateFormatter.formatAmount(rate) + "%"
                // postValue is used because this runs inside the IO coroutine rather than on the
                // main thread.
                bannerEvents.postValue(StickerBannerState.ShowStickerBanner(rateText))
            }
        } else {
            val maxRate = info.maxStickerCommissionDiscount
            if (info.enabledSticker && maxRate > 0) {
                val rateText = CommissionRateFormatter.formatAmount(maxRate) + "%"
                bannerEvents.postValue(StickerBannerState.ShowNonStickerBanner(
                    stickerCommissionRate = rateText,
                    stickerCenterUrl = info.stickerCenterUrl
                ))
            }
        }

    }

    fun refreshEarningDisplay() {
        // The appeal state is derived from the fraud status, the refund status and the appeal
        // deadline together.
        val mode = fraudStatusUseCase.resolveAppealState(
            FraudRefundStatusUseCase.Input(
                fraudOrderInfoStatus = orderInfo.fraudOrderInfo.status,
                refundStatus = orderInfo.refundStatus,
                appealDeadline = orderInfo.fraudOrderInfo.appealDeadline,
            ),
        )
        val earningTitle = when (mode) {
            FraudRefundStatusUseCase.Output.Appealable -> TextSource.Resource(R.string.hint_earning_under_review)
            FraudRefundStatusUseCase.Output.Closed -> TextSource.Resource(R.string.hint_earning_revoked)
            FraudRefundStatusUseCase.Output.Hidden -> {
                // For orders without detailed data, the title comes from the EARNINGS category of
                // the legacy breakdown. If there is no such category, the title is an empty
                // string.
                if (orderInfo.pbDetails == null) {
                    val title = orderInfo.priceBreakdown.categories
                        .firstOrNull { it.key == PriceBreakdown.Category.Key.EARNINGS }
                        ?.title.orEmpty()
                    TextSource.Value(title)
                } else TextSource.Resource(R.string.order_detail_page_earning_label)
            }
        }

        // The detailed driverEarningText wins whenever it is non-null. totalText is computed only
        // when pbDetails or its text is null, using the same mode rule as the rows above.
        val earningAmount = orderInfo.pbDetails
            ?.driverEarningText
            ?: priceBreakdownHelper.totalText(
                orderInfo.priceBreakdown,
                mode = if (orderInfo.isRideHailingCashMetered) {
                    PriceBreakdownMapper.PriceDisplayMode.Metered(isOrderCompleted())
                } else {
                    PriceBreakdownMapper.PriceDisplayMode.Unmetered
                },
            )
        // A blank amount hides the header whatever the appeal state, so an under-review or revoked
        // title never appears without an amount.
        earningState.value = if (earningAmount.isNotBlank()) {
            PriceBreakdownState.Show(earningTitle, earningAmount)
        } else {
            PriceBreakdownState.Hidden
        }
    }

    interface Factory : ViewModelFactory<PriceBreakdownViewModel> {
        /** The generated provider's name for [create]. */
        fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel

        /**
         * The inherited create simply forwards the handle to createViewModel.
         */
        override fun create(handle: SavedStateHandle): ViewModel = createViewModel(handle)
    }

    /**
     * Any of these three statuses counts as completed, which selects the completed variant of
     * Metered mode.
     */
    private fun isOrderCompleted(): Boolean {
        return orderInfo.status == OrderInfo.Status.DRIVER_COMPLETED ||
            orderInfo.status == OrderInfo.Status.COMPLETED ||
            orderInfo.status == OrderInfo.Status.ABNORMAL_COMPLETED
    }

    sealed class PriceBreakdownState {
        object Hidden : PriceBreakdownState()
        data class Show(val title: TextSource, val amount: String) : PriceBreakdownState()
    }

    sealed class StickerBannerState {
        data class ShowStickerBanner(val stickerCommissionRate: String) : StickerBannerState()

        data class ShowNonStickerBanner(
            val stickerCommissionRate: String,
            val stickerCenterUrl: String,
        ) : StickerBannerState()
    }
}
