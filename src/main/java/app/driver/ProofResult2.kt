package app.driver

/**
 * Blocked covers flows stopped before submission and Submitted covers successful ones. The
 * trailing notes name the source result type.
 */
sealed class ProofResult2 {
    sealed class Blocked : ProofResult2() {
        object UnableToPickUp : Blocked()      // POPSubmitPhotoResult
        object StepBackFromReason : Blocked()  // FailedReasonResult
    }
    sealed class Submitted : ProofResult2() {
        object SubmitPhotoSuccess : Submitted()
        object SubmitSuccess : Submitted()
    }
    object OrderCancelled : ProofResult2()
    object OrderNotExist : ProofResult2()
    object StepBack : ProofResult2()
}
