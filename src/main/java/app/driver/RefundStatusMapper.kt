/*
 * Maps an order's refund and fraud statuses to an AppealStatus, with a successful refund
 * overriding the fraud status; for suspected fraud it compares the current time with the appeal
 * deadline to decide whether an appeal is open and how many days remain.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class RefundStatusMapper @Inject constructor(
    private val timeProvider: TimeProvider,
) {
    fun resolveStatus(input: Input): AppealStatus {
        if (input.refundStatus == OrderInfo.RefundStatusType.SUCCESS) return AppealStatus.AppealNone

        return when (input.fraudOrderInfoStatus) {
            OrderInfo.FraudOrderStatus.GENUINE -> AppealStatus.AppealOutcome.AppealRejected
            OrderInfo.FraudOrderStatus.FRAUD -> AppealStatus.AppealEligibility.AppealClosed
            OrderInfo.FraudOrderStatus.SUSPECTED -> {
                val today = timeProvider.getCurrentZonedDateTime()
                // The deadline is in epoch seconds and is placed in the clock's zone so calendar
                // days are compared in local time.
                val deadline = Instant.ofEpochSecond(input.appealDeadline).atZone(timeProvider.getCurrentClock().zone)
                when {
                    today.isAfter(deadline) -> AppealStatus.AppealEligibility.AppealClosed
                    // Checked after isAfter, so a deadline later the same day gives CanAppeal(0)
                    // while one already passed is closed.
                    today.year == deadline.year && today.dayOfYear == deadline.dayOfYear -> AppealStatus.AppealEligibility.CanAppeal(0)
                    today.isBefore(deadline) -> AppealStatus.AppealEligibility.CanAppeal(deadline.remainingDays(today))
                    else -> AppealStatus.AppealEligibility.AppealClosed
                }
            }
            OrderInfo.FraudOrderStatus.UNDER_APPEAL -> AppealStatus.AppealEligibility.AppealNotAllowed
            OrderInfo.FraudOrderStatus.APPEAL_SUCCESS -> AppealStatus.AppealOutcome.AppealApproved
            else -> AppealStatus.AppealPending
        }
    }

    /**
     * Counts whole days and truncates: from day 1 at 10:00 to day 4 at 09:00 is 2 days 23 hours,
     * giving 2.
     */
    private fun ZonedDateTime.remainingDays(today: ZonedDateTime): Int =
        ChronoUnit.DAYS.between(today, this).toInt()

    data class Input(
        val fraudOrderInfoStatus: OrderInfo.FraudOrderStatus,
        val refundStatus: OrderInfo.RefundStatusType,
        val appealDeadline: Long,
    )
}
