package app.driver

import com.garterio.global.driver.domain.onboarding.OnboardingStatus

/**
 * Never returns null fields: missing strings become "", missing booleans false, missing lists
 * empty.
 */
fun OnboardingStatusDataResponse.toOnboardingStatus(): OnboardingStatus {
    return OnboardingStatus(
        onboarded = this.onboarded == true,
        gracePeriodEndsAt = this.gracePeriodEndsAt ?: 0L,
        subtitle = this.subtitle.orEmpty(),
        icon = this.icon.orEmpty(),
        skipOption = OnboardingStatus.SkipOption(
            displayLabel = this.skipOption?.displayLabel.orEmpty()
        ),
        title = this.title.orEmpty(),
        onboardingItems = this.onboardingItems?.map { item ->
            OnboardingStatus.OnboardingItem(
                subtitle = item.subtitle.orEmpty(),
                type = item.type.orEmpty(),
                title = item.title.orEmpty(),
                key = OnboardingStatus.OnboardingItem.Key.fromValue(item.key),
                url = item.url.orEmpty(),
                status = item.status.orEmpty(),
                attributes = OnboardingStatus.OnboardingItem.ItemAttributes(
                    month = item.attributes?.month.orEmpty(),
                    year = item.attributes?.year.orEmpty(),
                    day = item.attributes?.day.orEmpty()
                )
            )
        } ?: emptyList(),
        referralInfo = OnboardingStatus.StatusReferralInfo(
            code = this.referralInfo?.code.orEmpty(),
            ic = this.referralInfo?.ic.orEmpty(),
            consumed = this.referralInfo?.consumed == true,
            referralUrl = this.referralInfo?.referralUrl.orEmpty(),
            referralCode = this.referralInfo?.referralCode.orEmpty()
        )
    )
}
