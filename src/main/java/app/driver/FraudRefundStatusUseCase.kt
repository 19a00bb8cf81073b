/*
 * Turns an order's fraud status, refund status and appeal deadline into one of three appeal
 * outputs. The inputs go through RefundStatusMapper to get an AppealStatus, and the when below
 * collapses that status. Pending, outcome and none all hide the appeal, and closed eligibility
 * shows it as closed.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class FraudRefundStatusUseCase @Inject constructor(
    private val refundRepository: RefundStatusMapper,
) {
    /**
     * Maps an order's fraud and refund status to the appeal state.
     */
    fun resolveAppealState(input: Input): Output {
        val status = refundRepository.resolveStatus(
            RefundStatusMapper.Input(
                fraudOrderInfoStatus = input.fraudOrderInfoStatus,
                refundStatus = input.refundStatus,
                appealDeadline = input.appealDeadline,
            )
        )
        // With no else branch, this when must list every AppealStatus case, so a new case fails to
        // compile until it is mapped here.
        return when (status) {
            is AppealStatus.AppealPending,
            is AppealStatus.AppealOutcome,
            is AppealStatus.AppealNone,
            -> Output.Hidden

            AppealStatus.AppealEligibility.AppealClosed -> Output.Closed

            is AppealStatus.AppealEligibility.CanAppeal,
            AppealStatus.AppealEligibility.AppealNotAllowed,
            -> Output.Appealable
        }
    }

    data class Input(
        val fraudOrderInfoStatus: OrderInfo.FraudOrderStatus,
        val refundStatus: OrderInfo.RefundStatusType,
        val appealDeadline: Long,
    )

    sealed class Output {
        object Closed : Output()
        object Appealable : Output()
        object Hidden : Output()
    }
}
