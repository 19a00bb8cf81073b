package app.driver

import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.domain.home.BannerResult.BannerType
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * The order hall's banner: the repository's banner turned into the state the home presenter
 * shows, tracks and acts on when tapped (one state kind per banner type).
 */
class BannerInteractor @Inject constructor(
    private val bannerRepository: BannerRepository2,
    private val stringStore: StringStore,
    private val retrieveOnboardingDepositModeUseCase: RetrieveOnboardingDepositModeUseCase,
    private val topUpGateChecker: TopUpGateChecker,
) {

    /** Each subscription fetches anew; a failed fetch is emitted as the error result. */
    fun getBannerState(): Single<ApiResult<BannerState>> = rxSingle { loadBannerState() }

    suspend fun loadBannerState(): ApiResult<BannerState> =
        when (val result = bannerRepository.fetchBanners()) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(toBannerState(result.data), result.cached)
            is ApiResult.Error -> result
        }

    sealed class BannerState {
        /** No banner, a disabled one or a type without an entry. */
        object NoBanner : BannerState()

        /**
         * A banner that shows: the server's type, title and message, and the grace-period fields
         * (status, action status, whether several documents are due, the days left).
         */
        sealed class DisplayBanner(private val banner: BannerResult) : BannerState() {
            val bannerType: BannerType get() = banner.type
            val bannerTitle: String get() = banner.title
            val bannerMessage: String get() = banner.subtitle
            val bannerClickUrl: String get() = banner.url.ifEmpty { banner.actionUrl }
            val gracePeriodStatus: Int get() = banner.state
            val gracePeriodActionStatus: Int get() = banner.subType
            val gracePeriodDays: Int get() = banner.days

            fun hasMultipleAction(): Boolean = banner.count > 1

            class OnboardingDepositBanner(banner: BannerResult) : DisplayBanner(banner)
            class OnboardingExpiredBanner(banner: BannerResult) : DisplayBanner(banner)
            class OnboardingBanner(banner: BannerResult) : DisplayBanner(banner)
            class NoticeBanner(banner: BannerResult) : DisplayBanner(banner)
            class ActionBanner(banner: BannerResult) : DisplayBanner(banner)
            class BatterySaveModeBanner(banner: BannerResult) : DisplayBanner(banner)
            class BalanceReachingThresholdBanner(banner: BannerResult) : DisplayBanner(banner)
            class BalanceBelowThresholdBanner(banner: BannerResult) : DisplayBanner(banner)
            class StickerCheckBanner(banner: BannerResult) : DisplayBanner(banner)
            class GracePeriodBanner(banner: BannerResult) : DisplayBanner(banner)

            class LinkBanner(banner: BannerResult) : DisplayBanner(banner) {
                val link: String = banner.link.ifEmpty { banner.deepLink }
            }

            class BecomeRideHailingDriverBanner(banner: BannerResult) : DisplayBanner(banner) {
                val applyUrl: String = banner.actionUrl
            }

            class RegistrationRideHailingFailedBanner(banner: BannerResult) : DisplayBanner(banner) {
                val applyUrl: String = banner.actionUrl
            }

            class RHVirtualTrainingFailedBanner(banner: BannerResult) : DisplayBanner(banner) {
                val trainingUrl: String = banner.actionUrl
            }

            class RHVirtualTrainingPendingBanner(banner: BannerResult) : DisplayBanner(banner) {
                val trainingUrl: String = banner.actionUrl
            }

            /** Opens a page of the app: the member service or the location insight page. */
            sealed class RedirectBanner(banner: BannerResult) : DisplayBanner(banner) {
                val targetUrl: String = banner.actionUrl
                val targetTitle: String = banner.title

                class ToMemberServiceBanner(banner: BannerResult) : RedirectBanner(banner)
                class ToLocationInsightBanner(banner: BannerResult) : RedirectBanner(banner)
            }
        }
    }

    companion object {
        @JvmStatic
        fun toBannerState(banner: BannerResult?): BannerState {
            if (banner == null || !banner.enabled) return BannerState.NoBanner
            return when (banner.type) {
                BannerType.NOT_DISPLAY -> BannerState.NoBanner
                BannerType.PAY_DEPOSIT, BannerType.PENDING_DEPOSIT ->
                    BannerState.DisplayBanner.OnboardingDepositBanner(banner)
                BannerType.ONBOARDING_EXPIRED -> BannerState.DisplayBanner.OnboardingExpiredBanner(banner)
                BannerType.COMPLETE_ACCOUNT_SETUP -> BannerState.DisplayBanner.OnboardingBanner(banner)
                BannerType.MEMBER_REWARD, BannerType.BECOME_MEMBERSHIP, BannerType.MEMBERSHIP_ABOUT_TO_EXPIRE ->
                    BannerState.DisplayBanner.RedirectBanner.ToMemberServiceBanner(banner)
                BannerType.LOCATION_INSIGHT -> BannerState.DisplayBanner.RedirectBanner.ToLocationInsightBanner(banner)
                BannerType.DRIVER_BAG_BENEFITS, BannerType.DRIVER_BAG_PHOTO_REJECTED ->
                    BannerState.DisplayBanner.LinkBanner(banner)
                BannerType.BATTERY_SAVE_MODE -> BannerState.DisplayBanner.BatterySaveModeBanner(banner)
                BannerType.BANGLADESH_BALANCE_REACHING_THRESHOLD ->
                    BannerState.DisplayBanner.BalanceReachingThresholdBanner(banner)
                BannerType.BANGLADESH_BALANCE_BELOW_THRESHOLD ->
                    BannerState.DisplayBanner.BalanceBelowThresholdBanner(banner)
                BannerType.STICKER_RETENTION, BannerType.STICKER_RESUBMIT_PHOTO ->
                    BannerState.DisplayBanner.StickerCheckBanner(banner)
                BannerType.GRACE_PERIOD -> BannerState.DisplayBanner.GracePeriodBanner(banner)
                BannerType.DEPOSIT_IN_PROCESS, BannerType.DEPOSIT_WITHDRAWAL_IN_PROGRESS, BannerType.STATUS_AT_RISK ->
                    BannerState.DisplayBanner.NoticeBanner(banner)
                BannerType.INSUFFICIENT_FLEET_WALLET_CAUTION, BannerType.INSUFFICIENT_FLEET_WALLET_WARNING ->
                    BannerState.DisplayBanner.ActionBanner(banner)
                BannerType.BECOME_RIDE_ORDER_DRIVER -> BannerState.DisplayBanner.BecomeRideHailingDriverBanner(banner)
                BannerType.REGISTRATION_RIDE_ORDERS_FAILED ->
                    BannerState.DisplayBanner.RegistrationRideHailingFailedBanner(banner)
                BannerType.RH_VIRTUAL_TRAINING_REQUIRED -> BannerState.DisplayBanner.RHVirtualTrainingFailedBanner(banner)
                BannerType.RH_VIRTUAL_TRAINING_PENDING -> BannerState.DisplayBanner.RHVirtualTrainingPendingBanner(banner)
            }
        }
    }
}
