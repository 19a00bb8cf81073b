/*
 * Decides which onboarding state or grace-period prompt a driver should see. fetchOnboardingStatus
 * runs on the IO context and checks three things in order: a pending deposit withdrawal, then
 * (optionally) the cached banner, then the driver's onboarding record. The first check that
 * matches returns its result. fetchOnboardingStatusSingle wraps the same call in an RxJava Single
 * for callers without coroutines.
 */
package app.driver

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.domain.home.BannerResult
import io.reactivex.Single
import java.time.Instant
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class OnboardingStatusUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val bannerRepository: BannerRepository2,
    private val dispatcher: CoroutineContextProvider,
    private val accountRepository: DriverAccountInfoUseCase,
    private val dateTimeProvider: TimeProvider,
) {
    sealed class OnboardingStatusResult {
        object NotStarted : OnboardingStatusResult()
        object InProgress : OnboardingStatusResult()
        object UnderReview : OnboardingStatusResult()
        object Completed : OnboardingStatusResult()
        object Expired : OnboardingStatusResult()
        data class ShowGracePeriodBottomSheet(val type: BannerResult.BannerType) : OnboardingStatusResult()
        data class ShowDocumentUnderReviewDialog(val days: Int) : OnboardingStatusResult()
        data class ShowDocumentGracePeriodDialog(val url: String) : OnboardingStatusResult()
    }

    data class OnboardingCheckInput(
        val checkBanner: Boolean,
        @JvmField val source: String,
        val driverId: String
    )

    /**
     * Order matters: a pending withdrawal wins over any banner, and a banner prompt returns before
     * the onboarding record is fetched.
     */
    suspend fun fetchOnboardingStatus(input: OnboardingCheckInput): ApiResult<OnboardingStatusResult> =
        withContext(dispatcher.ioContext) {
            /**
             * With forceRefresh = false, a previously loaded account may be reused; a failed load
             * gives null and skips the pending check.
             */
            val accountInfo = accountRepository.loadAccountInfo(DriverAccountInfoUseCase.AccountInfoInput(forceRefresh = false)).getDataOrNull()?.driverAccountInfoResult

            if (accountInfo?.depositWithdrawal?.status == DepositWithdrawalStatus.PENDING) {
                return@withContext ApiResult.Success(OnboardingStatusResult.UnderReview)
            }

            if (input.checkBanner) {
                val banner = bannerRepository.getCachedBanner()
                // Only a grace-period banner with state 1 yields a prompt; a count of 0 or less
                // falls through to the onboarding check.
                if (banner?.type == BannerResult.BannerType.GRACE_PERIOD && banner.state == 1) {
                    // For example, a count of 3 gives the bottom sheet, while a count of 1 with
                    // subType 2 gives the review dialog with banner.days.
                    if (banner.count > 1) {
                        return@withContext ApiResult.Success(OnboardingStatusResult.ShowGracePeriodBottomSheet(banner.type))
                    } else if (banner.count == 1) {
                        if (banner.subType == 2) {
                            return@withContext ApiResult.Success(OnboardingStatusResult.ShowDocumentUnderReviewDialog(banner.days))
                        } else {
                            return@withContext ApiResult.Success(OnboardingStatusResult.ShowDocumentGracePeriodDialog(banner.url))
                        }
                    }
                }
            }

            onboardingRepository.getOnboarding(input.driverId).getOrNull()?.let { onboarding ->
                if (onboarding.isOnboarded) {
                    return@withContext ApiResult.Success(OnboardingStatusResult.Completed)
                }

                // gracePeriodEndAt is read as epoch seconds in the clock's zone; for example, an
                // end of 1000 with now at 1001 gives Expired.
                val now = dateTimeProvider.getCurrentZonedDateTime()
                val endDateTime = ZonedDateTime.ofInstant(
                    Instant.ofEpochSecond(onboarding.gracePeriodEndAt),
                    dateTimeProvider.getCurrentClock().zone
                )
                
                // A time exactly equal to the end is not after it, so it still yields Completed.
                return@withContext if (now.isAfter(endDateTime)) {
                    ApiResult.Success(OnboardingStatusResult.Expired)
                } else {
                    ApiResult.Success(OnboardingStatusResult.Completed)
                }

            }

            /**
             * Reached when the onboarding record cannot be loaded.
             */
            ApiResult.Success(OnboardingStatusResult.Completed)
        }

    /**
     * Java sees this under the suspend function's name, which it tells apart by the added
     * Continuation parameter.
     */
    @JvmName("fetchOnboardingStatus")
    fun fetchOnboardingStatusSingle(input: OnboardingCheckInput): Single<ApiResult<OnboardingStatusResult>> = rxSingle {
        fetchOnboardingStatus(input)
    }
}
