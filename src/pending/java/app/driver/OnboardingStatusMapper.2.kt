package app.driver

import com.garterio.global.driver.remote.dapi.onboarding.OnboardingStatusRawResponse

object OnboardingStatusMapper {

    /**
     * Reads skipOption, referralInfo and each item's attributes directly. None of them may be null
     * in the raw status. Items keep their order, and an empty item list maps to an empty list.
     */
    fun toOnboardingStatus(status: OnboardingStatusRawResponse.OnboardingRawStatus): OnboardingStatusDataResponse {
        return OnboardingStatusDataResponse(
            onboarded = status.onboarded,
            gracePeriodEndsAt = status.gracePeriodEndsAt,
            subtitle = status.subtitle,
            icon = status.icon,
            skipOption = OnboardingStatusDataResponse.SkipOptionResponse(
                displayLabel = status.skipOption.displayLabel
            ),
            title = status.title,
            onboardingItems = status.onboardingItems.map { item ->
                OnboardingStatusDataResponse.OnboardingItemResponse(
                    subtitle = item.subtitle,
                    type = item.type,
                    title = item.title,
                    key = item.key,
                    url = item.url,
                    status = item.status,
                    attributes = OnboardingStatusDataResponse.OnboardingItemResponse.AttributesResponse(
                        month = item.attributes.month,
                        day = item.attributes.day,
                        year = item.attributes.year
                    )
                )
            },
            referralInfo = OnboardingStatusDataResponse.ReferralInfoResponse(
                ic = status.referralInfo.ic,
                referralUrl = status.referralInfo.referralUrl,
                consumed = status.referralInfo.consumed,
                code = status.referralInfo.referralCode,
                referralCode = status.referralInfo.code
            )
        )
    }
}
