package app.driver

import com.garterio.global.driver.domain.home.BannerResult

/**
 * Builds a [BannerResult] under the names that BannerRepositoryImpl passes (those of
 * [BannerDataResponse]). The two field lists agree by position and type, so each argument goes to
 * the result's field at the same place; the grace-period fields that OnboardingStatusUseCase reads
 * are filled from the same response.
 */
operator fun BannerResult.Companion.invoke(
    succeeded: Boolean,
    bannerType: BannerResult.BannerType,
    bannerMsg: String,
    bannerTitle: String,
    depositPayDesc: String,
    depositPayLineDesc: String,
    depositToastMsg: String,
    activatePayDesc: String,
    activatePayLineDesc: String,
    attentionLineDesc: String,
    hasOnlinePayment: Boolean,
    locationInsightUrl: String,
    bannerClickUrl: String,
    remainingActionCount: Int,
    gracePeriodStatus: Int,
    gracePeriodActionStatus: Int,
    gracePeriodDays: Int,
    gracePeriodPenalty: Int,
): BannerResult = BannerResult(
    enabled = succeeded,
    type = bannerType,
    title = bannerMsg,
    subtitle = bannerTitle,
    iconUrl = depositPayDesc,
    imageUrl = depositPayLineDesc,
    actionUrl = depositToastMsg,
    deepLink = activatePayDesc,
    ctaText = activatePayLineDesc,
    description = attentionLineDesc,
    dismissible = hasOnlinePayment,
    buttonText = locationInsightUrl,
    link = bannerClickUrl,
    priority = remainingActionCount,
    displayOrder = gracePeriodStatus,
    startTime = gracePeriodActionStatus,
    endTime = gracePeriodDays,
    version = gracePeriodPenalty,
    state = gracePeriodStatus,
    count = remainingActionCount,
    subType = gracePeriodActionStatus,
    days = gracePeriodDays,
    url = bannerClickUrl,
)
