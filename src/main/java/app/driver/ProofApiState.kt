/*
 * States PickUpProofFetcher maps server errors to; only FailureWithException carries a payload.
 */
package app.driver

sealed class ProofApiState : ProofApiError() {
    object PendingProof : ProofApiState()
    data class FailureWithException(val exception: Throwable) : ProofApiState()
    object ExpiredProof : ProofApiState()
    object RejectedProof : ProofApiState()
}
