package app.driver

import javax.inject.Inject

class StopProofStatusMapper @Inject constructor() {

    fun resolvePickUpStatus(
        calledUserAt: Long?,
        arrivedAt: Long?,
        status: Int?
    ): TrackingState {
        // Order matters: a missing call time wins over a missing arrival time, which wins over the
        // proof status.
        return when {
            calledUserAt == null -> TrackingState.Assigned
            arrivedAt == null -> TrackingState.Delivered
            // A null status is not equal to the picked-up value, so it lands in this branch.
            status != POP_STATUS_PICKED_UP -> TrackingState.Cancelled
            else -> TrackingState.PickedUp
        }
    }

    fun resolveDropOffStatus(
        arrivedAt: Long?,
        status: Int?
    ): OrderListState {
        return when {
            // A missing arrival time takes precedence over any proof status.
            arrivedAt == null -> OrderListState.Success
            // A null status also lands in this branch.
            status != POD_STATUS_PENDING -> OrderListState.Empty
            else -> OrderListState.Loading
        }
    }

    companion object {
        private const val POP_STATUS_PICKED_UP = 0
        private const val POD_STATUS_PENDING = 0
    }
}
