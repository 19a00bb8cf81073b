/*
 * Pairs an onboarding item with whether it has been completed.
 */
package app.driver

import com.garterio.global.driver.common.entity.OnboardingItem

data class OnboardingItemState(
    val item: OnboardingItem,
    val completed: Boolean,
)
