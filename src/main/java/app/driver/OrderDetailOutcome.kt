package app.driver

// ── Order detail outcome ─────────────────────────────────────────────────────

/**
 * Outcome related to fetching the stop order's detail.
 */
sealed class OrderDetailOutcome : StopOutcome() {
    /** Order detail loaded. */
    data class Success(val result: OngoingOrderResult) : OrderDetailOutcome()

    /** Order detail fetch failed; [exception] carries the error. */
    data class Failure(val exception: Throwable) : OrderDetailOutcome()

    /** Carries the result of an order detail fetch. */
    data class GetOrderDetail(val result: OngoingOrderResult) : OrderDetailOutcome()

    /**
     * Carries no data; it is a singleton state.
     */
    object Pending : OrderDetailOutcome()

    /**
     * Carries no data; it is a singleton state.
     */
    object Idle : OrderDetailOutcome()
}
