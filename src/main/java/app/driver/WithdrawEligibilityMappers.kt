/*
 * Turns the raw withdraw status string into a WithdrawStatus enum value.
 */
package app.driver

import com.garterio.global.driver.domain.offboarding.WithdrawStatus

fun CheckEligibilityConditionResponse.toDomain(): CheckEligibilityConditionResult {
    return CheckEligibilityConditionResult(
        withdrawStatus = when (withdrawStatus) {
            "pending" -> WithdrawStatus.PENDING
            "successful" -> WithdrawStatus.SUCCESSFUL
            else -> WithdrawStatus.NOT_APPLICABLE
        }
    )
}
