/*
 * Turns a withdraw status into its API string; any status other than pending or successful maps to
 * not_applicable.
 */
package app.driver

import com.garterio.global.driver.domain.offboarding.WithdrawStatus

object WithdrawStatusMapper {
    fun toApiValue(status: WithdrawStatus): String {
        return when (status) {
            WithdrawStatus.PENDING -> "pending"
            WithdrawStatus.SUCCESSFUL -> "successful"
            else -> "not_applicable"
        }
    }
}
