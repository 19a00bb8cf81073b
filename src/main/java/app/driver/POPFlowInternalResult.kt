package app.driver

/**
 * Blocked covers flows stopped before submission and Submitted covers successful ones. The
 * trailing notes name the source result type.
 */
sealed class POPFlowInternalResult {
    sealed class Blocked : POPFlowInternalResult() {
        object UnableToPickUp : Blocked()      // POPSubmitPhotoResult
        object StepBackFromReason : Blocked()  // FailedReasonResult
    }
    sealed class Submitted : POPFlowInternalResult() {
        object SubmitPhotoSuccess : Submitted()
        object SubmitSuccess : Submitted()
    }
    object OrderCancelled : POPFlowInternalResult()
    object OrderNotExist : POPFlowInternalResult()
    object StepBack : POPFlowInternalResult()
}
