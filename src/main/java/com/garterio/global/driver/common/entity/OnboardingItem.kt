/*
 * Serializable enum of onboarding steps, whose single constant is PAY_DEPOSIT.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

enum class OnboardingItem : Serializable {
    PAY_DEPOSIT
}
