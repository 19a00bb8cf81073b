package app.driver

import com.garterio.global.driver.common.entity.OnboardingItem

/**
 * Input for submitting a single [OnboardingItem][com.garterio.global.driver.common.entity.OnboardingItem].
 *
 * @property item The onboarding item being submitted.
 */
data class OnboardingItemInput(
    val item: OnboardingItem,
    val required: Boolean
)
