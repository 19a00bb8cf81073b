/*
 * Converts onboarding status in two steps. OnboardingStatusMapper first copies a raw network
 * status into the all-nullable OnboardingStatusDataResponse, and the toOnboardingStatus extension
 * then turns that into the domain OnboardingStatus. The first step only reshapes data. The second
 * step replaces every null with a default. Both steps always build the nested skip option,
 * referral and attribute objects, even when their sources are empty.
 */
package app.driver

import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.global.driver.remote.dapi.onboarding.OnboardingStatusRawResponse

/**
 * A null or false onboarded gives false, a missing grace period gives 0L, null strings become
 * empty and a null item list becomes an empty list. Skip option, referral info and each item's
 * attributes are built even when the reply lacks them, so callers see empty strings or false there
 * rather than null. For example, a reply with only onboarded = true yields 0L, no items and empty
 * texts.
 */
fun OnboardingStatusDataResponse.toOnboardingStatus(): OnboardingStatus {
    return OnboardingStatus(
        isOnboarded = this.onboarded == true,
        gracePeriodEndAt = this.gracePeriodEndsAt ?: 0L,
        phoneNumber = this.subtitle.orEmpty(),
        title = this.icon.orEmpty(),
        skipOption = OnboardingStatus.SkipOption(
            displayLabel = this.skipOption?.displayLabel.orEmpty()
        ),
        description = this.title.orEmpty(),
        items = this.onboardingItems?.map { item ->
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

object OnboardingStatusMapper {

    /**
     * Reads skipOption, referralInfo and each item's attributes without safe calls, so the raw
     * status must carry them. Their inner values pass through unchanged, nulls included, and the
     * extension defaults them later.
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
                code = status.referralInfo.code,
                referralCode = status.referralInfo.referralCode
            )
        )
    }
}
