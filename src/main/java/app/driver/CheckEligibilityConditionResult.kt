/*
 * Carries the withdraw status produced by an eligibility condition check.
 */
package app.driver

import com.garterio.global.driver.domain.offboarding.WithdrawStatus

data class CheckEligibilityConditionResult(
    val withdrawStatus: WithdrawStatus,
)
