/*
 * Turns each pick-up fetch outcome into a choice between polling again after an interval and
 * stopping. A success continues only while a PK pick-up order is still in a waiting status, using
 * the server's interval when it is positive. A failure continues at the default interval only for
 * the COD-balance rejection, and any other outcome stops.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo.PickUpType
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult.PkOrderStatus
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome.OrderPickUpFailure
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome.Success as OrderPickUpSuccess
import javax.inject.Inject

class PickUpPollingPolicy @Inject constructor() {

    /**
     * pollingInterval in Continue is in milliseconds, since OrderStatusPoller passes it to delay.
     */
    sealed class PollingDecision {
        data class Continue(val pollingInterval: Int) : PollingDecision()
        object Stop : PollingDecision()
    }

    fun toPollingDecision(outcome: OrderPickUpOutcome): PollingDecision = when (outcome) {
        is OrderPickUpSuccess -> outcome.orderStatusResult.toDecision()
        is OrderPickUpFailure -> if (outcome.isFinalState()) {
            PollingDecision.Continue(DEFAULT_POLLING_INTERVAL_MS)
        } else {
            PollingDecision.Stop
        }

        else -> PollingDecision.Stop
    }

    /**
     * Only RejectByCodBalanceNotEnough returns true; the listed failures and any other subtype
     * return false.
     */
    private fun OrderPickUpFailure.isFinalState(): Boolean = when (this) {
        is OrderPickUpFailure.RejectByCodBalanceNotEnough -> true
        is OrderPickUpFailure.RejectByNetworkError,
        is OrderPickUpFailure.OtherException,
        is OrderPickUpFailure.ShowErrorAndCloseScreen,
        is OrderPickUpFailure.ShowErrorAndNotCloseScreen,
        is OrderPickUpFailure.ShowGradeDialog,
        is OrderPickUpFailure.ShowOutstandingOrderDialogNew,
        is OrderPickUpFailure.ShowOutstandingOrderDialog,
        is OrderPickUpFailure.ShowOrderConflictDialogNew -> false

        else -> false
    }

    private fun OrderPickUpStatusResult.toDecision(): PollingDecision {
        return if (isAwaitingPickUp(pickupType, pkOrderStatus)) {
            // Example: a pollingInterval of 3000 gives Continue(3000), while 0 or -5 gives
            // Continue(1000).
            val interval = if (pollingInterval > 0) {
                pollingInterval
            } else {
                DEFAULT_POLLING_INTERVAL_MS
            }
            PollingDecision.Continue(interval)
        } else {
            PollingDecision.Stop
        }
    }

    /**
     * isPickUp is checked first, so a type other than PK stops polling whatever the status is.
     */
    private fun isAwaitingPickUp(
        pickupType: PickUpType,
        pkOrderStatus: PkOrderStatus
    ): Boolean = isPickUp(pickupType) && when (pkOrderStatus) {
        // These three statuses count as still waiting, so polling goes on.
        PkOrderStatus.NOT_STARTED,
        PkOrderStatus.NOT_ENROLLED,
        PkOrderStatus.DRIVER_ENROLLED,
            -> true

        // This when has no else branch, so a new PkOrderStatus value stops compilation until it is
        // put in one of the two groups.
        PkOrderStatus.DRIVER_GOT_ORDER,
        PkOrderStatus.DRIVER_LOST_ORDER,
        PkOrderStatus.CANCELLED,
        PkOrderStatus.UNKNOWN,
            -> false
    }

    private fun isPickUp(pickupType: PickUpType): Boolean =
        pickupType == PickUpType.PK

    private companion object {
        // Used when no positive interval is available
        private const val DEFAULT_POLLING_INTERVAL_MS = 1000
    }
}
